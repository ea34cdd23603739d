/*
 * Binder interface that adds nothing to IInterface; it is the callback type passed to
 * IControlProxy.setCallback.
 */
package app.ir.control.ipc;

import android.os.IInterface;

public interface IControl extends IInterface {}
