/*
 * Waits until a dialog is shown before loading a URL into its ContextWebView, configuring the
 * view's settings each time onShow runs.
 */
package app.webview;

import android.content.DialogInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class LoadUrlOnShowListener implements DialogInterface.OnShowListener {

    public final ContextWebView webView;
    public final String url;

    public LoadUrlOnShowListener(ContextWebView webView, String url) {
        this.webView = webView;
        this.url = url;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        loadUrl(webView, url);
    }

    private static void loadUrl(WebView webView, String url) {
        // Turns on JavaScript, fits wide pages to the screen with zoom allowed, and bypasses the
        // cache, so every show fetches the page again.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // A plain WebViewClient keeps link navigation inside this web view instead of handing it
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }
}
