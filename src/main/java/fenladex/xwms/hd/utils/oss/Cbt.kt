/*
 * Uploads a batch of files to the server at the configured url, one request per file, and reports
 * the combined outcome to an UploadListener. The constructor copies endpoint, bucket and url from
 * the OssInfoEntity, then calls configure. upload posts onStart and then calls uploadFile for
 * every file. Each request's callback updates a shared counter, a failure list and a success map.
 * The callback that brings the counter up to the file count posts onFinish on the main thread.
 */
package fenladex.xwms.hd.utils.oss

import java.io.File
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger
import fenladex.xwms.hd.entity.OssInfoEntity
import fenladex.xwms.hd.entity.ResultEntity
import unnamed.FileUploadCallback
import unnamed.FileUploadRequest
import unnamed.HttpCallback
import unnamed.OssClient
import unnamed.UploadListener

class Cbt  :  OssClient {
    private val endpoint: String?
    private val bucket: String?
    private val url: String

    /**
     * The three fields are assigned before configure(ossInfo) runs.
     */
    constructor(ossInfo: OssInfoEntity):super() {
        endpoint = ossInfo.endpoint
        bucket = ossInfo.bucket
        url = ossInfo.url
        configure(ossInfo)
    }

    private fun uploadFile(file: File, callback: FileUploadCallback?) {
        val fileName = file.name
        // The key is computed once, and the request's buildKey override returns it whatever name
        // it is given, so the key sent to callback.onSuccess matches the one the request's
        // buildKey yields.
        val key = buildKey(fileName)
        val uploader = object :FileUploadRequest(url) {
            override fun buildKey(name: String): String {
                return key
            }
        }
        uploader.addFile(file).execute(object : HttpCallback<ResultEntity>() {
            override fun onError(msg: String?) {
                if (callback != null) {
                    callback!!.onFailure(file)
                }
            }

            override fun onSuccess(result: ResultEntity?, msg: String?) {
                // Success needs a non-null result whose isError() is false; any other outcome goes
                // through onError, so the caller always gets onFailure(file).
                if (result != null && !result!!.isError()) {
                    if (callback != null) {
                        callback!!.onSuccess(file.name, key)
                    }
                } else {
                    onError(msg)
                }
            }
        })
    }

    override fun isBatchSupported(): Boolean {
        return true
    }

    override fun upload(
        files: List<File>,
        listener: UploadListener?
    ) {
        // An empty list makes no request: onStart and onFinish run together in one main-thread
        // block, with the empty list as the failures and an empty map.
        if (files.size == 0) {
            callOnMain {
                if (listener != null) listener.onStart()
                if (listener != null) listener.onFinish(
                    files,
                    emptyMap()
                )
            }
            return
        }

        callOnMain {
            if (listener != null) listener.onStart()
        }
        // Counts completions of both kinds, not just successes. For example, with 3 files, 2
        // successes and 1 failure, whichever callback comes last reads 3 and triggers onFinish.
        val uploadedCount = AtomicInteger(0)
        // The failure list and success map are written from each request's callback, so they use a
        // synchronized list and a concurrent map.
        val failedList = Collections.synchronizedList(java.util.ArrayList<File>())

        val successMap = java.util.concurrent.ConcurrentHashMap<String, String>()

        for (f in files) {
            uploadFile(f,object : FileUploadCallback{
                override fun onSuccess(oldname: String, newName: String) {
                    // Keyed by the original file name, so two files with the same name leave one
                    // entry, though both still count toward the total.
                    successMap[oldname] = newName
                    // report once every file has either succeeded or failed
                    if (uploadedCount.incrementAndGet() == files.size) {
                        callOnMain {
                            if (listener != null) listener.onFinish(
                                failedList,
                                successMap
                            )
                        }
                    }
                }

                override fun onFailure(f: File) {
                    failedList.add(f)
                    if (uploadedCount.incrementAndGet() == files.size) {
                        callOnMain {
                            if (listener != null) listener.onFinish(
                                failedList,
                                successMap
                            )
                        }
                    }
                }

            })

        }
    }

}
