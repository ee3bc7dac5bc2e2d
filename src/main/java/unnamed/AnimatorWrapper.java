/*
 * Declares a chainable view-property animator. Property, timing and listener methods return an
 * AnimatorWrapper so calls can be chained, while start, cancel and the duration and delay getters
 * end a chain.
 */
package unnamed;

import android.view.animation.Interpolator;

/**
 * A fluent animator of one view's properties, such as ViewAnimatorWrapper: the setters return the
 * animator, so calls chain, and start() runs what was set.
 */
public abstract class AnimatorWrapper {
    /**
     * Methods whose names end in By take a relative change, as their byX parameters show; the
     * others take a target value, such as toY or toAlpha.
     */
    public abstract AnimatorWrapper moveXBy(float xBy);

    public abstract AnimatorWrapper moveY(float toY);

    public abstract AnimatorWrapper moveYBy(float byY);

    public abstract AnimatorWrapper setAlpha(float toAlpha);

    public abstract AnimatorWrapper alphaBy(float byAlpha);

    public abstract void cancel();

    public abstract long getDuration();

    public abstract long getStartDelay();

    /**
     * Rotation values are in degrees, as the parameter names state, and turn the view around its
     * own axis, its X axis or its Y axis.
     */
    public abstract AnimatorWrapper setRotation(float toDegrees);

    public abstract AnimatorWrapper rotateBy(float byDegrees);

    public abstract AnimatorWrapper setRotationX(float toDegrees);

    public abstract AnimatorWrapper rotateXBy(float byDegrees);

    public abstract AnimatorWrapper setRotationY(float toDegrees);

    public abstract AnimatorWrapper rotateYBy(float byDegrees);

    public abstract AnimatorWrapper setScaleX(float toScaleX);

    public abstract AnimatorWrapper scaleXBy(float byScaleX);

    public abstract AnimatorWrapper setScaleY(float toScaleY);

    public abstract AnimatorWrapper scaleYBy(float byScaleY);

    /**
     * Duration and start delay are longs, and are read back through getDuration and getStartDelay.
     */
    public abstract AnimatorWrapper setDuration(long duration);

    public abstract AnimatorWrapper setInterpolator(Interpolator value);

    /**
     * The listener receives AnimatorBase callbacks for start, end, cancel and repeat.
     */
    public abstract AnimatorWrapper setListener(AnimatorBase.AnimationListener listener);

    public abstract AnimatorWrapper setStartDelay(long startDelay);

    public abstract void start();

    public abstract AnimatorWrapper setTranslationX(float value);

    public abstract AnimatorWrapper translateXBy(float value);

    public abstract AnimatorWrapper setTranslationY(float value);

    public abstract AnimatorWrapper translateYBy(float value);

    public abstract AnimatorWrapper setX(float value);
}
