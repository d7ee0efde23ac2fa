/*
 * Forwards each value a LiveData delivers straight to action and ignores what action returns, so
 * any Kotlin lambda can serve as an Observer.
 */
package unnamed;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** Hands each value of a LiveData to a function. */
public final class ValueObserver implements Observer<Object> {
    public final Function1<Object, ?> action;
    public final int kind;

    public ValueObserver(Function1<Object, ?> action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        action.invoke(value);
    }
}
