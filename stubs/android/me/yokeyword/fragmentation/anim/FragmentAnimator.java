// Stand-in for me.yokeyword:fragmentation (Fragmentation by YoKeyword), class
// me.yokeyword.fragmentation.anim.FragmentAnimator; that library is not served by any registry.
// A value holding the four fragment transition animation resource ids (0 = no animation).
package me.yokeyword.fragmentation.anim;

import androidx.annotation.AnimRes;

/**
 * Not Parcelable and without the library's setters; values come only from the constructor or a
 * subclass.
 */
public class FragmentAnimator {
    @AnimRes
    protected int enter;
    @AnimRes
    protected int exit;
    @AnimRes
    protected int popEnter;
    @AnimRes
    protected int popExit;

    public FragmentAnimator() {
    }

    public FragmentAnimator(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }

    public FragmentAnimator copy() {
        return new FragmentAnimator(getEnter(), getExit(), getPopEnter(), getPopExit());
    }

    public int getEnter() {
        return enter;
    }

    public int getExit() {
        return exit;
    }

    public int getPopEnter() {
        return popEnter;
    }

    public int getPopExit() {
        return popExit;
    }
}
