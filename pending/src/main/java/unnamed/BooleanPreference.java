/*
 * Boolean setting: parses text, keeps the current value in a volatile field and reports a fixed
 * default.
 */
package unnamed;

public final class BooleanPreference extends CachedPreference {
    public volatile boolean cachedValue;
    public final boolean defaultValue;

    public BooleanPreference(String key, PreferenceStore store, boolean defaultValue) {
        super(key, store);
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object getDefaultValue() {
        return Boolean.valueOf(this.defaultValue);
    }

    @Override
    public final Object parseValue(String text) {
        // Only "true", in any letter case, yields true; null, "1" or "yes" all yield false.
        return Boolean.valueOf(Boolean.parseBoolean(text));
    }

    @Override
    public final Object castValue(Object value) {
        return (Boolean) value;
    }

    @Override
    public final Object getValue() {
        return Boolean.valueOf(this.cachedValue);
    }

    @Override
    public final void setValue(Object value) {
        // Unboxing throws NullPointerException for a null value and ClassCastException for a
        // non-Boolean.
        this.cachedValue = ((Boolean) value).booleanValue();
    }
}
