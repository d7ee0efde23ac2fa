/*
 * Coroutine body that moves the home header up by a scroll offset and puts a gray tint on either
 * the header or the window's status bar. invoke builds a fresh copy through create and runs
 * invokeSuspend directly with Unit, so each call applies the captured binding, translation and
 * owner once. Which side gets the tint depends on where the header ends up relative to the owner's
 * headerHeight.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import java.util.List;
import androidx.fragment.app.Fragment;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

public final class StatusBarColorUpdater extends SuspendLambda implements Function2 {
    public final FragmentHomeBinding $binding;
    public final float $contentTranslation;
    public final HomePresenter this$0;

    public StatusBarColorUpdater(FragmentHomeBinding binding, float contentTranslation, HomePresenter owner, Continuation continuation) {
        super(2, continuation);
        this.$binding = binding;
        this.$contentTranslation = contentTranslation;
        this.this$0 = owner;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        StatusBarColorUpdater updater = (StatusBarColorUpdater) create((Continuation) continuation, coroutineScope);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new StatusBarColorUpdater(this.$binding, this.$contentTranslation, this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        FragmentHomeBinding binding = this.$binding;
        ((FrameLayout) binding.includedHeader.root).setTranslationY(-this.$contentTranslation);
        List list = HomePresenter.UNUSED_FRAGMENTS;
        Fragment fragment = this.this$0.fragment;
        int statusBarColor = this.this$0.statusBarColor(binding);
        // The alpha comes from the owner's statusBarColor for this binding; red, green and blue
        // are fixed at 12.
        int opaqueStatusBariColor = Color.argb(statusBarColor, 12, 12, 12);
        // Example: header top 200 and contentTranslation 40 give Y 160; with headerHeight 200 and
        // a 56-pixel header the limit is 144, and 160 > 144 puts the tint on the header.
        boolean scrolledPastHeader = ((int) ((FrameLayout) binding.includedHeader.root).getY()) > this.this$0.headerHeight - ((FrameLayout) binding.includedHeader.root).getHeight();
        View statusBarView = (FrameLayout) binding.includedHeader.root;
        if (scrolledPastHeader) {
            statusBarView.setBackgroundColor(opaqueStatusBariColor);
            // getActivity() is null once the fragment is detached, and then only the header
            // background changes.
            Activity activity = fragment.getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    // Fragments that are not ListCallbacks, or whose class is exempt, keep the
                    // default color; others get a transparent status bar while the header carries
                    // the tint.
                    window.setStatusBarColor(!(fragment instanceof ListCallbacks) || HomePresenter.EXEMPT_FRAGMENTS.contains(fragment.getClass()) ? HomePresenter.DEFAULT_STATUS_BAR_COLOR : 0);
                }
            }
        } else {
            statusBarView.setBackgroundColor(0);
            Activity activity = fragment.getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    window.setStatusBarColor(!(fragment instanceof ListCallbacks) || HomePresenter.EXEMPT_FRAGMENTS.contains(fragment.getClass()) ? HomePresenter.DEFAULT_STATUS_BAR_COLOR : opaqueStatusBariColor);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
