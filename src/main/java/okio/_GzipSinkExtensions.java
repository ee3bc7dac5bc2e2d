package okio;

import unnamed.Intrinsics;
import unnamed.NonNull2;

public final class _GzipSinkExtensions {
    
    /**
     * Wraps the given sink; writes go through gzip compression before reaching it.
     */
    @NonNull2
    public static final GzipSink gzip(@NonNull2 Sink $this$gzip) {
        Intrinsics.q($this$gzip, "$this$gzip");
        return new GzipSink($this$gzip);
    }
}
