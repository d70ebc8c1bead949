/*
 * Turns byte arrays into lowercase hex text and computes MD5 digests as 32-character hex strings.
 */
package unnamed;

import java.security.MessageDigest;
import java.util.Collections;

public class HexDigestUtils {

    public static String toHexString(byte[] bytes) {
        // Null input logs a warning and yields null instead of throwing.
        if (bytes == null) {
            Logger.getInstance().warn(Collections.singletonList("DigestUtils"), "bytes is null");
            return null;
        } else {
            return encodeHexString(bytes, 0, bytes.length);
        }
    }

    /**
     * Each byte becomes two chars, high nibble first; masking with 0xFF stops sign extension, so
     * (byte) -1 becomes 255 and "ff" rather than a negative index.
     */
    private static String encodeHexString(byte[] bytes, int offset, int length) {
        if (offset + length <= bytes.length) {
            char[] chars = new char[length * 2];
            int j = 0;
            for (int i = 0; i < length; i += 1) {
                int current = bytes[i + offset] & 0xFF;
                chars[j++] = HEX_CHARS[current >> 4];
                chars[j++] = HEX_CHARS[current & 0xF];
            }
            return new String(chars, 0, chars.length);
        } else {
            throw new IndexOutOfBoundsException();
        }
    }

    /**
     * Returns null for null or empty input and for any digest failure, never the hash of empty
     * data.
     */
    public static String md5Hex(byte[] data) {
        try {
            if (data != null) {
                if (data.length != 0) {
                    final MessageDigest md = MessageDigest.getInstance("MD5");
                    md.update(data);
                    return toHexString(md.digest());
                }
            }
        } catch (Exception ignored) {
        }

        return null;
    }

    public static final char[] HEX_CHARS = new char[]{
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

}
