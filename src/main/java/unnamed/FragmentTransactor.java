package unnamed;

import android.view.View;

import androidx.annotation.AnimRes;
import androidx.annotation.AnimatorRes;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

/**
 * Fragment transaction
 */
public abstract class FragmentTransactor {

    /**
     * Add sharedElement for SharedElement Transition
     */
    @RequiresApi(22)
    public abstract FragmentTransactor addSharedElement(View sharedElement, String sharedName);

    /**
     * Turn on the shared element animation option.
     */
    public abstract TransactionListener enableSharedElementAnim();

    /**
     * Start a fragment with launch mode 0.
     */
    public abstract void startFragment(ISupportFragment to);

    /**
     * Start a fragment with transaction type 10.
     */
    public abstract void startWithPop(ISupportFragment to);

    /**
     * Load a root fragment into the container, added to the back stack, without animation.
     */
    public abstract void loadRootFragment(int containerId, ISupportFragment to);

    /**
     * Load a root fragment into the container.
     */
    public abstract void loadRootFragment(int containerId, ISupportFragment to, boolean addToBackStack,
                                          boolean needAnim);

    /**
     * Hand a fragment to the delegate, optionally showing the previous one.
     */
    public abstract void showHideFragment(ISupportFragment fragment, boolean showPreFragment);

    /**
     * Start a fragment with the given launch mode.
     */
    public abstract void start(ISupportFragment to, int launchMode);

    /**
     * Start a fragment with a request code (transaction type 3).
     */
    public abstract void startForResultPop(ISupportFragment to, int requestCode);

    /**
     * Start a fragment with a request code (transaction type 1).
     */
    public abstract void startForResult(ISupportFragment to, int requestCode);

    /**
     * Start a fragment with the given launch mode (transaction type 2).
     */
    public abstract void startSingleTop(ISupportFragment to, int launchMode);

    /**
     * Hand a fragment to the delegate's replace transaction.
     */
    public abstract void replaceFragment(ISupportFragment to);

    /**
     * Set custom enter and pop-exit animations; the other two are reset to 0.
     */
    public abstract FragmentTransactor setCustomAnim(@AnimatorRes @AnimRes int targetFragmentEnter,
                                                     @AnimatorRes @AnimRes int currentFragmentPopExit);

    /**
     * Set all four custom animations.
     */
    public abstract FragmentTransactor setCustomAnims(@AnimatorRes @AnimRes int targetFragmentEnter,
                                                      @AnimatorRes @AnimRes int currentFragmentPopExit,
                                                      @AnimatorRes @AnimRes int currentFragmentPopEnter,
                                                      @AnimatorRes @AnimRes int targetFragmentExit);

    /**
     * Set Transaction Tag.
     */
    public abstract FragmentTransactor setTag(String tag);

    /**
     * Start a fragment (transaction type 2).
     */
    public abstract void startDontReuse(ISupportFragment to);

    /**
     * Hand a fragment to the delegate's replace transaction, up to the fragment with the given tag.
     */
    public abstract void replaceFragment(ISupportFragment to, String taskTag, boolean includeSelf);

    /**
     * Pop to the fragment with the given tag.
     */
    public abstract void popTo(String targetFragmentName, boolean includeTargetFragment);

    /**
     * Pop to the fragment with the given tag, with an extra transaction and a custom pop animation.
     */
    public abstract void popToWith(String targetFragmentName, boolean includeTargetFragment,
                                   Runnable extraTransaction, int popAnim);

    /**
     * Pop to the fragment with the given tag in the child fragment manager.
     */
    public abstract void popToChild(String targetFragmentName, boolean includeTargetFragment);

    /**
     * Pop to the fragment with the given tag in the child fragment manager, with an extra transaction
     * and a custom pop animation.
     */
    public abstract void popToChildWith(String targetFragmentName, boolean includeTargetFragment,
                                        Runnable extraTransaction, int popAnim);


    /**
     * Narrow view returned by enableSharedElementAnim(), so after turning the option on the caller
     * can only call one of these three start methods.
     */
    public interface TransactionListener {

        /**
         * call start action
         */
        void startFragment(ISupportFragment to);

        /**
         * call start with pop action
         */
        void startWithPop(ISupportFragment to);

        /**
         * Start a fragment (transaction type 2).
         */
        void onStart(ISupportFragment to);
    }

    /**
     * Transaction Impl
     */
    public static final class SupportTransaction<T extends ISupportFragment> extends FragmentTransactor
            implements TransactionListener {
        public TransactionDelegate delegate;
        public FragmentActivity activity;
        public Fragment fragment;
        public T host;
        public boolean fromActivity;
        /**
         * One options object per transaction. Every start or replace call attaches this same
         * instance to its target, so setter calls made after a start still change what that target
         * holds.
         */
        public TransactionOptions options;

        /**
         * Constructor
         *
         * @param activity [FragmentActivity]
         * @param host      the host fragment
         */
        public SupportTransaction(FragmentActivity activity, T host,
                                  TransactionDelegate delegate,
                                  boolean fromActivity) {
            this.activity = activity;
            this.host = host;
            // A null host leaves fragment null, and getFragmentManager() then uses the activity's
            // manager. A host that is not a Fragment throws ClassCastException here.
            this.fragment = (Fragment) host;
            this.delegate = delegate;
            this.fromActivity = fromActivity;
            options = new TransactionOptions();
        }

        @Override
        public void startFragment(ISupportFragment to) {
            start(to, 0);
        }

        @Override
        public void startWithPop(ISupportFragment to) {
            // Options are attached before dispatch so the target already carries them when the
            // delegate receives it. The arguments are request code 0, launch mode 0 and
            // transaction type 10.
            to.getSupportDelegate().transactionOptions = options;
            delegate.dispatchStartTransaction(getFragmentManager(), host, to, 0, 0, 10);
        }


        @Override
        public FragmentTransactor addSharedElement(View sharedElement, String name) {
            // Created on first use; null means no shared element was added.
            if (options.sharedElementList == null) options.sharedElementList = new ArrayList<>();
            options.sharedElementList.add(new TransactionOptions.SharedElement(sharedElement, name));
            return this;
        }

        @Override
        public TransactionListener enableSharedElementAnim() {
            // Returns this object typed as TransactionListener, which exposes only the start
            // calls.
            options.sharedElementAnimEnabled = true;
            return this;
        }

        @Override
        public void loadRootFragment(int containerId, ISupportFragment to) {
            // Defaults: added to the back stack, no animation.
            loadRootFragment(containerId, to, true, false);
        }

        @Override
        public void loadRootFragment(int containerId, ISupportFragment to, boolean addToBackStack,
                                     boolean needAnim) {
            to.getSupportDelegate().transactionOptions = options;
            delegate.loadRootTransaction(getFragmentManager(), containerId, to, addToBackStack, needAnim);
        }

        @Override
        public void showHideFragment(ISupportFragment fragment, boolean showPreFragment) {
            // Unlike the start calls, this does not attach options to the fragment. The argument
            // must be a Fragment or the cast throws.
            delegate.showHideFragment(getFragmentManager(),
                    (Fragment) fragment, showPreFragment);
        }

        @Override
        public void startForResultPop(ISupportFragment to, int requestCode) {
            to.getSupportDelegate().transactionOptions = options;
            // Type 3 carries the request code; launch mode is 0.
            delegate.dispatchStartTransaction(getFragmentManager(), host, to, requestCode, 0, 3);
        }

        @Override
        public void startForResult(ISupportFragment to, int requestCode) {
            to.getSupportDelegate().transactionOptions = options;
            delegate.dispatchStartTransaction(getFragmentManager(), host, to, requestCode, 0, 1);
        }

        @Override
        public void startSingleTop(ISupportFragment to, int launchMode) {
            to.getSupportDelegate().transactionOptions = options;
            // Type 2 is also used by startDontReuse and onStart, but only this call passes a
            // launch mode other than 0.
            delegate.dispatchStartTransaction(getFragmentManager(), host, to, 0, launchMode, 2);
        }

        @Override
        public void replaceFragment(ISupportFragment to) {
            to.getSupportDelegate().transactionOptions = options;
            delegate.replaceFragment(getFragmentManager(), host, to);
        }

        @Override
        public void replaceFragment(ISupportFragment to, String taskTag, boolean includeSelf) {
            to.getSupportDelegate().transactionOptions = options;
            delegate.replaceFragmentTo(getFragmentManager(), host, to, taskTag, includeSelf);
        }

        @Override
        public FragmentTransactor setCustomAnim(@AnimatorRes @AnimRes int targetFragmentEnter,
                                                @AnimatorRes @AnimRes int currentFragmentPopExit) {
            // Zeroing popEnter and exit replaces anything an earlier setCustomAnims call set for
            // them.
            options.targetFragmentEnter = targetFragmentEnter;
            options.currentFragmentPopExit = currentFragmentPopExit;
            options.currentFragmentPopEnter = 0;
            options.targetFragmentExit = 0;
            return this;
        }

        @Override
        public FragmentTransactor setCustomAnims(@AnimatorRes @AnimRes int targetFragmentEnter,
                                                 @AnimatorRes @AnimRes int currentFragmentPopExit,
                                                 @AnimatorRes @AnimRes int currentFragmentPopEnter,
                                                 @AnimatorRes @AnimRes int targetFragmentExit) {
            options.targetFragmentEnter = targetFragmentEnter;
            options.currentFragmentPopExit = currentFragmentPopExit;
            options.currentFragmentPopEnter = currentFragmentPopEnter;
            options.targetFragmentExit = targetFragmentExit;
            return this;
        }

        @Override
        public FragmentTransactor setTag(String tag) {
            options.tag = tag;
            return this;
        }

        @Override
        public void start(ISupportFragment to, int launchMode) {
            to.getSupportDelegate().transactionOptions = options;
            delegate.dispatchStartTransaction(getFragmentManager(), host, to, 0, launchMode, 0);
        }

        @Override
        public void startDontReuse(ISupportFragment to) {
            to.getSupportDelegate().transactionOptions = options;
            delegate.dispatchStartTransaction(getFragmentManager(), host, to, 0, 0, 2);
        }

        @Override
        public void popTo(String targetFragmentName, boolean includeTargetFragment) {
            // With no extra transaction, Integer.MAX_VALUE is passed as popAnim.
            popToWith(targetFragmentName, includeTargetFragment, null, Integer.MAX_VALUE);
        }

        @Override
        public void popToWith(String targetFragmentName, boolean includeTargetFragment,
                              Runnable extraTransaction, int popAnim) {
            delegate.popTo(targetFragmentName, includeTargetFragment,
                    extraTransaction, getFragmentManager(), popAnim);
        }

        @Override
        public void popToChild(String targetFragmentName, boolean includeTargetFragment) {
            popToChildWith(targetFragmentName, includeTargetFragment, null, Integer.MAX_VALUE);
        }

        @Override
        public void popToChildWith(String targetFragmentName, boolean includeTargetFragment,
                                   Runnable extraTransaction, int popAnim) {
            // From an activity the pop goes to the same manager as popToWith. This return also
            // keeps a null fragment from reaching getChildFragmentManager() below.
            if (fromActivity) {
                popToWith(targetFragmentName, includeTargetFragment, extraTransaction, popAnim);
                return;
            }
            // Pops inside the host's children, not the manager the host itself sits in.
            FragmentManager fm = fragment.getChildFragmentManager();
            delegate.popTo(targetFragmentName, includeTargetFragment,
                    extraTransaction, fm, popAnim);
        }

        @Override
        public void onStart(ISupportFragment to) {
            // Same dispatch as startDontReuse: type 2, request code 0, launch mode 0.
            to.getSupportDelegate().transactionOptions = options;
            delegate.dispatchStartTransaction(getFragmentManager(), host, to, 0, 0, 2);
        }

        /**
         * Returns the manager that holds the host, not the host's child manager; the activity's
         * support manager is used only when there is no host fragment.
         */
        public final FragmentManager getFragmentManager() {
            return fragment == null
                    ? activity.getSupportFragmentManager()
                    : fragment.getFragmentManager();
        }
    }


}
