/*
 * Holds the download settings views as final fields set once by the constructor, and getRoot hands
 * the ScrollView to code that works with any ViewBinding. Every field is assigned in one call, so
 * a binding is either complete or never created. Callers must pass the views in the constructor's
 * exact order.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import tv.torrovo.downloads.DownloadsProgressView;

/** The views of the download settings screen (SettingsDownloadsFragment) it keeps between onCreateView and onDestroyView. */
public final class SettingsDownloadsBinding implements ViewBinding {
    public final ScrollView root;
    public final AppCompatImageView backButton;
    public final LinearLayout contentLayout;
    public final AppCompatTextView clearButton;
    public final AppCompatTextView downloadSizeText;
    public final AppCompatTextView freeSizeText;
    /**
     * DownloadsProgressView is the one custom view type here; the rest are platform, AppCompat or
     * Material widgets.
     */
    public final DownloadsProgressView progressView;
    public final AppCompatTextView wifiModeText;
    public final AppCompatTextView retentionText;
    public final AppCompatTextView usedSizeText;
    public final SwitchMaterial wifiOnlySwitch;

    /**
     * Six AppCompatTextView parameters sit next to each other, so swapping two of them still
     * compiles. Match the argument order to the field list.
     */
    public SettingsDownloadsBinding(ScrollView root, AppCompatImageView backButton, LinearLayout contentLayout,
                                    AppCompatTextView clearButton, AppCompatTextView downloadSizeText,
                                    AppCompatTextView freeSizeText, DownloadsProgressView progressView,
                                    AppCompatTextView wifiModeText, AppCompatTextView retentionText,
                                    AppCompatTextView usedSizeText, SwitchMaterial wifiOnlySwitch) {
        this.root = root;
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.clearButton = clearButton;
        this.downloadSizeText = downloadSizeText;
        this.freeSizeText = freeSizeText;
        this.progressView = progressView;
        this.wifiModeText = wifiModeText;
        this.retentionText = retentionText;
        this.usedSizeText = usedSizeText;
        this.wifiOnlySwitch = wifiOnlySwitch;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
