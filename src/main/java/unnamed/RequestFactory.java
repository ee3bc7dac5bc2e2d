/*
 * Turns parameter maps into OkHttp request bodies. createJsonBody writes the whole map as one JSON
 * object through the shared Gson. createFormBody adds each non-null entry as a form field, using
 * text to decide how each value is written.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Makes the request bodies of the request builder. */
public class RequestFactory {

    /**
     * Declaring UTF-8 in the media type makes the JSON string go into the body encoded as UTF-8.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /** {"id": id} as a JSON body. */
    public static RequestBody createIdBody(int id) {
        return createJsonBody(Collections.singletonMap("id", id));
    }

    /** The map as one JSON object; null values are left out. */
    public static RequestBody createJsonBody(Map<String, ?> params) {
        return RequestBody.create(JsonUtils.getGson().toJson(params), JSON);
    }

    /** A form of the non-null values; see text(). */
    public static RequestBody createFormBody(Map<String, ?> params) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, ?> e : params.entrySet()) {
            if (e.getValue() != null) {
                // A null value leaves the key out of the form entirely rather than sending an
                // empty field.
                form.add(e.getKey(), text(e.getValue()));
            }
        }
        return form.build();
    }

    /** A parameter value as text: strings, numbers and booleans as they are, anything else as JSON. */
    public static String text(Object value) {
        if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean || value instanceof Character) {
            // For example text("A1") gives A1 without quotes and text(12) gives 12, while a list
            // of 1 and 2 falls through to Gson and gives [1,2].
            return String.valueOf(value);
        }
        return JsonUtils.getGson().toJson(value);
    }
}
