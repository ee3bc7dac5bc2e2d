/*
 * Adapts a View's ViewPropertyAnimator to the AnimatorWrapper interface, holding it only through a
 * weak reference. Each override fetches the animator, forwards the call if the referent is still
 * there, and otherwise does nothing. Builder-style methods return this so calls chain, cancel and
 * start end a chain, and the two getters fall back to NO_VALUE. The wrapper adds no ordering of
 * its own; calls reach the platform animator in the order they are made.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

import java.lang.ref.WeakReference;

public class ViewAnimatorWrapper extends AnimatorWrapper {

    /**
     * Weak, so holding this wrapper does not keep the animator reachable; once the reference is
     * cleared, every call becomes a no-op.
     */
    public final WeakReference<ViewPropertyAnimator> animatorRef;
    /**
     * Returned by getDuration and getStartDelay when the animator is gone; callers can compare
     * against this constant to detect that case.
     */
    public static final long NO_VALUE = -1;

    /**
     * view.animate() is called once, so all later calls go to that one animator instance; a null
     * view throws NullPointerException here.
     */
    public ViewAnimatorWrapper(View view) {
        animatorRef = new WeakReference<>(view.animate());
    }

    @Override
    public AnimatorWrapper moveXBy(float xBy) {
        // The reference is read once into a local so that the null check and the call use the same
        // object; a second get() could return null after the check passed.
        ViewPropertyAnimator delegate = animatorRef.get();
        if (delegate != null) {
            delegate.xBy(xBy);
        }
        // Returns this even when nothing was forwarded, so a chain keeps running silently after
        // the animator is gone.
        return this;
    }

    @Override
    public AnimatorWrapper moveY(float toY) {
        ViewPropertyAnimator delegate = animatorRef.get();
        if (delegate != null) {
            delegate.y(toY);
        }
        return this;
    }

    @Override
    public AnimatorWrapper moveYBy(float byY) {
        ViewPropertyAnimator delegate = animatorRef.get();
        if (delegate != null) {
            delegate.yBy(byY);
        }
        return this;
    }

    @Override
    public AnimatorWrapper setAlpha(float toAlpha) {
        ViewPropertyAnimator delegate = animatorRef.get();
        if (delegate != null) {
            delegate.alpha(toAlpha);
        }
        return this;
    }

    @Override
    public AnimatorWrapper alphaBy(float byAlpha) {
        ViewPropertyAnimator delegate = animatorRef.get();
        if (delegate != null) {
            delegate.alphaBy(byAlpha);
        }
        return this;
    }

    /**
     * Returns void, so it cannot sit in the middle of a chain.
     */
    @Override
    public void cancel() {
        ViewPropertyAnimator delegate = animatorRef.get();
        if (delegate != null) {
            delegate.cancel();
        }
    }

    @Override
    public long getDuration() {
        ViewPropertyAnimator delegate = animatorRef.get();
        // For example, with a live animator whose duration was set to 300, this returns 300; after
        // the referent is cleared it returns -1.
        return delegate != null ? delegate.getDuration() : NO_VALUE;
    }

    @Override
    public long getStartDelay() {
        ViewPropertyAnimator delegate = animatorRef.get();
        return delegate != null ? delegate.getStartDelay() : NO_VALUE;
    }

    @Override
    public AnimatorWrapper setRotation(float toDegrees) {
        ViewPropertyAnimator delegate = animatorRef.get();
        if (delegate != null) {
            delegate.rotation(toDegrees);
        }
        return this;
    }

    @Override
    public AnimatorWrapper rotateBy(float byDegrees) {
        ViewPropertyAnimator delegate = animatorRef.get();
        if (delegate != null) {
            delegate.rotationBy(byDegrees);
        }
        return this;
    }

    @Override
    public AnimatorWrapper setRotationX(float toDegrees) {
        ViewPropertyAnimator delegate = animatorRef.get();
        if (delegate != null) {
            delegate.rotationX(toDegrees);
        }
        return this;
    }

    @Override
    public AnimatorWrapper rotateXBy(float byDegrees) {
        ViewPropertyAnimator delegate = animatorRef.get();
        if (delegate != null) {
            delegate.rotationXBy(byDegrees);
        }
        return this;
    }

    @Override
    public AnimatorWrapper setRotationY(float toDegrees) {
        ViewPropertyAnimator delegate = animatorRef.get();
        if (delegate != null) {
            delegate.rotationY(toDegrees);
        }
        return this;
    }

    @Override
    public AnimatorWrapper rotateYBy(float byDegrees) {
        ViewPropertyAnimator delegate = animatorRef.get();
        if (delegate != null) {
            delegate.rotationYBy(byDegrees);
        }
        return this;
    }

    @Override
    public AnimatorWrapper setScaleX(float toScaleX) {
        ViewPropertyAnimator delegate = animatorRef.get();
        if (delegate != null) {
            delegate.scaleX(toScaleX);
        }
        return this;
    }

    @Override
    public AnimatorWrapper scaleXBy(float byScaleX) {
        ViewPropertyAnimator delegate = animatorRef.get();
        if (delegate != null) {
            delegate.scaleXBy(byScaleX);
        }
        return this;
    }

    @Override
    public AnimatorWrapper setScaleY(float toScaleY) {
        ViewPropertyAnimator delegate = animatorRef.get();
        if (delegate != null) {
            delegate.scaleY(toScaleY);
        }
        return this;
    }

    @Override
    public AnimatorWrapper scaleYBy(float byScaleY) {
        ViewPropertyAnimator delegate = animatorRef.get();
        if (delegate != null) {
            delegate.scaleYBy(byScaleY);
        }
        return this;
    }

    @Override
    public AnimatorWrapper setDuration(long duration) {
        ViewPropertyAnimator delegate = animatorRef.get();
        if (delegate != null) {
            delegate.setDuration(duration);
        }
        return this;
    }

    @Override
    public AnimatorWrapper setInterpolator(Interpolator value) {
        ViewPropertyAnimator delegate = animatorRef.get();
        if (delegate != null) {
            delegate.setInterpolator(value);
        }
        return this;
    }

    @Override
    public AnimatorWrapper setListener(final AnimatorBase.AnimationListener listener) {
        ViewPropertyAnimator delegate = animatorRef.get();
        if (delegate != null) {
            // A null listener clears any listener set earlier on the platform animator.
            if (listener == null) {
                delegate.setListener(null);
            } else {
                // A new adapter is created on each call; each of the four platform callbacks is
                // forwarded to the matching AnimationListener method.
                delegate.setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // null is passed instead of the platform Animator, so listeners cannot
                        // rely on that argument.
                        listener.onAnimationStart(null);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        listener.onAnimationEnd(null);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        listener.onAnimationCancel(null);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        listener.onAnimationRepeat(null);
                    }
                });
            }
        }
        return this;
    }

    @Override
    public AnimatorWrapper setStartDelay(long startDelay) {
        ViewPropertyAnimator delegate = animatorRef.get();
        if (delegate != null) {
            delegate.setStartDelay(startDelay);
        }
        return this;
    }

    /**
     * Like every other method here, it does nothing and raises no error if the animator is gone.
     */
    @Override
    public void start() {
        ViewPropertyAnimator delegate = animatorRef.get();
        if (delegate != null) {
            delegate.start();
        }
    }

    /**
     * Sets an absolute translation, while translateXBy below adds to the current value.
     */
    @Override
    public AnimatorWrapper setTranslationX(float value) {
        ViewPropertyAnimator delegate = animatorRef.get();
        if (delegate != null) {
            delegate.translationX(value);
        }
        return this;
    }

    @Override
    public AnimatorWrapper translateXBy(float value) {
        ViewPropertyAnimator delegate = animatorRef.get();
        if (delegate != null) {
            delegate.translationXBy(value);
        }
        return this;
    }

    @Override
    public AnimatorWrapper setTranslationY(float value) {
        ViewPropertyAnimator delegate = animatorRef.get();
        if (delegate != null) {
            delegate.translationY(value);
        }
        return this;
    }

    @Override
    public AnimatorWrapper translateYBy(float value) {
        ViewPropertyAnimator delegate = animatorRef.get();
        if (delegate != null) {
            delegate.translationYBy(value);
        }
        return this;
    }

    /**
     * Sets the absolute x target, unlike moveXBy, which offsets it.
     */
    @Override
    public AnimatorWrapper setX(float value) {
        ViewPropertyAnimator delegate = animatorRef.get();
        if (delegate != null) {
            delegate.x(value);
        }
        return this;
    }

}
