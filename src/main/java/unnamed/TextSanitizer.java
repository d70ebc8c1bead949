/*
 * Single static cleaner for search input.
 */
package unnamed;

/** Cleans text typed into a search field before it becomes a query. */
public final class TextSanitizer {

    private TextSanitizer() {
    }

    /** The text without line breaks and tabs, runs of spaces folded to one, trimmed; "" for null. */
    public static String sanitize(String text) {
        if (text == null) {
            return "";
        }
        // Example: "\ta\r\n  b " becomes " a    b " after the first replace, " a b " after folding
        // runs of spaces, and "a b" after trim.
        return text.replaceAll("[\\r\\n\\t]", " ").replaceAll(" {2,}", " ").trim();
    }
}
