/*
 * Persists pending API requests in a local database table and replays them through a shared HTTP
 * client. Requests convert to stored entities and back. When a batch is sent without a custom
 * callback, both success and failure dismiss the optional dialog and write the callback's returned
 * requests back to storage. Database reads and writes run on the IO scheduler, then call the
 * caller's function on the Android main thread.
 */
package fenladex.xwms.hd.utils.serializable

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Collections
import fenladex.xwms.hd.database.DataBase
import fenladex.xwms.hd.database.commen.SerializableEntity
import fenladex.xwms.hd.entity.ResultEntity
import fenladex.xwms.hd.widget.ProgressDialog
import unnamed.CommenApi
import unnamed.FluentRequest
import unnamed.HttpClientHolder
import unnamed.BatchCallback

object SerializableUtil {

    fun List<CommenApi>?.toEntities(): List<SerializableEntity> =
        this?.map { it.toEntity() } ?: listOf()

    fun List<CommenApi>?.executeBatch() {
        if (this == null || this.size == 0) return
        executeBatchWithDialog(null)
    }

    fun List<CommenApi>?.executeBatchWithDialog(dialog: ProgressDialog?) {
        if (this == null || this.size == 0) return
        autoExecute(this, dialog, null)
    }

    fun autoExecute(
        array: List<CommenApi>?,
        dialog: ProgressDialog?,
        customCallback: BatchCallback<out Any>?
    ) {
        // Null or empty input returns before any callback is built, so nothing is sent and the
        // dialog is left untouched.
        if (array == null || array.size == 0) return
        // Without a caller-supplied callback, the returned requests are stored again
        val callback = customCallback ?: object : BatchCallback<ResultEntity>() {

            override fun onSuccess(results: MutableList<FluentRequest<ResultEntity>>?) {
                dialog?.dismiss()
                // A null or empty result skips saving here; on failure, save handles null or empty
                // itself by just invoking its function.
                if (results == null || results.size == 0) return
                (results as List<CommenApi>).save {}
            }

            override fun onFailure(
                error: String?,
                results: MutableList<FluentRequest<ResultEntity>>?
            ) {
                dialog?.dismiss()
                (results as List<CommenApi>?).save {}
            }
        }
        HttpClientHolder.getInstance()
            .send(array, callback)
    }

    fun List<SerializableEntity>?.delete(func: () -> Unit) {
        // Null or empty input still invokes func, synchronously on the calling thread, instead of
        // going through the schedulers.
        if (this == null || this.size == 0) {
            func.invoke()
            return
        }
        Flowable.just(this).observeOn(Schedulers.io())
            .doOnNext { (DataBase.Companion as DataBase.Companion).instance.serializableDao().delete(this@delete) }
            .observeOn(AndroidSchedulers.mainThread()).subscribe { func.invoke() }
    }


    fun List<SerializableEntity>?.toBuilders(): List<CommenApi> {
        return if (this == null || size == 0) {
            Collections.emptyList()
        } else {
            // Rebuilds each request from its stored type, url and post body, keeping list order.
            map { CommenApi(it.typeGet, it.url, it.postStr) }
        }
    }


    /**
     * The returned Disposable lets the caller cancel delivery; func receives the DAO query result
     * on the main thread.
     */
    fun queryAll(func: (List<SerializableEntity>) -> Unit): Disposable {
        return Flowable.just(this).subscribeOn(Schedulers.io())
            .map { (DataBase.Companion as DataBase.Companion).instance.serializableDao().query() }
            .observeOn(AndroidSchedulers.mainThread()).subscribe { func.invoke(it) }
    }

    fun List<CommenApi>?.save(func: () -> Unit) {
        if (this == null || this.size == 0) {
            func.invoke()
            return
        }
        // Each request is converted with toEntity on the IO thread, right before the insert.
        Flowable.just(this).observeOn(Schedulers.io())
            .doOnNext {
                (DataBase.Companion as DataBase.Companion).instance.serializableDao()
                    .insert(this@save.map { it.toEntity() })
            }
            .observeOn(AndroidSchedulers.mainThread()).subscribe { func.invoke() }
    }

}
