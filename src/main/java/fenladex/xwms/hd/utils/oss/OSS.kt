/*
 * Loads the image-server settings from a fixed config endpoint and turns them into one shared
 * storage client. A status counter moves from 0 (idle) to 1 (loading) and then to 2 (ready). Any
 * failure sets it back to 0, so a later call tries again. Callers that ask during a load are
 * queued in pendingListeners and answered when the request ends, while callers that ask after a
 * successful load get the cached client at once. Either fetchConfig or getClientAsync can start
 * the load.
 */
package fenladex.xwms.hd.utils.oss

import java.util.concurrent.atomic.AtomicInteger
import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.entity.OssInfoEntity
import fenladex.xwms.hd.global.WmsApplication
import fenladex.xwms.hd.widget.ProgressDialog
import unnamed.HttpCallback
import unnamed.OkHttpCanceller
import unnamed.OssClient
import unnamed.ViewUtils

object OSS {


    /**
     * Stays UnDefine until a load succeeds, and UnDefine also serves as the marker for no usable
     * client.
     */
    private var client: OssClient = UnDefine


    private val initStatus: AtomicInteger by lazy {
        AtomicInteger(0) // 0: 未初始化, 1: 初始化中, 2: 已就绪
    }


    /**
     * Callers waiting on the running load; the list is emptied each time a load ends, whether it
     * succeeds or fails.
     */
    private val pendingListeners: MutableList<OssInitListener> by lazy {
        mutableListOf<OssInitListener>()
    }


    interface OssInitListener {
        fun onInitSuccess(client: OssClient)
        fun onInitFailed(msg: String)
    }


    /**
     * Picks the client class from the settings' type string; any other type, or no type, gives
     * UnDefine, which both callers treat as a failed load.
     */
    fun createClient(entity: OssInfoEntity?): OssClient {
        return when (ViewUtils.nullToEmpty(entity?.type)) {
            "aliyun-oss" -> Aliyun(entity!!)
            "qiniu-oss" -> Qiniuyun(entity!!)
            "cbt-oss" -> Cbt(entity!!)
            else -> UnDefine
        }
    }

    fun fetchConfig(dialog: ProgressDialog?) {

        // Loading or ready means there is nothing to start, so repeated calls send at most one
        // request at a time.
        if (2 == initStatus.get()) return
        if (1 == initStatus.get()) return

        initStatus.set(1)

        val sql = "wms/config_value/INTERFACE/IMAGE_SERVER_CONFIG"
        OkHttpCanceller.createRequest()
            .url(sql)
            .withDialog(dialog)
            .execute(object :
                HttpCallback<fenladex.xwms.hd.entity.OssInfoEntity>() {
                override fun onSuccess(
                    result: fenladex.xwms.hd.entity.OssInfoEntity?,
                    msg: String?
                ) {
                    client = createClient(result)

                    // An unknown type resets the status to 0 rather than caching an unusable
                    // client, so the next call fetches again.
                    if (UnDefine != client) {
                        initStatus.set(2)
                        notifyPending { it.onInitSuccess(client) }
                    }else{
                        initStatus.set(0)
                        notifyPending { it.onInitFailed(unsupportedType()) }
                    }
                }

                override fun onError(msg: String?) {
                    initStatus.set(0)
                    notifyPending { it.onInitFailed(ViewUtils.nullToEmpty(msg)) }
                }
            })
    }
    /**
     * 异步获取客户端，确保只初始化一次
     */
    fun getClientAsync(
        dialog: ProgressDialog?,listener: OssInitListener){


        val currentStatus = initStatus.get()


        if (2 == currentStatus) {
            listener.onInitSuccess(client)
            return
        }

        // No request is sent here; the queued listener is answered by the callbacks of the request
        // already running.
        if (1 == currentStatus) {
            pendingListeners.add(listener)
            return
        }


        if (0 == currentStatus) {

            initStatus.set(1)

            // 发起网络请求
            val sql = "wms/config_value/INTERFACE/IMAGE_SERVER_CONFIG"
            OkHttpCanceller.createRequest()
                .url(sql)
                .withDialog(dialog)
                .execute(object : HttpCallback<OssInfoEntity>() {
                    override fun onSuccess(
                        result: OssInfoEntity?,
                        msg: String?
                    ) {
                        // 创建客户端实例
                        client = createClient(result)


                        if (UnDefine != client) {
                            initStatus.set(2)

                            // The caller that started the load was never queued, so it is notified
                            // directly, ahead of the queued ones.
                            listener.onInitSuccess(client)


                            // The queue is copied before it is cleared, so a listener that calls
                            // getClientAsync again from its callback goes into a fresh queue
                            // instead of the list being looped over.
                            val tempList = mutableListOf<OssInitListener>()
                            tempList.addAll(pendingListeners)
                            pendingListeners.clear()

                            for (pendingListener in tempList) {
                                pendingListener.onInitSuccess(client)
                            }
                        } else {

                            initStatus.set(0)
                            listener.onInitFailed(unsupportedType())
                            notifyPending { it.onInitFailed(unsupportedType()) }

                        }
                    }

                    override fun onError(msg: String?) {

                        // The status is reset before any callback runs, so a listener that retries
                        // from onInitFailed starts a new request.
                        initStatus.set(0)
                        listener.onInitFailed(ViewUtils.nullToEmpty(msg))
                        notifyPending { it.onInitFailed(ViewUtils.nullToEmpty(msg)) }

                    }
                })
        }
    }

    /** Tells the callers queued while the settings were loading, once each. */
    private fun notifyPending(notify: (OssInitListener) -> Unit) {
        // The same snapshot-then-clear order applies here, so listeners added during notification
        // wait for the next load.
        val tempList = pendingListeners.toList()
        pendingListeners.clear()
        tempList.forEach(notify)
    }

    /**
     * Message passed to listeners when the settings name a type that createClient does not handle.
     */
    private fun unsupportedType() = WmsApplication.instance.getString(R.string.not_support_type)
}
