/*
 * Stand-in for the QuickSet SDK's status poller: re-reads the controller's status every second
 * while it polls.
 */
package app.controller;

import android.os.RemoteException;

public class PollingThread extends Thread {
    public final RemoteController controller;

    public PollingThread(RemoteController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        try {
            while (controller.polling) {
                controller.status = controller.queryStatus();
                Thread.sleep(1000L);
            }
        } catch (RemoteException | InterruptedException e) {
            controller.polling = false;
        }
    }
}
