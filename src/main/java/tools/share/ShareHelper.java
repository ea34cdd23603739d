/*
 * Builds one plain-text send intent and wraps it in the system chooser, titled "Share to".
 */
package tools.share;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares text with the app's store link through the system chooser, as the main screen's share
 * item does.
 */
public class ShareHelper {
    public static void share(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The text is the caller's message, a blank line, then the store link built from the
        // running package's name.
        intent.putExtra(Intent.EXTRA_TEXT, text + "\n\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, "Share to"));
    }
}
