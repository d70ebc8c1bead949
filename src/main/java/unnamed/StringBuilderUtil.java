package unnamed;

/** Starts string builders. */
final class StringBuilderUtil {

    private StringBuilderUtil() {
    }

    static StringBuilder of(String start) {
        return new StringBuilder(start);
    }
}
