/*
 * Holds a key and value in final fields; a null value makes the constructor throw
 * NullPointerException.
 */
package unnamed;

public final class StringPair {
    public final String key;
    public final String value;

    public StringPair(String key, String value) {
        if (value == null) {
            value.getClass();
        }
        this.key = key;
        this.value = value;
    }
}
