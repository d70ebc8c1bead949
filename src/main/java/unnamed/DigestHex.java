/*
 * Hashes a string with a MessageDigest whose algorithm name StringDecoder supplies, then renders
 * the digest as text: bytesToHex sends each byte through byteToHex, which looks up two HEX_DIGITS
 * entries.
 */
package unnamed;

import java.security.MessageDigest;

public class DigestHex {
    public static String digestString(String str) {
        String digest = null;
        try {
            digest = new String(str);
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(""));
            byte[] msg = digest.getBytes();
            digest = new String(bytesToHex(md.digest(msg)));
        } catch (Exception e) {
            // On failure the result stays the input copy made above, or null if str itself was
            // null.
            e.printStackTrace();
        }
        return digest;
    }

    public static String byteToHex(byte b) {
        int c = b;
        // Bytes are signed, so -1 becomes 255 here, giving d1 = 15 and d2 = 15.
        if(c<0) {
            c += 256;
        }
        int d1 = c/16;
        int d2 = c%16;
        return HEX_DIGITS[d1]+HEX_DIGITS[d2];
    }

    public static String bytesToHex(byte[] b) {
        StringBuffer buf = new StringBuffer();
        for (byte a : b)
            buf.append(byteToHex(a));
        return buf.toString();
    }

    /**
     * Sixteen entries, indexed by a four-bit value from 0 to 15.
     */
    public static final String[] HEX_DIGITS = new String[] {
            StringDecoder.decode(""),StringDecoder.decode(""),
            StringDecoder.decode(""),StringDecoder.decode(""),
            StringDecoder.decode(""),StringDecoder.decode(""),
            StringDecoder.decode(""),StringDecoder.decode(""),
            StringDecoder.decode(""),StringDecoder.decode(""),
            StringDecoder.decode(""),StringDecoder.decode(""),
            StringDecoder.decode(""),StringDecoder.decode(""),
            StringDecoder.decode(""),StringDecoder.decode("")
    };
}
