/*
 * Stand-in for the ad layer's show event.
 */
package app.ads.base;

public class AdEvent {
    public final int code;

    public AdEvent(int code) {
        this.code = code;
    }
}
