/*
 * Binds the shared request builder to the company select path; everything else comes from
 * BaseRequest.
 */
package unnamed;

/** The owners (companies) the user may work for, as {id, label}. */
public class CompanyListRequest extends BaseRequest {

    @Override
    public String getPath() {
        return ApiPaths.FilteringSelectPaths.companySelectPath;
    }
}
