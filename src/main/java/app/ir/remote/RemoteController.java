/*
 * Base for IR senders with an acquire, transmit and release lifecycle. getInstance creates a
 * QuickSetRemote when the manufacturer check below matches and a ConsumerIrRemote otherwise, and
 * it caches that single instance in CommandUtil.remoteController.
 */
package app.ir.remote;

import android.content.Context;
import android.os.Build;

import app.util.CommandUtil;

public abstract class RemoteController {
    public Context context;

    public RemoteController(Context context) {
        this.context = context;
    }

    public static RemoteController getInstance(Context context) {
        if (CommandUtil.remoteController == null) {
            // The cached instance outlives its callers, so it keeps the application context rather
            // than the one passed in.
            context = context.getApplicationContext();
            if (RemoteController.isLgPhone()) {
                CommandUtil.remoteController = new QuickSetRemote(context);
            } else {
                CommandUtil.remoteController = new ConsumerIrRemote(context);
            }
        }
        return CommandUtil.remoteController;
    }

    public abstract void acquire();

    public abstract void release();

    public abstract void transmit(int frequency, int[] pattern);

    private static boolean isLgPhone() {
        String manufacturer = Build.MANUFACTURER;

        // Case is ignored, so either manufacturer spelling in any case selects the SDK path.
        if (manufacturer.equalsIgnoreCase("LG") ||
                manufacturer.equalsIgnoreCase("LGE")) {
            return true;
        }

        return false;
    }
}
