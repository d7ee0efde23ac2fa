/*
 * Handles four ComponentActivity housekeeping tasks with one lifecycle observer type, chosen by
 * switchingField: cancelling pending input on stop, tearing down on destroy, attaching the
 * view-model store, and wiring back-gesture dispatch on create. Each branch reads or writes fields
 * of the activity held in this$0.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.window.OnBackInvokedDispatcher;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.Lifecycle.Event;

public final class ActivityLifecycleObserver implements LifecycleEventObserver {
    public final int switchingField;
    public final ComponentActivity this$0;

    public ActivityLifecycleObserver(ComponentActivity activityRef, int i) {
        this.switchingField = i;
        this.this$0 = activityRef;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Event event) {
        switch (this.switchingField) {
            case 0:
                // peekDecorView does not create a decor view, so an activity stopped before its
                // window content exists is left alone.
                if (event == Event.ON_STOP) {
                    Window window = this.this$0.getWindow();
                    View decorView = null;
                    if (window != null) {
                        decorView = window.peekDecorView();
                    }
                    if (decorView != null) {
                        decorView.cancelPendingInputEvents();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                if (event == Event.ON_DESTROY) {
                    this.this$0.helper.activity = null;
                    // During a configuration change the store is kept so view models carry over to
                    // the recreated activity; otherwise they are cleared.
                    if (!this.this$0.isChangingConfigurations()) {
                        this.this$0.getViewModelStore().clear();
                    }
                    DecorViewHook decorViewHook = this.this$0.hook;
                    Activity activity = decorViewHook.activity;
                    // Detaches the hook from both the decor view's queued callbacks and its draw
                    // listeners.
                    activity.getWindow().getDecorView().removeCallbacks(decorViewHook);
                    activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(decorViewHook);
                    return;
                }
                return;
            case 2:
                // Runs on any event: when no store is set yet, it reuses the one handed over
                // through the last non-configuration instance, else creates a new one.
                ComponentActivity activityRef = this.this$0;
                if (activityRef.viewModelStore == null) {
                    NonConfigState nonConfigState = (NonConfigState) activityRef.getLastNonConfigurationInstance();
                    if (nonConfigState != null) {
                        activityRef.viewModelStore = nonConfigState.viewModelStore;
                    }
                    if (activityRef.viewModelStore == null) {
                        activityRef.viewModelStore = new ViewModelStore();
                    }
                }
                activityRef.lifecycleRegistry.addObserver(this);
                return;
            default:
                // The back-invoked dispatcher exists only from API 33, so on older versions
                // nothing is registered here.
                if (event == Event.ON_CREATE && Build.VERSION.SDK_INT >= 33) {
                    OnBackPressedDispatcher errorLogger = this.this$0.backHandler;
                    // source is cast to ComponentActivity, so this branch must observe an
                    // activity's own lifecycle.
                    OnBackInvokedDispatcher dispatcher = BackDispatcherHelper.getDispatcher((ComponentActivity) source);
                    errorLogger.getClass();
                    dispatcher.getClass();
                    errorLogger.dispatcher = dispatcher;
                    errorLogger.register(errorLogger.callback);
                    return;
                }
                return;
        }
    }
}
