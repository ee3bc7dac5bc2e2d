/*
 * Uploads nothing: every call reports all given files as failed, with no successes, on the main
 * thread.
 */
package fenladex.xwms.hd.utils.oss

import java.io.File
import unnamed.OssClient
import unnamed.UploadListener

/**
 *  没有上传工具,不会上传任何东西
 *
 */
object UnDefine : OssClient() {

    override fun isBatchSupported(): Boolean {
        return true
    }

    /**
     * onStart is never called here, even for an empty list.
     */
    override fun upload(files: List<File>, listener: UploadListener?) {
        callOnMain {
            if (files.size == 0) listener?.onFinish(files, emptyMap()) else listener?.onFinish(
                files,
                emptyMap()
            )
        }
    }
}
