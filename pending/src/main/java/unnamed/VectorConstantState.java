/*
 * Wraps a drawable constant state. Each newDrawable overload returns a new yr4 whose r field holds
 * a fresh VectorDrawable from the wrapped state. Theme and configuration queries go straight to
 * the wrapped state.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

public final class VectorConstantState extends Drawable.ConstantState {

    public final Drawable.ConstantState wrapped;

    public VectorConstantState(Drawable.ConstantState wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final boolean canApplyTheme() {
        return wrapped.canApplyTheme();
    }

    @Override
    public int getChangingConfigurations() {
        return wrapped.getChangingConfigurations();
    }

    @Override
    public final Drawable newDrawable() {
        pr4 drawable = new yr4();
        // The cast throws ClassCastException if the wrapped state makes anything other than a
        // VectorDrawable; the Resources and Theme overloads behave the same way.
        drawable.r = (VectorDrawable) wrapped.newDrawable();
        return drawable;
    }

    @Override
    public final Drawable newDrawable(Resources res) {
        pr4 drawable = new yr4();
        drawable.r = (VectorDrawable) wrapped.newDrawable(res);
        return drawable;
    }

    @Override
    public final Drawable newDrawable(Resources res, Resources.Theme theme) {
        pr4 drawable = new yr4();
        drawable.r = (VectorDrawable) wrapped.newDrawable(res, theme);
        return drawable;
    }

}
