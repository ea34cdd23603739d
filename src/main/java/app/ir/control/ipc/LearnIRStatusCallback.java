/*
 * Binder stub for learning-status notifications from the remote service. Transaction 1 reads a
 * status value and casts the owning ControllerListener's controller callback to
 * CommandHolderListener. Transaction 2 reads a new state. Both return true as handled. The stub
 * must also be a ControllerListener, because transaction 1 casts this to that type.
 */
package app.ir.control.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.controller.ControllerCallback;
import app.controller.RemoteController.ControllerListener;
import app.ir.remote.RemoteListeners.CommandHolderListener;

import java.util.Objects;

public interface LearnIRStatusCallback extends IInterface {

    abstract class LearnIRStatusCallbackStub extends Binder implements LearnIRStatusCallback {

        public LearnIRStatusCallbackStub() {
            this.attachInterface(this, "com.uei.control.ILearnIRStatusCallback");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface("com.uei.control.ILearnIRStatusCallback");
                    int status = data.readInt();
                    ControllerListener listener = ((ControllerListener) this);
                    ControllerCallback cb = listener.controller
                            .callback;
                    // Throws NullPointerException when the controller has no callback, and
                    // ClassCastException when the callback is not a CommandHolderListener.
                    Objects.requireNonNull((CommandHolderListener) cb);
                    return true;
                case 2:
                    data.enforceInterface("com.uei.control.ILearnIRStatusCallback");
                    int newState = data.readInt();
                    return true;
                // Returns the descriptor string registered in the constructor.
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.uei.control.ILearnIRStatusCallback");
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
