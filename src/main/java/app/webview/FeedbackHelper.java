/*
 * Starts one mail intent and quietly handles the case where no app can take it.
 */
package app.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Feedback goes out as an e-mail: the user's mail app opens with text as the subject.
 */
public class FeedbackHelper {
    public static void sendFeedback(Activity activity, String text) {
        // ACTION_SENDTO with a bare mailto: URI offers only mail apps and leaves the recipient
        // empty. If none is installed, the exception is only logged.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, text);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
