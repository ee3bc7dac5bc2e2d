/*
 * Builds a multipart POST that uploads image files together with companyCode, itemCode and
 * mainImageIndex form fields. Callers fill the fields through the chainable setters and queue
 * files with addFile before buildRequest runs. buildRequest passes each queued file through
 * compressImage and attaches the result. It then adds the common headers and targets
 * ApiPaths.serverUrl plus path.
 */
package fenladex.xwms.hd.api

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import fenladex.xwms.hd.net.NetUtil
import unnamed.ApiPaths
import unnamed.FileUtils
import unnamed.FluentRequest
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class BatchUploadApi : FluentRequest<BatchUploadApi>() {

  private var companyCode : String? = null
  private var itemCode : String? = null
  /**
   * Stays -1 unless setMainImageIndex is called, and is then sent as the text "-1".
   */
  private var mainImageIndex : Int = -1

  /**
   * Files are attached in the order they were added, each under the same part name "file".
   */
  private val fileList: MutableList<File>  by lazy { mutableListOf<File>() }

  override fun buildRequest(): Request {
    //文件上传
    val builder: MultipartBody.Builder =
        MultipartBody.Builder().setType(MultipartBody.FORM)


    // The !! means setCompanyCode and setItemCode must have been given non-null values before
    // building, or this throws.
    builder.addFormDataPart("companyCode", companyCode!!)
            .addFormDataPart("itemCode",itemCode!!)
            .addFormDataPart("mainImageIndex", "${mainImageIndex}")

    for (file in fileList){
      // Compression runs during the build itself, so every build decodes each oversized image
      // again and rewrites its JPEG copy.
      builder.addFormDataPart("file", file.name, RequestBody.create("image/*".toMediaTypeOrNull(), compressImage(file) ) )
    }

    //创建Request
    val requestBuilder: Request.Builder = Request.Builder()
    NetUtil.instance.addCommonHeaders(requestBuilder, headers())
    return requestBuilder.url(ApiPaths.serverUrl + path)
        .post(builder.build()).build()
  }

  fun addFile(file:File):Boolean{
    return fileList.add(file)
  }

  /**
   * The argument is ignored; the method only returns this so it can sit in a call chain.
   */
  fun withData(data: Any?): BatchUploadApi {
    return this
  }

  override fun url(url: String?): BatchUploadApi {
    return apply {
      this.url = url
    }
  }

  fun setCompanyCode(companyCode:String?) : BatchUploadApi{
    return apply {
      this.companyCode = companyCode
    }
  }

  fun setItemCode(itemCode : String?) : BatchUploadApi{
    return apply {
      this.itemCode = itemCode
    }
  }

  fun setMainImageIndex(mainImageIndex:Int) : BatchUploadApi{
    return apply {
      this.mainImageIndex = mainImageIndex
    }
  }


  //图片超过 1080x1920 时按比例缩小并另存为 JPEG，否则返回原文件
  private fun compressImage(f:File):File{
    val op: BitmapFactory.Options = BitmapFactory.Options()
    // A bounds-only decode fills outWidth and outHeight without allocating pixels; if decoding
    // fails both stay -1, so the check below returns the original file.
    op.inJustDecodeBounds = true
    BitmapFactory.decodeFile(f.path, op)

    val owidth: Float = op.outWidth.toFloat()
    val oheight: Float = op.outHeight.toFloat()
    val w = 1080f
    val h = 1920f
    if (owidth <= w && oheight<=h )
      return f

    val m: Matrix = Matrix()
    val sx: Float = w / owidth
    val sy: Float = h / oheight
    // Using the smaller ratio for both axes keeps the aspect ratio inside 1080x1920: 4000x3000
    // gives sx 0.27 and sy 0.64, so the result is 1080x810.
    m.postScale(Math.min(sx, sy), Math.min(sx, sy))
    val bitmap: Bitmap = BitmapFactory.decodeFile(f.path)!!
    val b: Bitmap?  = Bitmap.createBitmap(bitmap, 0, 0, owidth.toInt(), oheight.toInt(), m, true)
    // The full-size bitmap is released as soon as the scaled copy exists, to limit peak memory.
    bitmap.recycle()

    // The copy is named after the source file and its full path, so sources with the same name in
    // different folders get separate copies.
    val c = FileUtils.getFile("copyd-"+Integer.toHexString(f.absolutePath.hashCode())+"-"+f.name)!!

    if(c.exists().not() ) {
      try {
        c.createNewFile();
      } catch (e: Exception) {
        // If the copy cannot be created, the unscaled original is uploaded instead.
        return f
      }
    }
    var out: FileOutputStream? = null

    try {
      out = FileOutputStream(c)
    } catch (e: Exception) {
      e.printStackTrace()
    }

    // Quality 100 keeps the re-encoded JPEG close to the scaled pixels; an existing copy with the
    // same name is overwritten.
    b!!.compress(Bitmap.CompressFormat.JPEG, 100, out!!)
    b.recycle()

    try {
      out!!.flush()
    } catch (e: IOException) {
      e.printStackTrace()
    }

    try {
      out!!.close()
    } catch (e: IOException) {
      e.printStackTrace()
    }
    return c
  }


}
