/*
 * Finds windows layered over an activity. It uses reflection to read two parallel lists from a
 * hidden window manager object: one of root views and one of their layout params, matched by
 * index. The activity's decor view gives its own index. Other windows are returned if they share
 * its token or its root's token or have none, have a different window id, and are focusable and
 * touch-modal. getCurrentActivity reads the resumed activity from a tracker that must first be
 * assigned to the static field.
 */
package app.activity.tracker;

import android.app.Activity;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;

import app.ads.consent.XorStringDecoder;

import support.reflect.internal.ReflectUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

public class WindowUtils {
    /**
     * Must be assigned before getCurrentActivity is used; while it is null that method returns
     * null.
     */
    public static ActivityTracker tracker;
    public static HashMap<WindowManager.LayoutParams, View> getOverlayWindows(Activity activity) {
        HashMap<WindowManager.LayoutParams, View> overlays = new HashMap<>();
        // With no window there is no decor view or token to compare against, so an empty map is
        // returned.
        if (activity.getWindow() == null) {
            return overlays;
        }
        View decor = activity.getWindow().getDecorView();
        // The decor's window token, matched against each window's params token below.
        IBinder currentToken = decor.getWindowToken();
        ArrayList<View> windowManagerInstances;
        try {
            Field fieldWindows = ReflectUtils.getHiddenClass().getDeclaredField(XorStringDecoder.decode(
                    new byte[] {}, new byte[] {}));
            fieldWindows.setAccessible(true);
            // Entry i in this list belongs to entry i in the params list read next.
            windowManagerInstances = (ArrayList<View>) fieldWindows.get(ReflectUtils.getHiddenInstance());
        } catch (Throwable t) {
            String errMsg = XorStringDecoder.decode(
                    new byte[] {}, new byte[] {});
            // Any reflection failure falls back to an empty list, so indexOf returns -1 and the
            // method returns an empty map.
            windowManagerInstances = new ArrayList<>();
        }
        int root = windowManagerInstances.indexOf(decor);
        ArrayList<WindowManager.LayoutParams> windowManagerParams;
        try {
            Field fieldParams = ReflectUtils.getHiddenClass().getDeclaredField(XorStringDecoder.decode(
                    new byte[] {}, new byte[] {}));
            fieldParams.setAccessible(true);
            windowManagerParams = (ArrayList<WindowManager.LayoutParams>) fieldParams.get(ReflectUtils.getHiddenInstance());
        } catch (Throwable t) {
            String errMsg = XorStringDecoder.decode(
                    new byte[] {}, new byte[] {});
            windowManagerParams = new ArrayList<>();
        }
        // Skips everything when the decor view is not listed (-1) or the params list is too short,
        // e.g. root 2 with only 2 params.
        if (root >= 0 && root < windowManagerParams.size()) {
            // Token of the activity's own window params, used to catch windows attached under it.
            IBinder rootToken = windowManagerParams.get(root).token;
            for (int i = 0; i < windowManagerParams.size(); i++) {
                WindowManager.LayoutParams params = windowManagerParams.get(i);
                IBinder wvToken = params.token;
                // شرط‌های زیر برای تشخیص پنجره‌های Overlay است
                if (i != root && (wvToken == currentToken || wvToken == null || wvToken == rootToken)
                        && (decor.getWindowId() != windowManagerInstances.get(i).getWindowId())
                        && ((params.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0)
                        && ((params.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) == 0)) {
                    // Keys are the params objects; both flag tests passing means the window
                    // neither refuses focus nor lets touches outside it through.
                    overlays.put(params, windowManagerInstances.get(i));
                }
            }
        }
        return overlays;
    }
    public static Activity getCurrentActivity() {
        if (tracker == null) {
            return null;
        }
        // Null when nothing has been resumed yet, the resumed activity was destroyed, or it has
        // been collected.
        return (tracker.resumedActivity != null) ? tracker.resumedActivity.get() : null;
    }
}
