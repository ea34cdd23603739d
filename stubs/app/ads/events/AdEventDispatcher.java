/*
 * Stand-in for the ad layer's event dispatcher: nobody listens, so events go nowhere.
 */
package app.ads.events;

public class AdEventDispatcher {
    public static final AdEventDispatcher instance = new AdEventDispatcher();

    public void dispatch(Object source, Object event) {
    }
}
