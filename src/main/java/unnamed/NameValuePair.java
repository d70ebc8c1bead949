/*
 * Mutable holder pairing a name string with a value string.
 */
package unnamed;

public final class NameValuePair {
    public String name;
    public String value;

    public NameValuePair(final String name, final String value) {
        this.name = name;
        this.value = value;
    }
}
