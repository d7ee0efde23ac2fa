/*
 * A mutable holder of view references that its creator fills field by field. Only kind is fixed at
 * construction, and every view field stays null until it is assigned, so readers must not touch a
 * view before the lookup that sets it.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The views of the settings screen (layout fragment_settings) as SettingsFragment looks them up: the
 * pull-to-refresh root (also swipeRefresh), the header, the content column and its rows.
 */
public final class SettingsBinding {
    public final int kind;
    public SwipeRefreshLayout root;
    public IncludedHeaderBinding header;
    public LinearLayout content;
    public AppCompatTextView nameView;
    public AppCompatTextView roleView;
    public SwipeRefreshLayout swipeRefresh;
    public AppCompatTextView emailView;
    public AppCompatTextView phoneView;
    public AppCompatTextView passwordView;
    public AppCompatTextView loginView;
    public AppCompatTextView logoutView;
    public AppCompatTextView deleteView;

    public SettingsBinding(int kind) {
        this.kind = kind;
    }
}
