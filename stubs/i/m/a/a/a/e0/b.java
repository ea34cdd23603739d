/*
 * Stand-in for the ad SDK's obfuscated load failure: a is the error, if any.
 */
package i.m.a.a.a.e0;

public class b {
    public final Object a;

    public b(Object error) {
        a = error;
    }
}
