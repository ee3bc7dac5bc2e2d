/*
 * Uploads files to Qiniu cloud storage and reports the batch result to a listener on the main
 * thread. upload starts one submitted task per file. Each task takes an upload token, which is
 * fetched once from url and cached, and passes the file to a lazily built UploadManager. Its
 * callback feeds a shared counter, success map and error list until every file has reported.
 */
package fenladex.xwms.hd.utils.oss

import com.qiniu.android.common.FixedZone
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import fenladex.xwms.hd.entity.OssInfoEntity
import unnamed.HttpClientHolder
import unnamed.OkHttpCanceller
import unnamed.OssClient
import unnamed.FileUploadCallback
import unnamed.UploadListener

/**
 *  使用七牛云上传文件
 *  传递列表数据可以使用此工具类进行批量操作
 */
class Qiniuyun(ossInfoEntity: OssInfoEntity) : OssClient() {

    //endpoint;
    private val endpoint: String?

    //bucket
    private val bucket: String?

    //路径
    val url: String

    //上传凭证
    private var token: String? = null

    //每个实例持有自己的上传管理器
    private val uploadManager: UploadManager by lazy {

        // Built on the first upload, after init has set endpoint; a null endpoint throws here
        // through !!.
        val configuration =
            Configuration.Builder().connectTimeout(60).responseTimeout(60)
                // Uploads go to the upload host the settings name ("http://host:port", or a host
                // reached over https).
                .zone(FixedZone(arrayOf(endpoint!!.substringAfter("://").trimEnd('/')))).useHttps(!endpoint.startsWith("http://")).build()

        UploadManager(configuration, 3)
    }

    /**
     * The fields are assigned before configure is called with the same entity.
     */
    init {
        this.endpoint = ossInfoEntity.endpoint
        this.bucket = ossInfoEntity.bucket
        this.url = ossInfoEntity.url
        configure(ossInfoEntity)
    }


    //默认七牛云支持批量上传
    override fun isBatchSupported(): Boolean {
        return true
    }

    //批量上传封装
    override fun upload(files: List<File>, listener: UploadListener?) {
        // An empty list still gets onStart and then onFinish, with the empty list as failures and
        // no successes, and no upload task is started.
        if (files.size == 0) {
            callOnMain {
                listener?.onStart()
                listener?.onFinish(files, emptyMap())
            }
            return
        }
        callOnMain { listener?.onStart() }
        // Counts results of either kind, and only the call that brings it to files.size sends
        // onFinish. For example, with 3 files, 2 successes and 1 failure, the third result reaches
        // 3 and reports 1 failed file and 2 names.
        val counter = AtomicInteger(0)
        // These are thread-safe containers because the per-file callbacks write to them from the
        // upload tasks; files that share a name share one map entry.
        val successMap: MutableMap<String, String> = ConcurrentHashMap()
        val errorList: MutableList<File> = Collections.synchronizedList(arrayListOf<File>())
        //所有文件都有结果(成功或失败)后统一回调
        val itemCallback = object : FileUploadCallback {
            override fun onSuccess(oldName: String, newName: String) {
                successMap[oldName] = newName
                if (counter.incrementAndGet() == files.size) {
                    callOnMain {
                        listener?.onFinish(errorList, successMap)
                    }
                }
            }

            override fun onFailure(f: File) {
                errorList += f
                if (counter.incrementAndGet() == files.size) {
                    callOnMain {
                        listener?.onFinish(errorList, successMap)
                    }
                }
            }
        }
        // All files are started at once, without waiting for earlier ones to finish.
        files.forEach { file ->
            uploadFile(file, itemCallback)
        }
    }

    /**
     * The upload token from the token service at url ({"uptoken": ...}), fetched by the first
     * upload (on the io threads) and reused.
     */
    @Synchronized
    private fun uploadToken(): String? {
        // Synchronized, so parallel first uploads fetch the token only once; if the reply has no
        // uptoken, the token stays null and the next call fetches again.
        if (token == null) {
            val reply = HttpClientHolder.getInstance().execute(OkHttpCanceller.get().url(url), Map::class.java)
            token = reply.getEntity<Map<String, Any?>?>()?.get("uptoken") as String?
        }
        return token
    }

    //单文件上传封装;
    private fun uploadFile(
        file: File,
        callback: FileUploadCallback?,
    ): Disposable {
        return submit {
            //根据文件名生成上传的key
            val buildKey = buildKey(file.name)
            // The token is fetched once (uploadToken) and kept; the upload runs inside submit, so
            // the returned Disposable is the submitted task.
            uploadManager.put(
                file, buildKey, uploadToken(),
                { key, info, response ->
                    //info 是个包装类,有很多信息
                    if (info != null && info.isOK) {
                        // Maps the local file name to the generated key the file was stored under.
                        callback?.onSuccess(file.name, buildKey)
                    } else {
                        // A missing info or any non-OK status counts as a failure.
                        callback?.onFailure(file)
                    }
                },
                UploadOptions(
                    null, null, true,
                    { progressKey, percent -> }, null
                )
            )
        }
    }

}
