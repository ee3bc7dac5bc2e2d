/*
 * Decides where links clicked in the WebView go: a URL with the same scheme, host and port as the
 * configured server URL loads in place, and any other URL is handed to an outside app through an
 * ACTION_VIEW intent. shouldOverrideUrlLoading always returns true, so the WebView never follows a
 * link by itself.
 */
package fenladex.xwms.hd.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.ApiPaths;
import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.Nullable;

public final class VerifyWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(@Nullable WebView webView, @Nullable String str) {
        // With a null WebView nothing loads, yet true is still returned, so the navigation is
        // dropped.
        if (webView != null) {
            // A null URL throws here instead of being passed to Uri.parse.
            Intrinsics.checkNotNull(str);
            if (isServerUrl(str)) {
                webView.loadUrl(str);
            } else {
                openExternally(webView, str);
            }
        }
        return true;
    }

    private static boolean isServerUrl(String url) {
        Uri target = Uri.parse(url);
        Uri server = Uri.parse(ApiPaths.INSTANCE.getServerUrl());
        return target.getScheme() != null && target.getScheme().equalsIgnoreCase(server.getScheme())
                && target.getHost() != null && target.getHost().equalsIgnoreCase(server.getHost())
                && target.getPort() == server.getPort();
    }

    private static void openExternally(WebView webView, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // NEW_TASK lets the intent start from the WebView's context even when that context is
            // not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            webView.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no application can handle this link
        }
    }
}
