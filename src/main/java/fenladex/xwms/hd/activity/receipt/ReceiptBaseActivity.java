/*
 * Base for receipt screens that fetch receipts and receipt details from the server through
 * OkHttpCanceller requests, each shown with the activity's progress dialog. Both loaders share the
 * same response handling: a reply with code "0" hands its data to the caller's callback, and every
 * other outcome is shown to the user as a long toast. loadReceipt finds receipts by code, and
 * loadReceiptDetail takes one of the items it returns and fetches that item's detail by id.
 */
package fenladex.xwms.hd.activity.receipt;

import java.util.List;

import kotlin.collections.CollectionsKt;

import fenladex.xwms.hd.base.ActivityBase;
import fenladex.xwms.hd.base.BaseKtActivity;
import fenladex.xwms.hd.entity.checkin.InstockEntity;
import fenladex.xwms.hd.entity.checkin.ReceiptDetailEntity;

import unnamed.ApiPaths;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.OkHttpCanceller;
import unnamed.HttpCallback;
import kotlin.Unit;

public abstract class ReceiptBaseActivity extends BaseKtActivity {

    /**
     * 根据入库单号获取入库单
     */
    public final void loadReceipt(@NonNull String code, @NonNull final Function1<? super List<? extends InstockEntity.Item>, Unit> callback) {
        // Both arguments must be non-null; a null callback is reported under the name "func", not
        // "callback".
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(callback, "func");
        // Sends the receipt code and showReceiptDetail=1 to the receiving endpoint; the callback
        // runs only on a successful, code "0" reply.
        OkHttpCanceller.createRequest().url("wms/tm/receiving/getReceipt").withDialog(getProgressDialog()).param("receiptCode", code).param("showReceiptDetail", 1).execute(new HttpCallback<InstockEntity>() {
            @Override
            public void onError(@Nullable String message) {
                // Transport failures reach only the toast; the callback is not invoked.
                ReceiptBaseActivity.this.showLongToast(message);
            }

            @Override
            public void onSuccess(@Nullable InstockEntity result, @Nullable String rawText) {
                // Three outcomes: a parsed reply with code "0" reaches the callback, a parsed
                // reply with another code shows its message, and an unparsed reply shows the raw
                // body.
                if (result != null) {
                    if (Intrinsics.areEqual(result.getCode(), "0")) {
                        List<InstockEntity.Item> data = result.getData();
                        // A null data list is replaced with CollectionsKt.emptyList()
                        // before the callback is invoked.
                        if (data == null) {
                            data = CollectionsKt.emptyList();
                        }
                        callback.invoke(data);
                        return;
                    }
                    // A non-"0" code shows the server's msg, or the raw response text when msg is
                    // null, and skips the callback.
                    ActivityBase base = ReceiptBaseActivity.this;
                    String msg = result.getMsg();
                    if (msg == null) {
                        msg = rawText;
                    }
                    base.showLongToast(msg);
                    return;
                }
                // A null result means the body could not be parsed, so the raw text is shown as
                // is.
                ReceiptBaseActivity.this.showLongToast(rawText);
            }
        });
    }

    /**
     * 获取入库单明细
     */
    public final void loadReceiptDetail(@NonNull InstockEntity.Item e, @NonNull final Function1<? super ReceiptDetailEntity.ReceiptDetailData, Unit> callback) {
        Intrinsics.checkNotNullParameter(e, "e");
        Intrinsics.checkNotNullParameter(callback, "func");
        // The URL is built from the item's id by ApiPaths, so the item must come from a receipt
        // list such as loadReceipt's.
        OkHttpCanceller.createRequest().url(ApiPaths.CheckInPaths.INSTANCE.buildReceiptDetailPath(e.getId())).withDialog(getProgressDialog()).execute(new HttpCallback<ReceiptDetailEntity>() {
            @Override
            public void onError(@Nullable String errorMsg) {
                ReceiptBaseActivity.this.showLongToast(errorMsg);
            }

            @Override
            public void onSuccess(@Nullable ReceiptDetailEntity result, @Nullable String rawText) {
                // Same three-way outcome as loadReceipt: null result, non-"0" code, or success.
                if (result == null) {
                    ReceiptBaseActivity.this.showLongToast(rawText);
                } else if (!Intrinsics.areEqual(result.getCode(), "0")) {
                    ActivityBase base = ReceiptBaseActivity.this;
                    String msg = result.getMsg();
                    if (msg == null) {
                        msg = rawText;
                    }
                    base.showLongToast(msg);
                } else {
                    Function1<? super ReceiptDetailEntity.ReceiptDetailData, Unit> function1 = callback;
                    ReceiptDetailEntity.ReceiptDetailData data = result.getData();
                    // Unlike loadReceipt, a null data object is not replaced: this check throws
                    // NullPointerException, and the callback is never called.
                    Intrinsics.checkNotNullExpressionValue(data, "getData(...)");
                    function1.invoke(data);
                }
            }
        });
    }
}
