package fenladex.xwms.hd.base;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import fenladex.xwms.hd.global.WmsApplication;

import unnamed.Nullable2;

/**
 * Base whose hooks are all empty, so a subclass overrides only the ones it needs. By default
 * shouldIntercept returns false and exit finishes the activity.
 */
public abstract class AIBase extends BaseActivity implements View.OnClickListener {
    public static final Runnable NO_OP_RUNNABLE = new Runnable() { // from class: fenladex.xwms.hd.base.AIBase.1
        @Override // java.lang.Runnable
        public void run() {
        }
    };
    /**
     * Static, so it is shared by every instance. isLoading reads it, and nothing in this class
     * sets it.
     */
    public static boolean loading = false;
    /**
     * Starts as NO_OP_RUNNABLE, so running it before it is reassigned does nothing.
     */
    public static Runnable emptyRunnable = NO_OP_RUNNABLE;

    /**
     * What the assistant says is shown as a toast: errors stay long, other messages short.
     */
    public static void showError(String message) {
        Toast.makeText(WmsApplication.instance, message, Toast.LENGTH_LONG).show();
    }

    public static void showMessage(String message) {
        Toast.makeText(WmsApplication.instance, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(int resId) {
        showMessage(WmsApplication.instance.getString(resId));
    }

    /**
     * The voice command being handled and the one handled before it.
     */
    public String currentCommand = null;
    public String lastCommand = null;

    /**
     * Number and name lists handed to onQuantityChanged. Both start empty and the list references
     * never change.
     */
    public static class QtyData {
        public final List<Integer> numbers = new ArrayList<>();
        public final List<String> names = new ArrayList<>();
    }

    public boolean shouldIntercept() {
        return false;
    }

    public static void setCurrent(AIBase activity) {
    }

    public static void reset() {
    }

    public static void dismissAll() {
    }

    public void handleCommand(String input) {
    }

    public static boolean isLoading() {
        return loading;
    }

    public void onDataLoaded() {
    }

    public void onRefresh() {
    }

    public void exit() {
        finish();
    }

    public void onPrepareSubmit() {
    }

    public void onConfirm() {
    }

    public void onQuantityChanged(QtyData data) {
    }

    public void onScanned() {
    }

    public void onSubmit() {
    }

    public void onItemSelected(int position) {
    }

    public void onItemClick(int position) {
    }

    public void onReset() {
    }

    public void onCancel() {
    }

    public void onNextKey() {
    }

    public void onPreviousKey() {
    }

    @Override // fenladex.xwms.hd.base.BaseActivity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(@Nullable2 View v) {
    }
}
