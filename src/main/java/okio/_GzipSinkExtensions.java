/*
 * Wraps the given Sink in a new GzipSink so bytes written to the result reach that sink
 * gzip-compressed; each call makes a new wrapper.
 */
package okio;

import unnamed.Intrinsics;
import androidx.annotation.NonNull;

public final class _GzipSinkExtensions {
    
    @NonNull
    public static final GzipSink gzip(@NonNull Sink $this$gzip) {
        Intrinsics.q($this$gzip, "$this$gzip");
        return new GzipSink($this$gzip);
    }
}
