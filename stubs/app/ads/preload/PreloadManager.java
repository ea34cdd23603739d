/*
 * Stand-in for the ad layer's preloader: nothing is preloaded, the follow-up runs at once.
 */
package app.ads.preload;

public class PreloadManager {
    public static final PreloadManager instance = new PreloadManager();

    public void preload(Runnable then) {
        then.run();
    }
}
