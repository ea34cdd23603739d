package app.webview;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.webkit.WebView;

/**
 * Inherits all WebView behaviour; only the construction context depends on API level.
 */
public class ContextWebView extends WebView {
    // Below API 23 the WebView is built on a fresh configuration context instead of the given one
    public ContextWebView(Context context) {
        super(Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                ? context.createConfigurationContext(new Configuration())
                : context);
    }
}
