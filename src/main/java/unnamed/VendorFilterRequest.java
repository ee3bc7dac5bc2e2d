/*
 * Builds a request for the vendor filtering-select endpoint, adding a filter parameter that
 * matches the warehouse code read from stored warehouse JSON and the companyCode set on this
 * request.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

import okhttp3.Request;

public class VendorFilterRequest extends BaseRequest {

    public String companyCode;

    @Override
    public Request buildRequest() throws Throwable {
        String warehouseStr = ServiceLocator.instance().getWarehouseJson();
        Map<String, String> warehouseMap =
                JsonUtils.getGson().fromJson(warehouseStr, new TypeToken<Map<String, String>>() {
                }.getType());
        // A missing warehouse key gives null here, which quoteLiteral turns into the text null.
        String code = warehouseMap.get("warehouse");
        param("filter", ParamBuilder.build(
                "warehouseCode = '" + quoteLiteral(code) + "' " +
                        " and companyCode = '" + quoteLiteral(companyCode) + "'"));
        return super.buildRequest();
    }

    /**
     * Doubles single quotes so a value like it's becomes it''s inside the quoted literal; a null
     * value becomes the text null.
     */
    private static String quoteLiteral(String value) {
        return String.valueOf(value).replace("'", "''");
    }

    @Override
    public String getPath() {
        return "rest/cbt/filteringSelect/vendor";
    }

    public VendorFilterRequest setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
        return this;
    }
}
