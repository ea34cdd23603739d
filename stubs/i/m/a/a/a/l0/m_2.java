/*
 * Stand-in for the ad SDK's obfuscated dispatched item.
 */
package i.m.a.a.a.l0;

public class m_2 {
}
