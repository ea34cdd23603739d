/*
 * Stand-in for the QuickSet SDK's listener types.
 */
package app.ir.remote;

import app.controller.ControllerCallback;

public class RemoteListeners {
    public interface CommandHolderListener extends ControllerCallback {
    }
}
