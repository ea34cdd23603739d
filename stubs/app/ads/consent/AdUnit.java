/*
 * Stand-in for the mediation layer's ad unit: an ad unit id with its load state and timestamps.
 */
package app.ads.consent;

public class AdUnit {
    public String adUnitId;
    /** The id a load request uses; the same ad unit id. */
    public String adId;
    /** 0 loading, 1 loaded, 2 failed; -1 never loaded. */
    public int state = -1;
    public long time;
    public long loadTime;
    public long loadedAt;
    public long requestedAt;
    public long expirationMillis;
    public long timeout;

    public AdUnit(String adUnitId) {
        this.adUnitId = adUnitId;
        this.adId = adUnitId;
    }

    public void setState(int state) {
        this.state = state;
        time = System.currentTimeMillis();
    }

    public void modifyState(int state) {
        setState(state);
    }
}
