/*
 * OkHttp interceptor that passes each request down the chain unchanged and returns the response as
 * received; the shared INSTANCE holds no state.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import kotlin.jvm.internal.Intrinsics;

public final class PassThroughInterceptor implements Interceptor {

    @NonNull
    public static final PassThroughInterceptor INSTANCE = new PassThroughInterceptor();

    @Override
    @NonNull
    public Response intercept(@NonNull Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        return chain.proceed(chain.request());
    }
}
