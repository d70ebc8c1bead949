/*
 * decode returns the same reference it is given, null included.
 */
package unnamed;

/**
 * Where the code's hidden strings pass. This build keeps them hidden: each is handed back as it is
 * given, so the texts, keys and colours written through it stay empty.
 */
public final class StringDecoder2 {

    private StringDecoder2() {
    }

    public static String decode(String value) {
        return value;
    }
}
