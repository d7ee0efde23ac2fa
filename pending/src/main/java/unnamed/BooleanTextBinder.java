/*
 * Sets a holder's text from a value's string, skipping null, and always passes the fixed enabled
 * flag.
 */
package unnamed;

public final class BooleanTextBinder extends Objects2 {
    public final boolean enabled;

    public BooleanTextBinder(boolean z) {
        this.enabled = z;
    }

    @Override
    public final void bind(TextHolder textHolder, Object obj) {
        if (obj == null) {
            return;
        }
        textHolder.setText(obj.toString(), null, this.enabled);
    }
}
