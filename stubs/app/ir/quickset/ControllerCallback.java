/*
 * Stand-in for the QuickSet SDK's availability callback.
 */
package app.ir.quickset;

public interface ControllerCallback {
    void onSDKAvailable(boolean available, String message);
}
