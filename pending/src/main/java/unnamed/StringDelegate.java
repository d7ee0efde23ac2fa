/*
 * A ConfigFlag keyed by a plain String: wrapKey and unwrapKey pass the key through unchanged. The
 * cached value lives in a volatile field, so a value written on one thread is seen by reads on
 * others.
 */
package unnamed;

public final class StringDelegate extends ConfigFlag {
    public final String key;
    public volatile String cachedValue;

    public StringDelegate(String str, FlagSource flagSource, String str2) {
        super(str, flagSource);
        this.key = str2;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object wrapKey(String str) {
        return str;
    }

    @Override
    public final Object unwrapKey(Object obj) {
        return (String) obj;
    }

    @Override
    public final Object getCachedValue() {
        return this.cachedValue;
    }

    @Override
    public final void setCachedValue(Object obj) {
        // Anything other than a String or null throws ClassCastException here.
        this.cachedValue = (String) obj;
    }
}
