/*
 * Both methods return their argument unchanged, null included, so callers get back exactly what
 * they pass. decode and decodeValue behave the same.
 */
package unnamed;

/**
 * Where the helpers' hidden strings pass. This build keeps them hidden: each is handed back as it is
 * given, so the names, keys and texts written through it stay empty (or as given).
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String value) {
        return value;
    }

    /** The same for values that arrive hidden (cloud-config keys). */
    public static String decodeValue(String value) {
        return value;
    }
}
