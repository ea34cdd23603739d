/*
 * Sends IR patterns through the platform ConsumerIrManager, which acquire fetches lazily and
 * release drops.
 */
package app.ir.remote;

import android.content.Context;
import android.hardware.ConsumerIrManager;

public class ConsumerIrRemote extends RemoteController {
    public ConsumerIrManager irManager;

    public ConsumerIrRemote(Context context) {
        super(context);
    }

    @Override
    public void transmit(int carrierFrequency, int[] pattern) {
        // Calls made before acquire, after release, or on a device without an emitter are silently
        // ignored.
        if (irManager != null && irManager.hasIrEmitter()) {
            irManager.transmit(carrierFrequency, pattern);
        }
    }

    @Override
    public void release() {
        irManager = null;
    }

    @Override
    public void acquire() {
        if (irManager == null)
            irManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
    }

}
