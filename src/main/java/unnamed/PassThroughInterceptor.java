package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import kotlin.jvm.internal.Intrinsics;

public final class PassThroughInterceptor implements Interceptor {

    @NonNull2
    public static final PassThroughInterceptor INSTANCE = new PassThroughInterceptor();

    @Override
    @NonNull2
    public Response intercept(@NonNull2 Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        return chain.proceed(chain.request());
    }
}
