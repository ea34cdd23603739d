/*
 * Stand-in for the ad SDK's obfuscated dispatch action; a is its result.
 */
package i.m.a.a.a.l0;

public class p {
    public static class a {
    }
}
