/*
 * Adds a filter on record type and the current warehouse's code, then lets BaseRequest build the
 * request for the config-detail select path.
 */
package unnamed;

import fenladex.xwms.hd.activity.MainActivity;
import fenladex.xwms.hd.entity.WareHouseEntity;
import okhttp3.Request;

/** The labels of the pick task statuses of the current warehouse, as {id, label}. */
public class QueryCommonRequest extends BaseRequest {

    @Override
    public Request buildRequest() throws Throwable {
        // With no current warehouse, the filter compares warehouseCode with the text null.
        WareHouseEntity warehouse = MainActivity.Companion.getCurrentWarehouse();
        param("filter", ParamBuilder.build("recordType='TASK_STATUS' and warehouseCode = '"
                + (warehouse != null ? warehouse.getCode() : null) + "'"));
        return super.buildRequest();
    }

    @Override
    public String getPath() {
        return ApiPaths.FilteringSelectPaths.configDetailSelectPath;
    }
}
