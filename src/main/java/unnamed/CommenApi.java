/*
 * Rebuilds a queued request from its stored fields, and turns it back into stored form with
 * toEntity, so a request can be saved and replayed.
 */
package unnamed;

import fenladex.xwms.hd.database.commen.SerializableEntity;
import okhttp3.RequestBody;

/** A request kept in the offline queue: a GET of url, or a POST of postStr as a JSON body. */
public class CommenApi extends FluentRequest<CommenApi> {

    public final boolean typeGet;

    public final String postStr;

    public CommenApi(boolean typeGet, String url, String postStr) {
        this.typeGet = typeGet;
        this.url = url;
        this.postStr = postStr;
        if (typeGet) {
            method = GET;
        } else {
            // A null postStr is sent as an empty JSON body, but the field itself stays null, so
            // toEntity stores null.
            body = RequestBody.create(postStr == null ? "" : postStr, RequestFactory.JSON);
        }
    }

    /** The stored form, the reverse of the constructor. */
    public SerializableEntity toEntity() {
        return new SerializableEntity(url, typeGet, postStr);
    }
}
