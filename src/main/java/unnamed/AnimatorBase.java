/*
 * Declares the callbacks that report an animation's lifecycle; the animation is passed back so one
 * listener can serve several animations.
 */
package unnamed;

/**
 * An animation, as its listeners are told of it.
 */
public abstract class AnimatorBase {

    /**
     * Told when an animation starts, ends, is cancelled or repeats.
     */
    public interface AnimationListener {
        void onAnimationStart(AnimatorBase animation);

        void onAnimationEnd(AnimatorBase animation);

        void onAnimationCancel(AnimatorBase animation);

        void onAnimationRepeat(AnimatorBase animation);
    }
}
