/*
 * Exposes the shared _DeprecatedOkio and _DeprecatedUtf8 instances through static getters, each
 * held in a static field set when this class loads.
 */
package okio;

import androidx.annotation.NonNull;

public final class _DeprecatedUpgrade {
    
    @NonNull
    private static final _DeprecatedOkio Okio = _DeprecatedOkio.INSTANCE;
    
    @NonNull
    private static final _DeprecatedUtf8 Utf8 = _DeprecatedUtf8.INSTANCE;
    
    @NonNull
    public static final _DeprecatedOkio getOkio() {
        return Okio;
    }
    
    @NonNull
    public static final _DeprecatedUtf8 getUtf8() {
        return Utf8;
    }
}
