/*
 * Declares an abstract class whose subclasses must implement a no-argument onFinish hook.
 */
package ads.base;

public abstract class AdTask {
    public abstract void onFinish();
}
