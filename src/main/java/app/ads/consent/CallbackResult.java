/*
 * Result holder passed to AdResultListener: success and complete flags plus an optional payload,
 * such as the MobileAds InitializationStatus.
 */
package app.ads.consent;

public class CallbackResult {

    public Object value;
    public boolean success, complete;

    public CallbackResult(boolean success, boolean complete, Object value) {
        this.success = success;
        this.complete = complete;
        this.value = value;
    }
}
