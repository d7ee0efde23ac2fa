/*
 * Forwards every LiveData change, null values included, to the wrapped function; kind is stored
 * but onChanged never reads it.
 */
package unnamed;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** A LiveData observer that hands each new value to a function; kind tells the call sites apart. */
public final class LiveDataObserver implements Observer<Object> {
    public final Function1 onChanged;
    public final int kind;

    public LiveDataObserver(Function1 onChanged, int kind) {
        this.onChanged = onChanged;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        onChanged.invoke(value);
    }
}
