/*
 * Hands the fetched entity's template, or null, to the callback; on a request error it only toasts
 * the message and never calls the callback.
 */
package fenladex.xwms.hd.activity.multipick

import fenladex.xwms.hd.entity.AttributeEntity
import unnamed.HttpCallback

class AttributeCallback(private val callback: ((AttributeEntity.AttributeTemplate?) -> Unit), private val activity: PickDetailActivity) : HttpCallback<AttributeEntity>() {
    override fun onSuccess(entity: AttributeEntity?, s: String?) {
        callback(entity?.template)
    }

    override fun onError(s: String?) {
        activity.showLongToast(s)
    }
}
