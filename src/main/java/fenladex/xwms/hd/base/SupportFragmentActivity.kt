/*
 * Hosts a stack of fragments in one activity container, forwarding lifecycle, touch, back and most
 * navigation calls to a SupportActivityDelegate while keeping its own fragmentStack and
 * currentFragment beside it. Root loads first look a fragment up by class-name tag and reuse it if
 * found, then push it onto fragmentStack and hand it to the delegate for fl_container.
 * popFragmentOrFinish and popToFragment trim that stack, and its size decides whether back pops a
 * fragment or finishes the activity. currentFragment gets the first chance at key events and focus
 * gains.
 */
package fenladex.xwms.hd.base

import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import java.util.Stack
import me.yokeyword.fragmentation.anim.FragmentAnimator
import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.activity.MainActivity
import unnamed.ConfigurationHelper
import unnamed.FragmentTransactor
import unnamed.ISupportActivity
import unnamed.ISupportFragment
import unnamed.SupportActivityDelegate
import unnamed.FragmentUtils

@Suppress("MemberVisibilityCanBePrivate")
abstract class SupportFragmentActivity : ActivityBase(), ISupportActivity {

	/**
	 * Pushed on each root load, popped in popFragmentOrFinish and trimmed in popToFragment; its
	 * size, not the fragment manager's, decides whether back finishes the activity.
	 */
	val    fragmentStack  = Stack<SupportFragment>()
	/**
	 * Set by the root loads and popToFragment; while null, key events go straight to default
	 * dispatch and focus gains are dropped.
	 */
	var    currentFragment: SupportFragment? = null
	val delegate   = SupportActivityDelegate(this)
	override fun getSupportDelegate() = delegate

	override fun getLayoutId() = R.layout.activity_custom_f_container

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The delegate's onCreate runs before the content view is set, and initViews only after
		// it, so overrides of initViews can find views in the layout.
		delegate.onCreate(savedInstanceState)
		setContentView(getLayoutId())
		initViews()
	}

	override fun onPostCreate(savedInstanceState: Bundle?) {
		super.onPostCreate(savedInstanceState)
		delegate.onPostCreate(savedInstanceState)
	}

	override fun onConfigurationChanged(newConfig: Configuration) {
		super.onConfigurationChanged(newConfig)
		val iCurrentOrientation = resources.configuration.orientation
		if(iCurrentOrientation != Configuration.ORIENTATION_LANDSCAPE){return}
	}

	override fun onResume() {
		super.onResume()
		ConfigurationHelper.applyConfiguration(this, resources.configuration)
	}

	override fun onBackPressed() {
		delegate.onBackPressed()
	}

	override fun onDestroy() {
		delegate.onDestroy()
		super.onDestroy()
	}

	open fun initViews(){ /* do nothing. */}
	/**
	 * Whether the screen shows a toolbar; LoginActivity turns it off.
	 */
	open fun isToolbarEnabled() = true
	/**
	 * Only when onBackKeyEvent returns true is the event consumed; a null currentFragment makes
	 * the comparison false, so normal dispatch runs.
	 */
	override fun dispatchKeyEvent(str: KeyEvent?) =
		currentFragment?.onBackKeyEvent(str) == true || super.dispatchKeyEvent(str)

	override fun getFragmentAnimator() = delegate.getFragmentAnimator()
	override fun onCreateFragmentAnimator() = delegate.onCreateFragmentAnimator()
	override fun setFragmentAnimator(fragmentAnimator: FragmentAnimator) =
		delegate.setFragmentAnimator(fragmentAnimator)

	fun startFragment(toFragment: ISupportFragment) = delegate.start(toFragment)
	fun startFragmentFor(toFragment: ISupportFragment, targetFragment: Class<*>, requestCode: Boolean) =
		delegate.startWithPopTo(toFragment, targetFragment, requestCode)

	override fun dispatchTouchEvent(ev: MotionEvent) =
		delegate.dispatchTouchEvent(ev) || super.dispatchTouchEvent(ev)

	fun setDefaultFragmentBackground(background: Int) { delegate.setDefaultFragmentBackground(background) }

	fun popTo(targetFragment: Class<*>, includeTargetFragment: Boolean) =
		delegate.popTo(targetFragment, includeTargetFragment)

	fun showHideFragment(showFragment: ISupportFragment, hideFragment: ISupportFragment) =
		delegate.showHideFragment(showFragment, hideFragment)

	fun popToWithCallback(targetFragment: Class<*>, includeTargetFragment: Boolean,
		afterPopTransactionRunnable: Runnable) =
		delegate.popTo(targetFragment, includeTargetFragment, afterPopTransactionRunnable)
	fun popToWithCallbackAndFlags(targetFragment: Class<*>, includeTargetFragment: Boolean,
		afterPopTransactionRunnable: Runnable, popAnim: Int) =
		delegate.popTo(targetFragment, includeTargetFragment, afterPopTransactionRunnable, popAnim)
	fun startFragmentWithPop(toFragment: ISupportFragment, popAnim: Int) =
		delegate.start(toFragment, popAnim)
	fun startFragmentForResult(toFragment: ISupportFragment, requestCode: Int) =
		delegate.startForResult(toFragment, requestCode)
	fun startFragmentNoAnim(toFragment: ISupportFragment) = delegate.startWithPop(toFragment)

	fun replaceFragment(toFragment: ISupportFragment, addToBackStack: Boolean) =
		delegate.replaceFragment(toFragment, addToBackStack)

	fun popTop() = delegate.pop()
	fun showFragment(showFragment: ISupportFragment) = delegate.showHideFragment(showFragment)

	override fun onFocusGained() {
		currentFragment?.onFocusGained()
	}

	/**
	 * With two or more entries, both this stack and the delegate's drop their top; with one or
	 * none the activity finishes, so a single root fragment makes back close the screen.
	 */
	override fun popFragmentOrFinish() {
		if(fragmentStack.size > 1){fragmentStack.pop() ; popTop()} else finish()
	}

	override fun post(runnable: Runnable) {
		delegate.post(runnable)
	}

	/**
	 * Matches by exact class name, so a subclass of fragmentClass is never returned; the first
	 * match in the manager's list wins, and null comes back when none matches.
	 */
	fun <T: SupportFragment> findFragment(fragmentClass: Class<T>): T? {
		supportFragmentManager.fragments.forEach {
			when (fragmentClass.name == it.javaClass.name) {true -> return it as T;else -> run {/* continue */}} }
		return null
	}

	// By the tag (the class name), so an instance a root load replaced is found in the back stack.
	fun<T: ISupportFragment> findManagedFragment(fragmentClass: Class<T>): T? =
		FragmentUtils.findByTag(supportFragmentManager, fragmentClass.name)

	/**
	 * Returns early when the instance found by tag has the same class as the top fragment;
	 * otherwise the found instance, or a new one from the no-argument constructor, becomes
	 * currentFragment, is pushed and is attached.
	 */
	fun<T: SupportFragment> loadRootFragment(iFragmentClass: Class<T>) {
		var suitableFragment = findManagedFragment(iFragmentClass)  //avoiding recreate
		val destroyedLongtime = suitableFragment == null
		when(!destroyedLongtime){
			true -> {
				val currentMustInternalFragment = FragmentUtils.getTopFragment(supportFragmentManager)
				// the found fragment is already on top: nothing to load
				when(suitableFragment?.javaClass == currentMustInternalFragment.javaClass){
					true -> return
					else -> {}
				}
			}
			else -> {}
		}

		when(suitableFragment){
			null -> suitableFragment = iFragmentClass.newInstance()
			else -> {/* take suitable one */}
		}

		currentFragment = suitableFragment
		fragmentStack.push(suitableFragment!!)
		attachFragment(R.id.fl_container, suitableFragment)
	}

	/**
	 * Same lookup as loadRootFragment, but the bundle becomes the arguments of whichever instance
	 * is used, a reused one included.
	 */
	@Throws(IllegalAccessException::class, InstantiationException::class)
	fun<T: SupportFragment> loadRootFragmentWithArgs(iFragmentClass: Class<T>, bundle: Bundle) {
		var suitableFragment = findManagedFragment(iFragmentClass)
		when (suitableFragment != null) {
			true ->
				when (suitableFragment?.javaClass == FragmentUtils.getTopFragment(supportFragmentManager).javaClass) {
					true -> return
					else -> {}
				}
			else -> {
				when(suitableFragment){
					null -> suitableFragment = iFragmentClass.newInstance()
					else -> {}
				}
			}
		}

		suitableFragment?.arguments = bundle
		currentFragment = suitableFragment
		fragmentStack.push(suitableFragment!!)
		attachFragment(R.id.fl_container, suitableFragment)
	}

	/**
	 * Example: fragments [A, B, C, D] searched for B scan as D, C, B, so D and C are removed and B
	 * becomes current. With no match, a new instance is added by a plain transaction, leaving
	 * fragmentStack and currentFragment unchanged.
	 */
	fun<T: SupportFragment> popToFragment(iClass: Class<T>) {
		// only clear to searched..
		val listFragment = supportFragmentManager.fragments
		val reverseFlist = listFragment.reversed()
		val reverseFStack = ArrayList<Fragment>()
		var iDestination: Fragment? = null
		// The scan walks the fragments from the top down and stops at the first class match; every
		// fragment before that match gets removed.
		for(f in reverseFlist) when(f::class.java.name == iClass.name){
			true -> {iDestination = f;break}
			else -> reverseFStack.add(f)
		}

		when(iDestination){
			null -> supportFragmentManager.beginTransaction().add(R.id.fl_container, iClass.newInstance()).commit()
			else -> {
				val transaction = supportFragmentManager.beginTransaction()
				reverseFStack.forEach { transaction.remove(it) }
				// commitNow applies the removals synchronously, before fragmentStack and
				// currentFragment are updated below.
				transaction.commitNow()
				fragmentStack.removeAll { it in reverseFStack }
				currentFragment = iDestination as? SupportFragment
				iDestination?.onResume()
			}
		}
	}

	private fun attachFragment(containerViewId: Int, fragment: ISupportFragment) =
		delegate.loadRootFragment(containerViewId, fragment)
	private fun attachFragmentWithFlags(containerViewId: Int, fragment: ISupportFragment,
		addToBackStack: Boolean, allowAnimation: Boolean) =
		delegate.loadRootFragment(containerViewId, fragment, addToBackStack, allowAnimation)
	override fun extraTransaction(): FragmentTransactor = delegate.extraTransaction()

	/**
	 * initial ToolBar with action button
	 *
	 */
	fun initToolBarWithIcon(toolbar: BaseToolBar?, iResID: Int): BaseToolBar? {
		// A null toolbar is returned untouched; otherwise the left button goes back through
		// popFragmentOrFinish and the right one opens MainActivity, with its icon set from iResID.
		toolbar?.run { setLeftClickListener { popFragmentOrFinish() }
			setRightClickListener { openActivity(MainActivity::class.java) }; rightView2.setImageResource(iResID)}
		return toolbar
	}

	/**
	 * initial ToolBar with title
	 *
	 */
	fun initToolBarWithTitle(toolbar: BaseToolBar?, title: String?): BaseToolBar? {
		// Same buttons as initToolBarWithIcon, with a title instead of the right icon.
		toolbar?.run { setTitle(title); setLeftClickListener { popFragmentOrFinish() }
			setRightClickListener { openActivity(MainActivity::class.java) }  }
		return toolbar
	}

}
