/*
 * Keeps the notification settings views as final fields set once in the constructor, and getRoot
 * exposes the root to ViewBinding users. The views are typed as plain View, so using any
 * widget-specific method needs a cast to the concrete type.
 */
package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the notification settings (SettingsNotificationsFragment, kind 8): the ScrollView
 * root, the included header, the content column, the master switch, the channel list and its title.
 */
public final class SettingsNotificationsBinding implements ViewBinding {
    public final View root;
    public final IncludedHeaderBinding header;
    public final View content;
    public final View switchView;
    public final View channelList;
    public final View channelTitle;
    /**
     * Stored alongside the views; this class does not branch on it.
     */
    public final int kind;

    public SettingsNotificationsBinding(View root, IncludedHeaderBinding header, View content, View switchView,
                                        View channelList, View channelTitle, int kind) {
        this.root = root;
        this.header = header;
        this.content = content;
        this.switchView = switchView;
        this.channelList = channelList;
        this.channelTitle = channelTitle;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
