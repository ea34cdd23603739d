/*
 * Stand-in for the ad layer's app-lifecycle listener.
 */
package app.lifecycle;

public interface AppLifecycleListener {
    void onStart();

    void onForeground();

    void onIdle();

    void onBackground();

    void onPause();

    void onResume();
}
