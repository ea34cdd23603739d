/*
 * Client-side wrapper that sends calls to a remote control service over a Binder. Each method
 * obtains a request Parcel and a reply Parcel, writes the interface token and its arguments, and
 * transacts with a fixed code. It then checks the reply for a remote exception and reads the
 * result. Once a call is attempted, both Parcels are recycled in finally. Failures are printed
 * rather than thrown, so the int queries give callers the fallback 1.
 */
package app.ir.control.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class IControlProxy {
    public IBinder remote = null;
    /**
     * The binder may be null; each method then skips the transaction and returns its fallback.
     */
    public IControlProxy(IBinder binder) {
        this.remote = binder;
    }

    public void setCallback(IControl cb) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if (this.remote != null) {
            try {
                _data.writeInterfaceToken( "com.uei.control.IControl");
                // The callback's binder, or null when there is no callback
                _data.writeStrongBinder(cb != null ? cb.asBinder() : null);
                // Flag 0 makes the transaction synchronous, so the reply is filled before
                // readException reads it.
                this.remote.transact(11, _data, _reply, 0);
                _reply.readException();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                _reply.recycle();
                _data.recycle();
            }
            return;
        }
    }

    public int queryValues(int type, int[] query) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if (this.remote != null) {
            try {
                _data.writeInterfaceToken("com.uei.control.IControl");
                _data.writeInt(type);
                _data.writeIntArray(query);
                this.remote.transact(16, _data, _reply, 0);
                _reply.readException();
                return _reply.readInt();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                _reply.recycle();
                _data.recycle();
            }
            // Reached only after an exception is caught; 1 is also returned below when there is no
            // binder.
            return 1;
        }
        return 1;
    }

    public int getStatus() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if (this.remote != null) {
            try {
                _data.writeInterfaceToken( "com.uei.control.IControl");
                this.remote.transact(4, _data, _reply, 0);
                _reply.readException();
                return _reply.readInt();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                _reply.recycle();
                _data.recycle();
            }
            return 1;
        }
        return 1;
    }
}
