/*
 * Builds an OkHttp POST whose body is a non-empty string sent as UTF-8 plain text. The body is
 * fixed in the constructor; url and tag set inherited fields and return this for chaining, and
 * buildRequest prefixes any path lacking an http or https scheme with the configured server URL.
 */
package unnamed;

import android.text.TextUtils;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PlainTextPostRequest extends FluentRequest<PlainTextPostRequest> {

    public String body;

    public PlainTextPostRequest(String str) {
        // Null or empty input fails at construction with AssertionError, so an empty body is
        // caught before any request is built.
        if (TextUtils.isEmpty(str)) {
            throw new AssertionError("str cant be null");
        }
        this.body = str;
    }

    @Override
    public PlainTextPostRequest url(String url) {
        this.url = url;
        return this;
    }

    @Override
    public PlainTextPostRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public okhttp3.Request buildRequest() throws Throwable {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain;charset=utf-8"), body);
        prepare();
        String url = getPath();
        if (!(url.startsWith("http://") || url.startsWith("https://"))) {
            url = ApiPaths.INSTANCE.getServerUrl() + url;
        }
        Request.Builder requestBuilder = builder.url(url);
        requestBuilder = requestBuilder.url(url);
        return requestBuilder.post(requestBody).build();
    }
}
