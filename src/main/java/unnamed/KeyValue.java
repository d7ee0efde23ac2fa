/*
 * Holds an immutable key and value; a null key throws NullPointerException, while value may be
 * null.
 */
package unnamed;

public final class KeyValue {

    public final String key;

    public final String value;

    public KeyValue(String key, String value) {
        if (key == null) {
            throw null;
        }
        this.key = key;
        this.value = value;
    }

}
