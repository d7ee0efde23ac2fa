package unnamed;

import androidx.lifecycle.ViewModelLazy;

/**
 * Single-method interface that maps a ViewModelLazy input to a result typed only as Object.
 */
public interface Mapper {
    Object apply(ViewModelLazy input);
}
