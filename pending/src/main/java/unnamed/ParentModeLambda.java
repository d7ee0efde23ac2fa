package unnamed;

import android.content.SharedPreferences;
import kotlinx.coroutines.CoroutineScope;

public final class ParentModeLambda extends bc4 implements xb1 {
    public final int type;
    public int parentMode;

    public ParentModeLambda(int value, ca0 continuation, int type) {
        // Type 1 keeps the value as the parent mode and always has arity 2
        super(type == 1 ? 2 : value, continuation);
        this.type = type;
        if (type == 1) {
            this.parentMode = value;
        }
    }

    @Override
    public final Object l(Object first, Object second) {
        int type = this.type;
        rp4 unit = rp4.a;
        switch (type) {
            case 0: {
                int intValue = ((Number) first).intValue();
                return ((ParentModeLambda) o((ca0) second, intValue)).r(unit);
            }
            default: {
                CoroutineScope scope = (CoroutineScope) first;
                ((ParentModeLambda) o((ca0) second, scope)).r(unit);
                // Type 1 always returns unit, whatever r returns.
                return unit;
            }
        }
    }

    @Override
    public final ca0 o(ca0 continuation, Object value) {
        switch (this.type) {
            case 0: {
                // The constructor sets parentMode only for type 1, so type 0 copies get it
                // assigned afterwards.
                ParentModeLambda lambda = new ParentModeLambda(2, continuation, 0);
                lambda.parentMode = ((Number) value).intValue();
                return lambda;
            }
            default:
                return new ParentModeLambda(this.parentMode, continuation, 1);
        }
    }

    @Override
    public final Object r(Object result) {
        switch (this.type) {
            case 0: {
                int parentMode = this.parentMode;
                lc5.i0(result);
                // True only for a positive parent mode; zero and negative values give false.
                return parentMode > 0;
            }
            default: {
                lc5.i0(result);
                SharedPreferences.Editor edit = ((SharedPreferences) Injector.preferences.get(AppUtils.getContext())).edit();
                // The stored password is cleared whenever a parent mode is saved. apply updates
                // memory at once and writes to disk asynchronously.
                edit.putString("protectedPass", "");
                edit.putInt("parent_mode", this.parentMode);
                edit.apply();
                return rp4.a;
            }
        }
    }
}
