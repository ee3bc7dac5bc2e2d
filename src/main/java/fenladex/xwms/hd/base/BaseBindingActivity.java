/*
 * Base for data-binding activities that create their binding from getLayoutId in onCreate and then
 * call the initData hook. Two toolbar helpers wire left to goBack and right to open MainActivity,
 * one taking a string resource title and the other a plain string. onClick handles the same ids
 * for views that use the activity as their listener. onDestroy cancels HTTP requests tagged with
 * this activity.
 */
package fenladex.xwms.hd.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenladex.warehouse.handheld.ResourceIds;
import fenladex.xwms.hd.activity.MainActivity;

import unnamed.Navigator;
import unnamed.OkHttpCanceller;

public abstract class BaseBindingActivity<T extends ViewDataBinding> extends ActivityBase {
	/**
	 * Null until onCreate; subclasses read it from initData on.
	 */
	public T binding = null;
	public boolean dataBound = false;
	/**
	 * Set while a submit request is in flight, so a second submit is ignored.
	 */
	public boolean submitting = false;

	public void initData() {
	}

	/**
	 * Takes the title as a string resource id; initToolBarWithTitle is the same but takes a
	 * literal string.
	 */
	public void initToolBar(@StringRes int titleRes, BaseToolBar toolBar) {

		View.OnClickListener navListener = new View.OnClickListener() {
			@Override // android.view.View.OnClickListener
			public void onClick(View view) {
				int id = view.getId();
				if (id == ResourceIds.IdRes.toolbar_left) {
					BaseBindingActivity.this.goBack();
				} else if (id == ResourceIds.IdRes.toolbar_right) {
					BaseBindingActivity.this.openActivity(MainActivity.class);
				}
			}
		};
		toolBar.setLeftClickListener(navListener).setRightClickListener(navListener).setTitleRes(titleRes);
	}


	public void initToolBarWithTitle(String titleText, BaseToolBar toolBar) {
		View.OnClickListener navListener = new View.OnClickListener() {
			@Override // android.view.View.OnClickListener
			public void onClick(View v) {
				int id = v.getId();
				if (id == ResourceIds.IdRes.toolbar_left) {
					BaseBindingActivity.this.goBack();
				} else if (id == ResourceIds.IdRes.toolbar_right) {
					BaseBindingActivity.this.openActivity(MainActivity.class);
				}
			}
		};
		toolBar.setLeftClickListener(navListener).setRightClickListener(navListener).setTitle(titleText);
	}

	/**
	 * Handles the same two toolbar ids, but the right button starts MainActivity through
	 * Navigator.
	 */
	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == ResourceIds.IdRes.toolbar_left) {
			goBack();
		} else if (id == ResourceIds.IdRes.toolbar_right) {
			Navigator.startActivity(this, MainActivity.class);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// DataBindingUtil.setContentView both inflates and installs the layout; the cast to T is
		// unchecked, so getLayoutId must name a layout whose binding class matches T.
		this.binding = (T) DataBindingUtil.setContentView(this, getLayoutId());

		// Runs after the binding exists, so initData may touch views through it.
		initData();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Requests are cancelled after the framework's own teardown; any that finish in between
		// still reach their callbacks.
		OkHttpCanceller.cancelByTag(this);
	}
}
