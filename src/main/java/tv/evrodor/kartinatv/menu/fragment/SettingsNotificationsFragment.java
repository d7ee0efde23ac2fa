/*
 * Notification settings screen: onCreateView binds a scroll view with a master switch and a
 * channel list, and onViewCreated applies the top inset and back button. onResume syncs everything
 * with the system each time the screen comes back. The master switch mirrors
 * areNotificationsEnabled. When that is true and the device is on API 26 or later, the channel
 * list is rebuilt with one switch per NotificationHelper channel that still exists in the system.
 * SwitchListener, created with the host activity, handles the master switch as kind 0 and each
 * channel switch as kind 1.
 */
package tv.evrodor.kartinatv.menu.fragment;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.NotificationChannelCompat;
import android.app.NotificationChannel;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.Iterator;

import tv.evrodor.kartinatv.R;

import unnamed.ActionClickListener3;
import unnamed.BindingFragment;
import unnamed.ErrorReporter;
import unnamed.IncludedHeaderBinding;
import unnamed.NotificationHelper;
import unnamed.NotificationHelper2;
import unnamed.NotificationChannelInfo;
import unnamed.SettingsNotificationsBinding;
import unnamed.SwitchListener;
import unnamed.UiUtils;
import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentActivity;

public final class SettingsNotificationsFragment extends BindingFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView; each use null-checks it with getClass().
     */
    public SettingsNotificationsBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.getClass();
        // Inflated with the host activity's inflater; the argument is only null-checked.
        LayoutInflater layoutInflater = this.requireHostActivity().getLayoutInflater();
        View view = layoutInflater.inflate(2131558478, container, false);
        // id tracks the last lookup, so the error below names the missing view.
        int id = R.id.includeHeader;
        View headerView = ViewBindings.findChildViewById(view, id);
        if (headerView != null) {
            IncludedHeaderBinding headerBinding = IncludedHeaderBinding.bind(headerView);
            id = R.id.settings_content;
            LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (content != null) {
                id = R.id.settings_switch;
                SwitchMaterial switchMaterial = (SwitchMaterial) ViewBindings.findChildViewById(view, id);
                if (switchMaterial != null) {
                    id = R.id.settings_channel_list;
                    LinearLayout channelList = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (channelList != null) {
                        id = R.id.settings_channel_title;
                        AppCompatTextView channelTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (channelTitle != null) {
                            // The root is the ScrollView.
                            SettingsNotificationsBinding newBinding = new SettingsNotificationsBinding((ScrollView) view, headerBinding, content, switchMaterial, channelList, channelTitle, 8);
                            this.binding = newBinding;
                            int titleId = 2132017635;
                            String title = this.getString(titleId);
                            ((AppCompatTextView) headerBinding.titleView).setText(title);

                            SettingsNotificationsBinding b = this.binding;
                            b.getClass();
                            AppCompatTextView headerTitle = (AppCompatTextView) ((IncludedHeaderBinding) b.header).titleView;
                            headerTitle.setVisibility(0);

                            SettingsNotificationsBinding b2 = this.binding;
                            b2.getClass();
                            ScrollView scrollView = (ScrollView) b2.root;
                            scrollView.getClass();
                            return scrollView;
                        }
                    }
                }
            }
        }

        // Missing-child path: the message names that view's resource, and the method returns null
        // if report returns.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        ErrorReporter.report(message);
        return null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so switch states follow changes made outside this screen.
        FragmentActivity hostActivity = this.requireHostActivity();
        NotificationHelper sHelper = (NotificationHelper) NotificationHelper2.defaultSpec.getValue();
        // areEnabled drives both the master switch and whether channels are listed at all.
        boolean areEnabled = sHelper.notificationManager.areNotificationsEnabled();
        SettingsNotificationsBinding b = this.binding;
        b.getClass();
        SwitchMaterial switchMaterial = (SwitchMaterial) b.switchView;
        switchMaterial.setChecked(areEnabled);

        b = this.binding;
        b.getClass();
        SwitchMaterial nestedSwitch = (SwitchMaterial) b.switchView;
        // A new SwitchListener kind 0 is set on each resume; setOnClickListener replaces the
        // previous one rather than adding to it.
        nestedSwitch.setOnClickListener(new SwitchListener(hostActivity, 0));

        b = this.binding;
        b.getClass();
        LinearLayout nestedLayout = (LinearLayout) b.channelList;
        // The list is emptied first so repeated resumes never duplicate channel switches. If
        // notifications are off or the API is below 26, it stays empty, and the title's and list's
        // visibility is left as it was.
        nestedLayout.removeAllViews();

        if (areEnabled) {
            // Notification channels exist only from API 26 (Android O).
            if (Build.VERSION.SDK_INT >= 26) {
                b = this.binding;
                b.getClass();
                AppCompatTextView nestedTitle = (AppCompatTextView) b.channelTitle;
                nestedTitle.setVisibility(0);

                b = this.binding;
                b.getClass();
                LinearLayout nestedList = (LinearLayout) b.channelList;
                nestedList.setVisibility(0);

                b = this.binding;
                b.getClass();
                ViewGroup channelViewGroup = (LinearLayout) b.channelList;

                Iterable channels = sHelper.getChannels();
                channels.getClass();
                Iterator channelIterator = channels.iterator();
                while (true) {
                    boolean hasNext = channelIterator.hasNext();
                    if (!hasNext) break;
                    Object item = channelIterator.next();
                    NotificationChannelInfo channelItem = (NotificationChannelInfo) item;

                    // Despite its name, channelName holds getId, which is used both to look up the
                    // system channel and as the switch tag.
                    String channelName = channelItem.getId();
                    int apiLevel = Build.VERSION.SDK_INT;
                    NotificationChannel channelEntity = null;
                    if (apiLevel >= 26) {
                        channelEntity = sHelper.notificationManager.getNotificationChannel(channelName);
                    }
                    // Only channels that still exist in the system get a switch
                    NotificationChannelCompat channelDto = (channelEntity == null) ? null : NotificationManagerCompat.from(hostActivity).getNotificationChannelCompat(channelName);
                    // Example: if the helper lists three channels and one was deleted from the
                    // system, two switches are added.
                    if (channelDto == null) continue;

                    LayoutInflater factory = LayoutInflater.from(hostActivity);
                    int inflateViewId = 2131558515;
                    // Inflated against the list for layout params only (attachToRoot false) and
                    // added explicitly below; the layout's root must be a SwitchMaterial for the
                    // cast.
                    View rawView = factory.inflate(inflateViewId, channelViewGroup, false);
                    if (rawView != null) {
                        SwitchMaterial channelSwitch = (SwitchMaterial) rawView;
                        CharSequence channelDisplayName = channelItem.getName();
                        channelSwitch.setText(channelDisplayName);
                        // The tag is the only per-channel data on the view, since every channel
                        // switch gets the same SwitchListener(hostActivity, 1) setup.
                        channelSwitch.setTag(channelName);

                        // Checked state comes from NotificationHelper2.isChannelEnabled for this
                        // channel id.
                        boolean enabled = NotificationHelper2.isChannelEnabled(sHelper, channelName);
                        channelSwitch.setChecked(enabled);

                        channelSwitch.setOnClickListener(new SwitchListener(hostActivity, 1));
                        channelViewGroup.addView(channelSwitch);
                    }
                }
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        super.onViewCreated(view, savedInstanceState);

        SettingsNotificationsBinding b = this.binding;
        b.getClass();
        LinearLayout content = (LinearLayout) b.content;
        UiUtils.applyTopInset(content);

        b = this.binding;
        b.getClass();
        AppCompatImageView backButton = (AppCompatImageView) ((IncludedHeaderBinding) b.header).backButton;
        // Back clicks go to ActionClickListener3 kind 13.
        backButton.setOnClickListener(new ActionClickListener3(13, this));
    }
}
