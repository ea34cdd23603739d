/*
 * Ties a ContextWebView's life to a dialog. When the dialog is dismissed, the web view is
 * destroyed, and then an optional outer dismiss listener is called with the same dialog.
 */
package app.webview;

import android.content.DialogInterface;
import android.webkit.WebView;

public final class DestroyOnDismissListener implements DialogInterface.OnDismissListener {

    public final ContextWebView webView;
    public final DialogInterface.OnDismissListener dismissListener;

    public DestroyOnDismissListener(ContextWebView webView, DialogInterface.OnDismissListener dismissListener) {
        this.webView = webView;
        this.dismissListener = dismissListener;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        destroyAndCallDismissListener(webView, dialog, dismissListener);
    }

    private static void destroyAndCallDismissListener(WebView webView, DialogInterface dialog,
                                                      DialogInterface.OnDismissListener dismissListener) {
        // Destroyed before the outer listener runs, so that listener must not use this web view.
        webView.destroy();

        // Call the external OnDismissListener.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }
}
