/*
 * Client-side wrapper for a remote setup service, built the same way as the control proxy. Each
 * method writes the setup interface token and any arguments, transacts with its own code, checks
 * for a remote exception and reads the reply. Errors are printed and replaced with fallbacks:
 * false from authenticate, 1 from getSetupState and -1 from getTimestamp. These fallbacks are
 * returned both after an exception and when no binder is set. The ready-callback methods send the
 * callback object itself as a binder, so the service can call back into it.
 */
package app.ir.control.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class ISetupProxy {
    public IBinder remote = null;
    public ISetupProxy(IBinder binder) {
        this.remote = binder;
    }

    public boolean authenticate(String s) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if (this.remote != null) {
            try {
                _data.writeInterfaceToken("com.uei.control.ISetup");
                _data.writeString(s);
                this.remote.transact(1, _data, _reply, 0);
                _reply.readException();

                // The reply carries the boolean as an int; any nonzero value counts as success, so
                // 0 gives false and 1 or 5 gives true.
                return (_reply.readInt() != 0);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                _reply.recycle();
                _data.recycle();
            }
            return false;
        }
        return false;
    }

    public int getSetupState() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if (this.remote != null) {
            try {
                _data.writeInterfaceToken("com.uei.control.ISetup");
                this.remote.transact(22, _data, _reply, 0);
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

    public long getTimestamp() throws RemoteException {
        // Starts at -1, the same value the failure paths below return.
        long l = -1L;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if (this.remote != null) {
            try {
                _data.writeInterfaceToken( "com.uei.control.ISetup");
                this.remote.transact(4, _data, _reply, 0);
                _reply.readException();
                // The timestamp is read as a long directly after the exception header that
                // readException consumed.
                l = _reply.readLong();
                return l;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                _reply.recycle();
                _data.recycle();
            }
            return -1L;
        }
        return -1L;
    }

    public void registerReadyCallback(ISetupReadyCallback cb) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if (this.remote != null) {
            try {
                _data.writeInterfaceToken("com.uei.control.ISetup");
                // The cast requires the callback to be a SetupReadyCallbackStub, which is itself a
                // Binder. A callback of any other type throws ClassCastException, and the catch
                // below prints it.
                ISetupReadyCallback.SetupReadyCallbackStub iSetupReadyCallbackStub = null;
                if (cb != null) {
                    iSetupReadyCallbackStub = (ISetupReadyCallback.SetupReadyCallbackStub)cb;
                }
                // A null callback is written as a null binder.
                _data.writeStrongBinder(iSetupReadyCallbackStub);
                this.remote.transact(26, _data, _reply, 0);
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

    public void unregisterReadyCallback(ISetupReadyCallback cb) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        if (this.remote != null) {
            try {
                _data.writeInterfaceToken("com.uei.control.ISetup");
                ISetupReadyCallback.SetupReadyCallbackStub iSetupReadyCallbackStub = null;
                if (cb != null) {
                    iSetupReadyCallbackStub = (ISetupReadyCallback.SetupReadyCallbackStub) cb;
                }
                // Sent in the same form as in registerReadyCallback, but with transaction 27
                // instead of 26.
                _data.writeStrongBinder(iSetupReadyCallbackStub);
                this.remote.transact(27, _data, _reply, 0);
                _reply.readException();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }
    }
}
