/*
 * Holds one shared FieldSpec whose two type slots are both STRING.
 */
package unnamed;

public abstract class FieldDefaults {
    public static final FieldSpec DEFAULT_FIELD = new FieldSpec(FieldType.STRING, FieldType.STRING, "");
}
