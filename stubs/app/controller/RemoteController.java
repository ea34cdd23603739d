/*
 * Stand-in for the QuickSet SDK's controller: the control service's status, polled once the
 * setup service says it is ready. Without the service every query answers 1 (not ready).
 */
package app.controller;

import android.os.RemoteException;

import app.ir.control.ipc.IControlProxy;
import app.ir.control.ipc.ISetupReadyCallback;
import app.ir.control.ipc.LearnIRStatusCallback;

public class RemoteController {
    public ControllerCallback callback;
    public IControlProxy control;
    public int status = 1;
    public volatile boolean polling;
    public final Notifier notifier = new Notifier();
    public final Object token = new Object();

    public void prepare() throws RemoteException {
        if (control != null) control.setCallback(null);
    }

    public int queryStatus() throws RemoteException {
        return control == null ? 1 : control.getStatus();
    }

    /** Wakes whoever waits on the controller's token. */
    public static class Notifier {
        public void dispatch(Object token) {
            synchronized (token) {
                token.notifyAll();
            }
        }
    }

    public static class ControllerSetupListener extends ISetupReadyCallback.SetupReadyCallbackStub {
        public final RemoteController controller;

        public ControllerSetupListener(RemoteController controller) {
            this.controller = controller;
        }
    }

    public static class ControllerListener extends LearnIRStatusCallback.LearnIRStatusCallbackStub {
        public final RemoteController controller;

        public ControllerListener(RemoteController controller) {
            this.controller = controller;
        }
    }
}
