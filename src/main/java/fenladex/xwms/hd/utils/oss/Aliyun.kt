/*
 * Uploads batches of files to an Alibaba Cloud OSS bucket using temporary STS credentials fetched
 * from the configured URL. No client exists until the first upload. upload hands the batch to
 * initAndUpload, which fetches the credentials, builds an OSSClient and calls upload again with
 * the same files. Each file is sent as its own asynchronous put, and a shared counter lets exactly
 * one callback report the whole batch to the listener on the main thread. The client is dropped
 * after 14 minutes or when any file in a batch fails.
 */
package fenladex.xwms.hd.utils.oss

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import fenladex.xwms.hd.entity.OssInfoEntity
import fenladex.xwms.hd.global.WmsApplication
import unnamed.FileUploadCallback
import unnamed.OkHttpCanceller
import unnamed.OssClient
import unnamed.HttpCallback
import unnamed.UploadListener
import java.io.File
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * OSS阿里云上传文件定制类
 *
 * 不换地址多次上传，会自动复用STS证书
 */
class Aliyun(oss: OssInfoEntity) : OssClient() {
    private val stsUrl: String
    private val endpoint: String
    private val bucket: String

    init {
        bucket = oss.bucket
        // Makes the URL end in /sts: for example base/api and base/api/ both become base/api/sts,
        // while base/api/sts is kept as it is.
        stsUrl = oss.url.run {
            if (this.endsWith("/sts")) {
                this
            } else if (this.endsWith("/")) {
                this + "sts"
            } else {
                "$this/sts"
            }
        }
        endpoint = oss.endpoint
        configure(oss)
    }

    /**
     * Null until an STS response builds a client, and null again after resetClient; uploadFile
     * reports every file as failed while it is null.
     */
    private var oss: OSS? = null
    /**
     * True only between building a client and the next resetClient; while it is set, initAndUpload
     * makes no STS request.
     */
    private val inited by lazy {
        AtomicBoolean(false)
    }
    private val lastInitTime = AtomicLong(0)
    override fun isBatchSupported(): Boolean {
        return true
    }

    /**
     * 上传多个文件
     */
    override fun upload(files: List<File>, listener: UploadListener?) {
        // An empty batch gets onStart and onFinish with no failures and no results, and makes no
        // network request.
        if (files.size == 0) {
            callOnMain({
                listener?.onStart()
                listener?.onFinish(files, emptyMap())
            })
            return
        }
        // isTokenExpired also resets the client, so an expired client is rebuilt before this batch
        // is sent.
        if (oss == null || isTokenExpired()) {
            initAndUpload(listener, files)
            return
        }
        val size = files.size
        val number = AtomicInteger(0)
        // Put callbacks may run concurrently, hence the synchronized list, the concurrent map and
        // the atomic counter.
        val failedFiles: MutableList<File> = Collections.synchronizedList(arrayListOf())
        val results = ConcurrentHashMap<String, String>()
        val fileUploadCallback = object : FileUploadCallback {
            override fun onSuccess(oldName: String, newName: String) {
                results[oldName] = newName
                // incrementAndGet hands each file's callback a distinct count, so only the last
                // one finishes the batch: with 3 files the counts are 1, 2 and 3, and only 3
                // equals size.
                if (size == number.incrementAndGet()) {
                    if (failedFiles.size != 0) {
                        resetClient()
                    }
                    callOnMain({
                        listener?.onFinish(failedFiles, results)
                    })
                }
            }

            override fun onFailure(file: File) {
                failedFiles.add(file)
                if (size == number.incrementAndGet()) {
                    if (failedFiles.size != 0) {
                        resetClient()
                    }
                    callOnMain({
                        listener?.onFinish(failedFiles, results)
                    })
                }
            }
        }
        callOnMain({
            listener?.onStart()
        })
        files.forEach {
            uploadFile(it, fileUploadCallback)
        }
    }

    /**
     * 判断STS是否过期，过期时间14分钟
     */
    private fun isTokenExpired(): Boolean {
        //超过14分钟重新初始化证书
        if (System.currentTimeMillis() - lastInitTime.get() > 14 * 60 * 1000) {
            resetClient()
            return true
        }
        return false
    }

    /**
     * 请求STS证书，并构建oss，然后上传
     */
    private fun initAndUpload(listener: UploadListener?, files: List<File>) {
        if (inited.get()) {
            return
        }
        // The callback keeps the same files and listener, so this batch resumes once the
        // credentials arrive.
        OkHttpCanceller.createRequest().url(stsUrl)
            .execute(object :
                HttpCallback<Map<String, String>>() {
                override fun onError(msg: String?) {
                    // When the request fails, every file is reported as failed with no results.
                    if (files.size != 0) {
                        callOnMain({
                            listener?.onStart()
                            listener?.onFinish(files, emptyMap())
                        })
                    }
                }

                override fun onSuccess(data: Map<String, String>?, msg: String?) {
                    // A second response arriving after another already built the client uploads
                    // its batch with that client.
                    if (inited.get()) {
                        if (files.size != 0) {
                            upload(files, listener)
                        }
                        return
                    }
                    val token = data
                    // A missing or empty credential map also fails every file, and here onStart is
                    // not called.
                    if (token == null || token.size == 0) {
                        if (files!!.size != 0) {
                            callOnMain({
                                listener?.onFinish(files!!, emptyMap())
                            })
                        }
                        return
                    } else {
                        val conf = ClientConfiguration()
                        // Both timeouts are 60000 ms, with at most 5 requests at once and 2
                        // retries per failed request.
                        conf.setConnectionTimeout(1000 * 60)
                        conf.setSocketTimeout(1000 * 60)
                        conf.setMaxConcurrentRequest(5)
                        conf.setMaxErrorRetry(2)
                        // The credentials come from the AccessKeyId, AccessKeySecret and
                        // SecurityToken entries of the response map.
                        oss = OSSClient(
                            WmsApplication.instance,
                            endpoint,
                            OSSStsTokenCredentialProvider(
                                token["AccessKeyId"],
                                token["AccessKeySecret"],
                                token["SecurityToken"]
                            ),
                            conf
                        )
                        inited.set(true)
                        // Starts the 14-minute window that isTokenExpired checks.
                        lastInitTime.set(System.currentTimeMillis())
                        if (files!!.size != 0) {
                            // Re-entering upload now finds a fresh client and sends the batch.
                            upload(files!!, listener)
                        }
                    }
                }

            })
    }

    /**
     * 重置OSSClient，重新申请STS密钥使用
     */
    fun resetClient() {
        inited.set(false)
        oss = null
    }

    /**
     * 单个文件上传
     *
     * @param file     文件
     * @param callback 回调
     */
    private fun uploadFile(file: File, callback: FileUploadCallback?) {
        val filename = file.name
        // The object key from buildKey is what onSuccess reports as the new name, stored under the
        // file's own name.
        val key = buildKey(filename)
        val put = PutObjectRequest(bucket, key, file.absolutePath)
        val res = oss?.asyncPutObject(
            put,
            object :
                OSSCompletedCallback<PutObjectRequest?, PutObjectResult?> {
                override fun onFailure(
                    request: PutObjectRequest?,
                    clientExcepion: ClientException?,
                    serviceException: ServiceException?
                ) {
                    callback?.onFailure(file)
                }

                override fun onSuccess(
                    request: PutObjectRequest?,
                    result: PutObjectResult?
                ) {
                    callback?.onSuccess(file.name, key)
                }

            })
        // With no client, no put is made and res is null, so the file is counted as failed right
        // away.
        if (res == null) {
            callback?.onFailure(file)
        }
    }
}
