/*
 * Stand-in for the ad SDK's obfuscated load result: a is the loaded value.
 */
package i.m.a.a.a.e0;

public class a<T> {
    public final T a;

    public a(T value) {
        a = value;
    }
}
