/*
 * Provides one shared Gson instance and a parse helper that turns parse errors into null.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/** The app's one Gson instance. */
public final class JsonUtils {

    /**
     * Gson instances are thread-safe, so one static instance serves every caller.
     */
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static Gson getGson() {
        return GSON;
    }

    /** Null when the text is empty or does not parse as clazz. */
    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            // Only JsonParseException and its subclasses are caught; other exceptions still
            // propagate.
            return null;
        }
    }
}
