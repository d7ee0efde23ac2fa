/*
 * Gives each screen's view model a loading flag and a stream of one-time errors. showLoading,
 * showContent and showError are the only transitions, and an error always ends loading as well.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Base of the screens' view models: whether the screen is loading, and the errors to show once. */
public abstract class BaseViewModel extends ViewModel {
    /** True while the screen's content is loading. */
    public final MutableStateFlow<Boolean> loadingState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /** Errors to show, each handled once. */
    public final MutableLiveData<Event<ErrorDetail>> errorEvents = new MutableLiveData<>();

    public BaseViewModel() {
    }

    /** The content is loading. */
    public void showLoading() {
        loadingState.setValue(Boolean.TRUE);
    }

    /** The content arrived. */
    public void showContent() {
        loadingState.setValue(Boolean.FALSE);
    }

    /** Loading failed with {@code message}, the server's error {@code code} and {@code details}. */
    public void showError(String message, Integer code, String details) {
        loadingState.setValue(Boolean.FALSE);
        // errorEvents.setValue requires the main thread, unlike the state flow, so showError may
        // only be called from there.
        errorEvents.setValue(new Event<>(new ErrorDetail(message, 0, code, details)));
    }
}
