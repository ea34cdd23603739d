/*
 * Stand-in for the remote-config client (obfuscated as i.e.d.i0.m_2 in the app): there is no
 * remote-config server, so it holds no fetched values and every number reads 0.
 */
package i.e.d.i0;

import i.e.d.i0.s.r_2;

public class m_2 {
    static final m_2 INSTANCE = new m_2();
    /** The value handler: the fetched values and the defaults. */
    public final r_2 h = new r_2();

    public static m_2 a() {
        return INSTANCE;
    }

    /** The value of key as a long; 0 when nothing was fetched. */
    public long b(String key) {
        Double value = r_2.b(h.e, key);
        return value == null ? 0L : value.longValue();
    }
}
