/*
 * Stand-in for the ad layer's app-open load result.
 */
package app.ads.load;

public class AppOpenLoadResult {
    public final AppOpenLoadData data;

    public AppOpenLoadResult(AppOpenLoadData data) {
        this.data = data;
    }
}
