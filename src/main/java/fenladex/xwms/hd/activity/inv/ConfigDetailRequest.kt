/*
 * Builds the config-detail request for the current warehouse's inventory-status options. It adds a
 * filter on recordType INVENTORY_STS and warehouseCode, then hands off to the base build.
 */
package fenladex.xwms.hd.activity.inv

import okhttp3.Request

import fenladex.xwms.hd.activity.MainActivity

import unnamed.BaseRequest
import unnamed.ParamBuilder

class ConfigDetailRequest : BaseRequest() {
    override fun getPath(): String {
        return "rest/cbt/filteringSelect/config_detail"
    }

    override fun buildRequest(): Request {
        val current = MainActivity.currentWarehouse
        param("filter", ParamBuilder.build("recordType='INVENTORY_STS' and warehouseCode = '${current?.code}'"))
        return super.buildRequest()
    }
}
