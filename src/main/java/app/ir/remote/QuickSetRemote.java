/*
 * Sends IR patterns through a vendor remote SDK. acquire checks that the remote app is installed
 * and enabled, asking a system app service to download or enable it otherwise, then resolves the
 * SDK package and creates a QuickSetSdk. transmit sends only after the SDK callback has set bound.
 * release unregisters callbacks, unbinds both services and clears the SDK's references. sdk and
 * bound are the shared state, and acquire does nothing while sdk is set.
 */
package app.ir.remote;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.RemoteException;
import android.text.Html;
import android.widget.Toast;

import app.ir.control.ipc.ISetupReadyCallback;
import app.ir.quickset.ControllerCallback;
import app.ir.quickset.PositiveButtonListener;
import app.ir.quickset.QuickSetPackages;
import app.ir.quickset.QuickSetSdk;
import app.util.CommandUtil;

import java.util.List;

public class QuickSetRemote extends RemoteController {
    public QuickSetSdk sdk;
    /**
     * Set only from the SDK's onSDKAvailable callback and cleared by release; transmit checks it
     * together with sdk.
     */
    public boolean bound;

    public QuickSetRemote(Context context) {
        super(context);
    }

    @Override
    public void transmit(int carrierFrequency, int[] pattern) {
        // Reads the field into a local so the null check and the calls below all use one
        // reference.
        QuickSetSdk sdk = this.sdk;
        if (sdk != null && bound) {
            try {
                // 18: blocked by a device policy, show the remote app's policy message
                if ((sdk.lastResult = CommandUtil.toResultCode(sdk.irService.transmit(carrierFrequency, pattern))) == 18) {
                    PackageManager packageManager = sdk.context.getPackageManager();
                    Resources resources = null;
                    try {
                        // The message comes from the remote app's own resources and is looked up
                        // by name. A missing package, an identifier of 0 or a missing string shows
                        // nothing.
                        resources = packageManager.getResourcesForApplication("com.lge.qremote");
                    } catch (PackageManager.NameNotFoundException e) {
                        // remote app not installed, no message to show
                    }
                    if (resources != null) {
                        int identifier = resources.getIdentifier("ir_3rdapp_mdm_policy", "string", "com.lge.qremote");
                        if (identifier != 0) {
                            try {
                                String message = resources.getString(identifier);
                                if (message != null) {
                                    Toast.makeText(sdk.context, message, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Resources.NotFoundException e) {
                                // message resource missing
                            }
                        }
                    }
                }
            } catch (RemoteException e) {
                // A failed IPC call is recorded as result code 1 and logged instead of propagating
                // to the caller.
                sdk.lastResult = 1;
                e.printStackTrace();
            }
        }

    }

    @Override
    public void release() {
        // Cleared before teardown so no transmit uses the services being released.
        bound = false;
        QuickSetSdk sdk = this.sdk;
        if (sdk != null) {
            try {
                // Callbacks are unregistered while the services are still bound. A RemoteException
                // here is logged and teardown continues.
                if (sdk.irService != null) {
                    sdk.unregisterIrCallback(sdk.irCallback);
                }
                if (sdk.setupService != null) {
                    ISetupReadyCallback setupCallback = sdk.setupCallback;
                    if (sdk.isSetupConnected()) {
                        sdk.setupService.unregisterCallback(setupCallback);
                    }
                    sdk.resetSetupService();
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // Both connections are unbound and their service references nulled whether or not
            // unregistering succeeded.
            sdk.context.unbindService(sdk.irConnection);
            sdk.irBound = false;
            sdk.irService = null;
            sdk.context.unbindService(sdk.setupConnection);
            sdk.setupBound = false;
            sdk.setupService = null;
            Context sdkContext = sdk.context;
            if (sdkContext != null) {
                sdkContext.unregisterReceiver(sdk.receiver);
            }
            // With this.sdk cleared, a later acquire builds a fresh QuickSetSdk.
            sdk.context = null;
            sdk.callback = null;
            this.sdk = null;
        }
    }

    @Override
    public void acquire() {
        // Only one SDK exists at a time. After release, or after a check below fails, sdk is null
        // and the next call repeats every check.
        if (sdk == null) {
            Context context = this.context;
            ControllerCallback callback = new ControllerCallback() {
                @Override
                public void onSDKAvailable(boolean available, String message) {
                    // The only place bound becomes true; transmit stays a no-op until the SDK
                    // reports it is available.
                    bound = available;
                }
            };
            PackageManager packageManager = context.getPackageManager();
            boolean canBind = true;
            boolean remoteInstalled = false;
            try {
                // getPackageInfo throws when the package is absent, so reaching the next line
                // means the remote app is installed.
                packageManager.getPackageInfo("com.lge.qremote", 0);
                remoteInstalled = true;
            } catch (PackageManager.NameNotFoundException e) {
                // remote app not installed
            }
            // When the app is missing, or disabled below, a request is sent and no SDK is created
            // in this call. acquire must be called again once the app is ready.
            if (!remoteInstalled) {
                // ask the LG app service to download the remote app
                Intent intent = new Intent("com.lge.appbox.commonservice.update");
                intent.setComponent(new ComponentName("com.lge.appbox.client",
                        "com.lge.appbox.service.AppBoxCommonService"));
                intent.putExtra("packagename", "com.lge.qremote");
                intent.putExtra("type", "download");
                context.startService(intent);
                canBind = false;
            } else {
                PackageManager appPackageManager = context.getPackageManager();
                boolean remoteDisabled;
                try {
                    remoteDisabled = !appPackageManager.getApplicationInfo("com.lge.qremote", 0).enabled;
                } catch (PackageManager.NameNotFoundException e) {
                    // If the app disappears between the two lookups, it is treated as enabled and
                    // the flow continues to the SDK package check.
                    remoteDisabled = false;
                }
                if (remoteDisabled) {
                    // ask the LG app service to enable the remote app
                    Intent intent = new Intent("com.lge.appbox.commonservice.update");
                    intent.setComponent(new ComponentName("com.lge.appbox.client",
                            "com.lge.appbox.service.AppBoxCommonService"));
                    intent.putExtra("packagename", "com.lge.qremote");
                    intent.putExtra("type", "enable");
                    context.startService(intent);
                    canBind = false;
                } else {
                    // The resolved SDK package is cached in static QuickSetPackages fields and
                    // shared by every instance.
                    String sdkPackage = QuickSetPackages.resolvedPackage;
                    if (sdkPackage == null) {
                        PackageManager sdkPackageManager = context.getPackageManager();
                        // stays true unless the package scan fails
                        boolean scanned = true;
                        if (sdkPackageManager != null) {
                            try {
                                List<PackageInfo> installedPackages = sdkPackageManager.getInstalledPackages(PackageManager.GET_SERVICES);
                                if (installedPackages != null) {
                                    // The first installed package whose name starts with the SDK
                                    // prefix wins, so names with a suffix after the prefix also
                                    // match.
                                    for (PackageInfo info : installedPackages) {
                                        if (info.packageName.startsWith("com.uei.lg.quicksetsdk")) {
                                            QuickSetPackages.installedPackage = info.packageName;
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // Any exception from the scan selects the fallback package name
                                // below instead of the scan result.
                                scanned = false;
                            }
                        }
                        // For example, a clean scan with no matching package leaves
                        // resolvedPackage null, which leads to the not-installed dialog, and the
                        // next acquire scans again. A scan that throws gives the bare prefix name,
                        // and binding is attempted.
                        if (scanned) {
                            QuickSetPackages.resolvedPackage = QuickSetPackages.installedPackage;
                        } else {
                            QuickSetPackages.resolvedPackage = "com.uei.lg.quicksetsdk";
                        }
                        sdkPackage = QuickSetPackages.resolvedPackage;
                    }
                    QuickSetSdk.packageName = sdkPackage;
                    // A null package means no SDK was found. A non-cancelable dialog titled with
                    // the device model is shown and no SDK is created.
                    if (sdkPackage == null) {
                        String model = Build.MODEL;
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle(model);
                        builder.setMessage(Html.fromHtml("<b>QuickSetSDK is not installed</b>")).setCancelable(false)
                                .setPositiveButton(Html.fromHtml("<b>OK</b>"), new PositiveButtonListener());
                        builder.create().show();
                        canBind = false;
                    }
                }
            }
            // The callback passed here is the one that later sets bound.
            sdk = canBind ? new QuickSetSdk(context, callback) : null;
        }
    }

}
