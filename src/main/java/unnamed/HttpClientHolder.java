/*
 * Owns one lazily created OkHttpClient, shared with its dispatcher and thread pool by
 * FluentRequest.execute and the blocking methods here. execute builds and runs one request on the
 * calling thread and wraps the outcome. send loops execute over a list on the dispatcher's
 * executor and posts the tally to the main thread. errorMessage, parse and resultType are reply
 * helpers that FluentRequest also uses.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.List;

import fenladex.xwms.hd.entity.EntityWrapper;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/** Holds the app's one OkHttpClient and runs requests of the builder synchronously. */
public final class HttpClientHolder {

    private static HttpClientHolder instance;

    private final OkHttpClient client;

    private HttpClientHolder() {
        client = new OkHttpClient.Builder()
                .hostnameVerifier(new WhitelistHostnameVerifier())
                .addInterceptor(PassThroughInterceptor.INSTANCE)
                .build();
    }

    /**
     * synchronized so two threads calling it first at the same time still get one instance.
     */
    public static synchronized HttpClientHolder getInstance() {
        if (instance == null) {
            instance = new HttpClientHolder();
        }
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public Dispatcher getDispatcher() {
        return client.dispatcher();
    }

    /**
     * Runs the request on the calling thread. The wrapper holds the value parsed as clazz and the
     * reply text, or, with no value, the failure text or the error envelope's msg.
     */
    public EntityWrapper execute(FluentRequest<?> request, Class<?> clazz) {
        EntityWrapper wrapper = new EntityWrapper();
        // Try-with-resources closes the response on every path; any Throwable, including a build
        // failure, ends in setThrowable.
        try (Response response = client.newCall(request.buildRequest()).execute()) {
            wrapper.setResponse(response);
            String raw = response.body().string();
            // Unlike FluentRequest.execute, the envelope check always applies, whatever clazz is.
            String error = errorMessage(raw);
            if (error == null && !response.isSuccessful()) {
                error = response.code() + " " + response.message();
            }
            if (error != null) {
                return wrapper.setMsg(error);
            }
            // On success msg carries the raw reply text, not an error.
            return wrapper.setEntity(parse(raw, clazz)).setMsg(raw);
        } catch (Throwable e) {
            return wrapper.setThrowable(e);
        }
    }

    /**
     * Sends the requests one after another off the main thread. The requests that came back with
     * a failure are handed to onSuccess; when the connection fails, sending stops and that request,
     * the ones not sent and the failed ones go to onFailure. Both are called on the main thread.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void send(final List<? extends FluentRequest<?>> requests, final BatchCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        // One background task runs the whole list, so the requests go strictly one at a time on a
        // dispatcher thread.
        client.dispatcher().executorService().execute(() -> {
            final List<FluentRequest<?>> failed = new ArrayList<>();
            for (int i = 0; i < requests.size(); i++) {
                // Object.class accepts any JSON shape, so a null entity means an error reply or a
                // reply that does not parse.
                EntityWrapper result = execute(requests.get(i), Object.class);
                if (result.getThrowable() != null) {
                    // Example: three requests where the first had no entity and the second throws
                    // gives failed = [first, second, third].
                    failed.addAll(requests.subList(i, requests.size()));
                    final String error = result.getMsg();
                    main.post(() -> callback.onFailure(error, (List) failed));
                    return;
                }
                if (result.getEntity() == null) {
                    failed.add(requests.get(i));
                }
            }
            main.post(() -> callback.onSuccess((List) failed));
        });
    }

    /** The msg of an error envelope ({"error": true, "msg": ...}) without data, or the text when it has none; null otherwise. */
    static String errorMessage(String raw) {
        try {
            JsonElement reply = JsonParser.parseString(raw);
            if (reply.isJsonObject()) {
                JsonObject envelope = reply.getAsJsonObject();
                JsonElement error = envelope.get("error");
                // Example: {"error": true, "msg": "bad"} gives "bad"; {"error": true, "data": {}}
                // gives null because data is present; {"error": "true"} gives null since the flag
                // must be a JSON boolean.
                if (error != null && error.isJsonPrimitive() && error.getAsJsonPrimitive().isBoolean() && error.getAsBoolean()
                        && (envelope.get("data") == null || envelope.get("data").isJsonNull())) {
                    JsonElement msg = envelope.get("msg");
                    // A msg that is a JSON object makes getAsString throw, which the catch below
                    // turns into null.
                    return msg != null && !msg.isJsonNull() ? msg.getAsString() : raw;
                }
            }
        } catch (RuntimeException e) {
            // Not JSON: no envelope.
        }
        return null;
    }

    /** The text parsed as type with the app's Gson, or null when it does not parse. */
    Object parse(String raw, Type type) {
        try {
            return JsonUtils.getGson().fromJson(raw, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The type argument a callback's class gives to HttpCallback (through its subclasses). */
    static Type resultType(HttpCallback<?> callback) {
        Class<?> c = callback.getClass();
        // Walks up from the callback's class until HttpCallback. Example: new
        // HttpCallback<List<User>>() {} yields List<User>, while a class Base<X> extends
        // HttpCallback<X> gives only a type variable, so the walk goes on and ends with
        // Object.class.
        while (c != null && c != HttpCallback.class) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (!(argument instanceof TypeVariable)) {
                    return argument;
                }
            }
            c = c.getSuperclass();
        }
        return Object.class;
    }
}
