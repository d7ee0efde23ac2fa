/*
 * Sets the dialog's style and theme, builds a layout with a close button and a list, and wires
 * them up once the view exists. B runs first and sets the style fields. C inflates the layout,
 * stores its views in binding and pads the list. M then reads binding, so C must have filled it
 * first. M attaches the close handler, queues a layout callback and passes scrollPosition to the
 * linear layout manager. Subclasses supply onItemSelected.
 */
package unnamed;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;

import tv.evrodor.kartinatv.base.view.DimensionRecyclerView;
import com.airbnb.epoxy.EpoxyController;
import androidx.core.view.WindowCompat;
import kotlin.Pair;

public abstract class BaseDialogFragment extends hn0 {
    public ca1 binding;
    public int scrollPosition;

    @Override
    public final void B(Bundle bundle) {
        super.B(bundle);
        // setStyle(STYLE_NO_FRAME, theme), written out
        if (o91.M(2)) {
            Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to 2, 2132083029");
        }
        v0 = 2;
        w0 = android.R.style.Theme_Panel;
        w0 = 2132083029;
    }

    @Override
    public final View C(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // Window setup runs only when both the dialog and its window exist; otherwise the view is
        // still inflated, but without the custom animation or edge-to-edge drawing.
        Dialog dialog = C0;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                if (params != null) {
                    params.windowAnimations = 2132083078;
                }
                // With decor fitting turned off, content draws under the system bars, so insets
                // are applied by hand further down.
                WindowCompat.setDecorFitsSystemWindows(window, false);
            }
        }
        final View view = P().getLayoutInflater().inflate(2131558471, viewGroup, false);
        // i holds the ID being looked up, so the error message names the first view that is
        // missing.
        int i = R.id.btnClose;
        final AppCompatImageView imageView = (AppCompatImageView) zs.t(view, R.id.btnClose);
        if (imageView != null) {
            i = R.id.list;
            final DimensionRecyclerView dmzRecyclerView = (DimensionRecyclerView) zs.t(view, R.id.list);
            if (dmzRecyclerView != null) {
                final FrameLayout appBarLayout = (FrameLayout) view;
                binding = new ca1(appBarLayout, imageView, dmzRecyclerView, appBarLayout);
                UiUtils.applyInsets(appBarLayout);
                int statusBarHeight = UiUtils.statusBarHeight();
                Pair insets = ViewHelpers.systemBarInsets;
                // topInset is the second value of systemBarInsets, or 0 when it is null, plus the
                // status bar height.
                int topInset = (insets != null ? ((Number) insets.getSecond()).intValue() : 0) + statusBarHeight;
                // the list starts at a fifth of the free screen height
                float paddingTop = ((float) Resources.getSystem().getDisplayMetrics().heightPixels - topInset) * 0.2F;

                binding.getClass();

                // Example: a 2000 px display with a 100 px topInset gives (2000 - 100) * 0.2 = 380
                // px of top padding, truncated by the int cast; the bottom padding is always 130
                // dp.
                dmzRecyclerView.setPadding(dmzRecyclerView.getPaddingLeft(), (int) paddingTop, dmzRecyclerView.getPaddingRight(), Dimens.dp(130));

                binding.getClass();

                return appBarLayout;
            }
        }
        // Reached when either view is absent; the message uses the resource name for i, and null
        // is returned.
        eq2.k("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    @Override
    public final void M(View view, Bundle bundle) {

        // binding is only assigned in C; if it is still null here, getClass() throws
        // NullPointerException.
        binding.getClass();

        ((AppCompatImageView) binding.t).setOnClickListener(new ClickHandler(10, this));

        binding.getClass();

        final DimensionRecyclerView dmzRecyclerView = (DimensionRecyclerView) binding.u;
        // Deferred until the list has been laid out.
        UiUtils.runAfterLayout(dmzRecyclerView, new LayoutCallback(16, this));
        binding.getClass();

        final uf3 layoutManager = ((DimensionRecyclerView) binding.u).getLayoutManager();
        LinearLayoutManager linearLayoutManager = null;
        // Any other layout manager type leaves scrollPosition unused.
        if (layoutManager instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) layoutManager;
        }
        if (linearLayoutManager != null) {
            linearLayoutManager.c1(scrollPosition);
        }
    }

    public abstract void onItemSelected(EpoxyController item);

}
