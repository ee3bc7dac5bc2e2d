/*
 * Each setter stores a value and returns self() as the subclass type T, so chained calls keep the
 * subclass's own methods. buildRequest turns the stored url, parameters, body, headers and tag
 * into an OkHttp Request. execute enqueues that request, parses the reply on the worker thread and
 * hands the outcome to deliver. deliver posts it to the main thread, where the busy flag, dialog
 * and bound lifecycle or scope are checked, so the whole request must be configured before
 * execute.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import fenladex.xwms.hd.entity.ResultEntity;
import fenladex.xwms.hd.net.NetUtil;
import fenladex.xwms.hd.widget.ProgressDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's one request builder. A path without a scheme is joined to ApiPaths.serverUrl. The
 * parameters go in the query string for GET, else in a form body, or in a JSON body for a JSON
 * request; an explicit body replaces them. The session headers are added by NetUtil. execute()
 * runs the call on OkHttp's threads, parses the reply with Gson into the callback's type argument
 * and calls the callback on the main thread; a reply whose call was cancelled (cancel-by-tag) or
 * whose bound lifecycle or scope is gone is dropped.
 */
public class FluentRequest<T> {

    static final String GET = "GET";
    static final String POST = "POST";

    /** The path, relative to ApiPaths.serverUrl or a full URL. */
    protected String url;

    /** Set on the OkHttp request, so OkHttpCanceller.cancelByTag(tag) finds the call. */
    protected Object tag;

    protected Request.Builder builder = new Request.Builder();

    /**
     * Insertion-ordered, so query and form fields appear in the order param() was called; a
     * repeated key keeps its first position but takes the last value.
     */
    protected final Map<String, Object> params = new LinkedHashMap<>();

    private final Map<String, String> headers = new LinkedHashMap<>();

    /** GET, POST, or null: POST when there are parameters, else GET. */
    protected String method;

    /** Parameters as one JSON object body instead of a form. */
    protected boolean json;

    protected RequestBody body;

    private ProgressDialog dialog;

    private LifecycleOwner lifecycleOwner;

    private CoroutineScope scope;

    private AtomicBoolean busyFlag;

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    T method(String method) {
        this.method = method;
        return self();
    }

    T json() {
        this.json = true;
        return self();
    }

    public T url(String url) {
        this.url = url;
        return self();
    }

    public T tag(Object tag) {
        this.tag = tag;
        return self();
    }

    /** A null value is left out of the request. */
    public T param(String key, Object value) {
        params.put(key, value);
        return self();
    }

    /** Lets the caller fill the parameter map in one block. */
    public T params(Function1<Map<String, Object>, Unit> filler) {
        filler.invoke(params);
        return self();
    }

    public T header(String name, String value) {
        headers.put(name, value);
        return self();
    }

    /** Sends this body with POST; the parameters then go in the query string. */
    public T body(RequestBody body) {
        this.body = body;
        return self();
    }

    /** Shown when the request starts, dismissed when its reply arrives. */
    public T withDialog(ProgressDialog dialog) {
        this.dialog = dialog;
        return self();
    }

    /** The reply is dropped once the owner is destroyed. */
    public T bindLifecycle(LifecycleOwner owner) {
        this.lifecycleOwner = owner;
        return self();
    }

    /** The reply is dropped once the scope is cancelled. */
    public T bindScope(CoroutineScope scope) {
        this.scope = scope;
        return self();
    }

    /** Set while the request runs and cleared when it ends, so a second tap can be refused. */
    public T busyFlag(AtomicBoolean flag) {
        this.busyFlag = flag;
        return self();
    }

    /** The headers given with header(); NetUtil adds them after the session headers. */
    public Map<String, String> headers() {
        return headers;
    }

    public String getPath() {
        return url;
    }

    /** Puts the common and the given headers and the tag on the builder. */
    protected void prepare() {
        NetUtil.getInstance().addCommonHeaders(builder, headers());
        builder.tag(tag);
    }

    public Request buildRequest() throws Throwable {
        prepare();
        String path = getPath();
        // A path such as "user/list" becomes ApiPaths.serverUrl + "user/list"; a full http or
        // https URL is kept as it is.
        if (!(path.startsWith("http://") || path.startsWith("https://"))) {
            path = ApiPaths.serverUrl + path;
        }
        // GET when there is no body and either GET was asked for, or no method was set and there
        // is neither JSON nor a parameter. Example: method null with params {id=5} fails this test
        // and becomes a form POST below; with params empty it is a GET.
        if (body == null && (GET.equals(method) || (method == null && !json && params.isEmpty()))) {
            return builder.url(withQuery(path)).get().build();
        }
        // An explicit body wins over the parameters, which then travel in the query string; the
        // request is a POST regardless of method.
        if (body != null) {
            return builder.url(withQuery(path)).post(body).build();
        }
        // The remaining case is a POST whose body carries the parameters, as JSON after json() and
        // as a form otherwise; nothing goes in the query.
        RequestBody requestBody = json ? RequestFactory.createJsonBody(params) : RequestFactory.createFormBody(params);
        return builder.url(path).post(requestBody).build();
    }

    private HttpUrl withQuery(String path) {
        // HttpUrl.get throws on a malformed URL; execute catches that and reports it through
        // onError.
        HttpUrl.Builder urlBuilder = HttpUrl.get(path).newBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (e.getValue() != null) {
                urlBuilder.addQueryParameter(e.getKey(), RequestFactory.text(e.getValue()));
            }
        }
        return urlBuilder.build();
    }

    /**
     * Sends the request and calls back on the main thread: onError with the failure or with the
     * msg of an error envelope ({"error": true, ...}) unless R is that envelope (ResultEntity), else
     * onParse (on the worker thread) and onSuccess with the parsed value (null when the reply does
     * not parse) and the reply text.
     */
    public <R> void execute(final HttpCallback<R> callback) {
        final Request request;
        try {
            // A build failure is delivered with no call, so the cancel check does not apply, and
            // the request never reaches OkHttp.
            request = buildRequest();
        } catch (Throwable e) {
            deliver(null, callback, messageOf(e), null, null);
            return;
        }
        if (dialog != null) {
            dialog.show();
        }
        if (busyFlag != null) {
            busyFlag.set(true);
        }
        // The target type is read from the callback's class here, on the calling thread, and
        // reused by the worker callback.
        final Type type = HttpClientHolder.resultType(callback);
        HttpClientHolder.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(call, callback, messageOf(e), null, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String raw;
                try {
                    // string() reads the whole body; transform runs before both the error check
                    // and parsing, so it can rewrite what either sees.
                    raw = callback.transform(response.body().string());
                } catch (IOException e) {
                    deliver(call, callback, messageOf(e), null, null);
                    return;
                } finally {
                    // Closing in finally releases the response on both the success and the
                    // IOException path; the status code and message read below stay on the
                    // Response object.
                    response.close();
                }
                // A ResultEntity callback skips the envelope check, so an {"error": true} reply is
                // parsed and handed to onSuccess for the callback to inspect; a failing HTTP
                // status still becomes an error.
                String error = type == ResultEntity.class ? null : HttpClientHolder.errorMessage(raw);
                if (error == null && !response.isSuccessful()) {
                    error = response.code() + " " + response.message();
                }
                if (error != null) {
                    deliver(call, callback, error, null, raw);
                    return;
                }
                @SuppressWarnings("unchecked")
                R data = (R) HttpClientHolder.getInstance().parse(raw, type);
                // onParse runs here on the OkHttp thread, before the main-thread post, and even if
                // the reply is dropped afterwards.
                callback.onParse(data);
                deliver(call, callback, null, data, raw);
            }
        });
    }

    private static String messageOf(Throwable e) {
        return e.getMessage() != null ? e.getMessage() : e.toString();
    }

    private <R> void deliver(final Call call, final HttpCallback<R> callback, final String error, final R data, final String raw) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Cleared before the drop check, so the flag is released even when the reply is
            // discarded.
            if (busyFlag != null) {
                busyFlag.set(false);
            }
            // A reply is dropped when its call was cancelled, its bound lifecycle is DESTROYED or
            // its bound scope is no longer active; neither onError nor onSuccess then runs.
            if ((call != null && call.isCanceled())
                    || (lifecycleOwner != null && lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED)
                    || (scope != null && !CoroutineScopeKt.isActive(scope))) {
                return;
            }
            if (dialog != null) {
                dialog.dismiss();
            }
            if (error != null) {
                callback.onError(error);
            } else {
                callback.onSuccess(data, raw);
            }
        });
    }
}
