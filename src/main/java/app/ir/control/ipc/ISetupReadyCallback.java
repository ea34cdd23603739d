/*
 * Receives the setup service's ready notification as an incoming Binder call and brings the
 * controller online. The stub registers itself under the callback descriptor. On transaction 1 it
 * reads the ready state and converts it with CommandUtil.toStatusCode. It then prepares the
 * RemoteController, stores its queried status, sets polling, dispatches the controller's token and
 * starts a PollingThread. The stub must also be a ControllerSetupListener, because onTransact
 * casts this to that type to reach the controller.
 */
package app.ir.control.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.controller.ControllerCallback;
import app.controller.PollingThread;
import app.controller.RemoteController;
import app.controller.RemoteController.ControllerSetupListener;
import app.util.CommandUtil;
import app.ir.remote.RemoteListeners.CommandHolderListener;

import java.util.Objects;

public interface ISetupReadyCallback extends IInterface {

    abstract class SetupReadyCallbackStub extends Binder implements ISetupReadyCallback {

        public SetupReadyCallbackStub() {
            // Attaching the interface lets queryLocalInterface return this object to in-process
            // callers that use the same descriptor.
            this.attachInterface(this, "com.uei.control.ISetupReadyCallback");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    // Throws SecurityException if the caller's interface token does not match,
                    // before any data is read.
                    data.enforceInterface("com.uei.control.ISetupReadyCallback");
                    int readyState = data.readInt();
                    ControllerSetupListener listener = (ControllerSetupListener) this;
                    try {
                        int status = CommandUtil.toStatusCode(readyState);
                        RemoteController controller = listener.controller;
                        ControllerCallback callback = controller.callback;
                        if (callback != null && status != 0) {
                            CommandHolderListener holderListener = (CommandHolderListener) callback;
                        }
                        // Setup is ready: prepare the controller, read its status and start polling
                        controller.prepare();
                        listener.controller.status = listener.controller.queryStatus();
                        listener.controller.polling = true;
                        listener.controller.notifier.dispatch(listener.controller.token);
                        Objects.requireNonNull(listener.controller);
                        new PollingThread(listener.controller).start();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    return true;
                // Answers descriptor queries with the same string that was passed to
                // attachInterface.
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.uei.control.ISetupReadyCallback");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
