/*
 * Stand-in for the ad SDK's load event: a code and a message.
 */
package sdk.ads.result;

public class AdEvent {
    public final int code;
    public final String message;

    public AdEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static AdEvent noFill() {
        return new AdEvent(3, "No fill.");
    }
}
