/*
 * Stand-in for the ad runtime's application context type; the ad application base is one.
 */
package runtime.ads;

public interface AppContext {
}
