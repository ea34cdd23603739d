/*
 * Stand-in for LG's QuickSet SDK, a part of LG devices that this machine lacks. It binds to the
 * QuickSet IR and setup services of the SDK package; once the IR service is connected the
 * caller hears that the SDK is available. The services themselves are plain stand-ins: the IR
 * service keeps what it was asked to send and answers with its result code.
 */
package app.ir.quickset;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import app.ir.control.ipc.ISetupReadyCallback;

public class QuickSetSdk {
    public static String packageName;
    public Context context;
    public ControllerCallback callback;
    /** The IR service's last answer: 0 sent, 18 refused by the device policy. */
    public int lastResult;
    public IrService irService;
    public SetupService setupService;
    public ISetupReadyCallback setupCallback;
    public Object irCallback = new Object();
    public boolean irBound;
    public boolean setupBound;

    public final ServiceConnection irConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            irService = new IrService();
            if (callback != null) callback.onSDKAvailable(true, "QuickSet IR service connected");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            irService = null;
            if (callback != null) callback.onSDKAvailable(false, "QuickSet IR service disconnected");
        }
    };

    public final ServiceConnection setupConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            setupService = new SetupService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            setupService = null;
        }
    };

    /** Hears the QuickSet app being removed or changed. */
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (callback != null) callback.onSDKAvailable(false, intent.getAction());
        }
    };

    public QuickSetSdk(Context context, ControllerCallback callback) {
        this.context = context;
        this.callback = callback;
        irBound = context.bindService(new Intent("com.uei.control.Service").setPackage(packageName), irConnection, Context.BIND_AUTO_CREATE);
        setupBound = context.bindService(new Intent("com.uei.control.ISetup").setPackage(packageName), setupConnection, Context.BIND_AUTO_CREATE);
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        context.registerReceiver(receiver, filter);
    }

    public boolean isSetupConnected() {
        return setupService != null;
    }

    public void resetSetupService() {
        setupService = null;
    }

    public void unregisterIrCallback(Object callback) throws RemoteException {
        if (irService != null) irService.callback = null;
    }

    /** The QuickSet IR service. */
    public static class IrService {
        public Object callback;
        public int lastFrequency;
        public int[] lastPattern;
        /** What the device answers to a transmit. */
        public int result;

        public int transmit(int carrierFrequency, int[] pattern) throws RemoteException {
            lastFrequency = carrierFrequency;
            lastPattern = pattern;
            return result;
        }
    }

    /** The QuickSet setup service. */
    public static class SetupService {
        public ISetupReadyCallback callback;

        public void unregisterCallback(ISetupReadyCallback callback) throws RemoteException {
            if (this.callback == callback) this.callback = null;
        }
    }
}
