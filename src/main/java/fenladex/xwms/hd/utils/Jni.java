/*
 * Loads native library "jni" on first use and passes the app's language code, from the first
 * configured locale on API 24+ or the single locale field before, to native get.
 */
package fenladex.xwms.hd.utils;

import android.os.Build;

import fenladex.xwms.hd.global.WmsApplication;

public class Jni {
    static {
        System.loadLibrary("jni");
    }

    public static String getAppLanguage() {
        String language;
        if (Build.VERSION.SDK_INT >= 24) {
            language = WmsApplication.instance.getResources().getConfiguration().getLocales().get(0).getLanguage();
        } else {
            language = WmsApplication.instance.getResources().getConfiguration().locale.getLanguage();
        }
        return get(language);
    }

    private static native String get(String str);
}
