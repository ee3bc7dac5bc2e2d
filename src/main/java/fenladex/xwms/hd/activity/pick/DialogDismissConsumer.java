/*
 * Receives the collected list at the end of an RxJava stream, then on the Android main thread
 * dismisses the progress dialog and passes the list to the callback. accept only casts its
 * argument and forwards it to deliverResult, which schedules dismissAndDeliver, so the dialog is
 * always dismissed before func runs.
 */
package fenladex.xwms.hd.activity.pick;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import fenladex.xwms.hd.widget.ProgressDialog;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

public final class DialogDismissConsumer<T> implements Consumer {
    public final ProgressDialog dialog;
    public final Function1<List<? extends T>, Unit> func;

    public DialogDismissConsumer(ProgressDialog dialog, Function1<? super List<? extends T>, Unit> func) {
        this.dialog = dialog;
        this.func = (Function1<List<? extends T>, Unit>) (Function1) func;
    }

    @Override
    public void accept(Object result) {
        deliverResult((List<T>) result);
    }

    // Hands the collected results to the callback on the main thread
    public final void deliverResult(@NotNull List<T> list) {
        AndroidSchedulers.mainThread().scheduleDirect(() -> dismissAndDeliver(this.dialog, this.func, list));
    }

    public static final void dismissAndDeliver(ProgressDialog dialog, Function1 func, List list) {
        dialog.dismiss();
        func.invoke(list);
    }
}
