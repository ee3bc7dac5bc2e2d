/*
 * Shows the server's login page in a WebView. onViewReady keeps the WebView from the layout named
 * by getLayoutId. onLazyInit then sets up the WebView, installs VerifyWebViewClient and a JsBridge
 * that page script can call, and loads the page. Each step checks the WebView for null first, so
 * onLazyInit does nothing if no WebView was found.
 */
package fenladex.xwms.hd.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import fenladex.warehouse.handheld.ResourceIds;
import fenladex.xwms.hd.base.SupportFragment;

import unnamed.ApiPaths;
import kotlin.jvm.internal.Intrinsics;
import unnamed.JsBridge;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public final class VerifyFragment extends SupportFragment {

    /**
     * Stays null until onViewReady finds it, and stays null if the layout has no view with this
     * id; every use in onLazyInit checks for that.
     */
    @Nullable
    public WebView webView;

    @Override
    public void onViewReady(@NonNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The cast assumes the view with this id in the view_webview layout is a WebView.
        webView = (WebView) view.findViewById(ResourceIds.IdRes.webView);
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutRes2.view_webview;
    }

    @Override
    public void onLazyInit() {
        WebSettings settings;
        WebSettings settings2;
        WebSettings settings3;
        WebSettings settings4;
        WebSettings settings5;
        WebSettings settings6;
        WebSettings settings7;
        WebSettings settings8;
        WebSettings settings9;
        WebView webView = this.webView;
        // JavaScript has to be on, or the page's scripts could not reach the bridge added below.
        if (webView != null && (settings9 = webView.getSettings()) != null) {
            settings9.setJavaScriptEnabled(true);
        }
        WebView webView2 = this.webView;
        if (webView2 != null && (settings8 = webView2.getSettings()) != null) {
            settings8.setUseWideViewPort(true);
        }
        WebView webView3 = this.webView;
        if (webView3 != null && (settings7 = webView3.getSettings()) != null) {
            settings7.setLoadWithOverviewMode(true);
        }
        WebView webView4 = this.webView;
        if (webView4 != null && (settings6 = webView4.getSettings()) != null) {
            settings6.setSupportZoom(false);
        }
        WebView webView5 = this.webView;
        if (webView5 != null && (settings5 = webView5.getSettings()) != null) {
            settings5.setBuiltInZoomControls(false);
        }
        WebView webView6 = this.webView;
        if (webView6 != null && (settings4 = webView6.getSettings()) != null) {
            settings4.setDisplayZoomControls(true);
        }
        WebView webView7 = this.webView;
        if (webView7 != null && (settings3 = webView7.getSettings()) != null) {
            // 2 is WebSettings.LOAD_NO_CACHE, so the login page is fetched from the network each
            // time instead of from the cache.
            settings3.setCacheMode(2);
        }
        WebView webView8 = this.webView;
        if (webView8 != null && (settings2 = webView8.getSettings()) != null) {
            settings2.setAllowFileAccess(false);
        }
        WebView webView9 = this.webView;
        if (webView9 != null && (settings = webView9.getSettings()) != null) {
            settings.setLoadsImagesAutomatically(true);
        }
        WebView webView10 = this.webView;
        WebSettings settings10 = webView10 != null ? webView10.getSettings() : null;
        if (settings10 != null) {
            settings10.setDefaultTextEncodingName("utf-8");
        }
        WebView webView11 = this.webView;
        if (webView11 != null) {
            // Link clicks go through VerifyWebViewClient, which keeps server pages in this WebView
            // and sends other links to an outside app.
            webView11.setWebViewClient(new VerifyWebViewClient());
        }
        WebView webView12 = this.webView;
        if (webView12 != null) {
            // Page script reaches this JsBridge instance as the global object named
            // js2JavaInterface, so the page must use exactly this name.
            webView12.addJavascriptInterface(new JsBridge(), "js2JavaInterface");
        }
        WebView webView13 = this.webView;
        if (webView13 != null) {
            // Plain concatenation adds no separator, so the server URL must end with '/' for the
            // page name to be appended as a path segment.
            webView13.loadUrl(ApiPaths.INSTANCE.getServerUrl() + "RfLoginPage.html");
        }
    }
}
