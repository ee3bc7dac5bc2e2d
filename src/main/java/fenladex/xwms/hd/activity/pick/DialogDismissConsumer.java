package fenladex.xwms.hd.activity.pick;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import fenladex.xwms.hd.widget.ProgressDialog;

import unnamed.or;
import unnamed.s21;
import unnamed.z70;

/**
 * Final step of fetchEntities: closes the progress dialog and hands the list to the callback.
 */
public final class DialogDismissConsumer<T> implements Consumer {
    public final ProgressDialog dialog;
    public final or<List<? extends T>, s21> func;

    public DialogDismissConsumer(ProgressDialog dialog, or<? super List<? extends T>, s21> func) {
        this.dialog = dialog;
        this.func = (or<List<? extends T>, s21>) (or) func;
    }

    @Override
    public void accept(Object result) {
        deliverResult((List<T>) result);
    }

    // Hands the collected results to the callback on the main thread
    public final void deliverResult(@z70 List<T> list) {
        // collect emits on an IO thread, so dismissing the dialog and calling the callback are
        // moved to the main thread.
        AndroidSchedulers.mainThread().scheduleDirect(() -> dismissAndDeliver(this.dialog, this.func, list));
    }

    public static final void dismissAndDeliver(ProgressDialog dialog, or func, List list) {
        // The dialog is closed before func runs, so func may open a new dialog without it being
        // closed by this call.
        dialog.dismiss();
        func.invoke(list);
    }
}
