/*
 * Static helper that XORs each data byte with the key, cycling through the key, and decodes the
 * result as UTF-8.
 */
package app.ads.consent;

import java.nio.charset.StandardCharsets;

public final class XorStringDecoder {
    /**
     * Works in place, so the caller's data array is changed. Example: 5 data bytes with a 2-byte
     * key use key bytes 0, 1, 0, 1, 0. Non-empty data needs a non-empty key, or key[0] throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String decode(byte[] data, byte[] key) {
        int dataIndex = 0, dataLength = data.length, keyIndex = 0, keyLength = key.length;
        while (dataIndex < dataLength) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[dataIndex] ^= key[keyIndex];
            dataIndex++;
            keyIndex++;
        }
        return new String(data, StandardCharsets.UTF_8);
    }
}
