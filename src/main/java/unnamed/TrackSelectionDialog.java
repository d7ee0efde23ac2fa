/*
 * A dialog fragment for choosing tracks, with one tabbed page per track type. trackItems lists the
 * type numbers in tab order and sparseItems maps each type to its page fragment; both must be
 * filled before the pager asks PageAdapter for pages and titles. Each TrackSelectionPageFragment
 * hands its groups and overrides to a TrackSelectionView and keeps the last disabled flag and
 * overrides the view reports. Cancel and OK get a DialogButtonListener with codes 0 and 1, and
 * every dismissal, including the one a configuration change forces, is passed on to
 * dismissListener.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.media3.ui.TrackSelectionView;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.media3.common.C;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import java.util.List;
import androidx.viewpager.widget.ViewPager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import com.google.common.collect.ImmutableList;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.media3.ui.DefaultTrackNameProvider;

public final class TrackSelectionDialog extends AppCompatDialogFragment {
    public static final ImmutableList TYPE_SET_SINGLE = ImmutableList.of(2);
    public static final ImmutableList TYPE_SET_PAIR = ImmutableList.of(3, 1);
    public static final ImmutableList TYPE_SET_ALL;
    /**
     * Maps a track type number to its page fragment; getItem reaches it through the type stored at
     * a tab position.
     */
    public final SparseArray sparseItems = new SparseArray<>();
    /**
     * Track type numbers, one per tab: the size is the page count and the order is the tab order.
     */
    public final ArrayList trackItems = new ArrayList<>();
    public DialogInterface.OnClickListener selectionCallback;
    public DialogInterface.OnDismissListener dismissListener;
    public boolean compactLayout;

    static {
        Object[] types = {2, 1, 3, 4};
        TYPE_SET_ALL = ImmutableList.copyOf(types);
    }

    public TrackSelectionDialog() {
        super();
    }

    /**
     * True when more than two groups have type 3 or more than two have type 1; a null Tracks gives
     * false. Example: three groups of type 1 and one of type 3 give true, while two of each give
     * false.
     */
    public static boolean hasExcessTracks(Tracks mappedTrackInfo) {
        if (mappedTrackInfo == null) {
            return false;
        }
        List<Tracks.Group> trackGroups = mappedTrackInfo.getGroups();
        ArrayList videoTrackGroups = new ArrayList();
        ArrayList audioTrackGroups = new ArrayList();
        
        for (Iterator iterator = trackGroups.listIterator(0); iterator.hasNext(); ) {
            Tracks.Group trackGroup = (Tracks.Group) iterator.next();
            if (trackGroup.getType() == 3) {
                videoTrackGroups.add(trackGroup);
            }
            if (trackGroup.getType() == 1) {
                audioTrackGroups.add(trackGroup);
            }
        }

        return videoTrackGroups.size() > 2 || audioTrackGroups.size() > 2;
    }

    /**
     * Returns true at the first group whose type is in typeSet and false for no groups; unlike
     * hasExcessTracks it has no null check, so a null Tracks throws NullPointerException.
     */
    public static boolean containsTrackType(Tracks mappedTrackInfo, ImmutableList typeSet) {
        for (Iterator iterator = mappedTrackInfo.getGroups().listIterator(0); iterator.hasNext(); ) {
            Tracks.Group trackGroup = (Tracks.Group) iterator.next();
            if (typeSet.contains(trackGroup.getType())) return true;
        }
        return false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(2131558640, container, false);
        TabLayout tabLayout = (TabLayout) v.findViewById(2131362664);
        ViewPager viewPager = (ViewPager) v.findViewById(2131362665);
        LinearLayout.LayoutParams viewPagerParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
        // Compact mode gives the pager a fixed height of 45 percent of the screen height, 900 px
        // on a 2000 px screen; otherwise weight 1 and height 0 let it fill the space the
        // LinearLayout has left.
        if (this.compactLayout) {
            viewPagerParams.weight = 0f;
            viewPagerParams.height = (int)((float)this.getResources().getDisplayMetrics().heightPixels * 0.45F);
        } else {
            viewPagerParams.weight = 1f;
            viewPagerParams.height = 0;
        }

        Button exoTrackSelectionCancel = (Button) v.findViewById(2131362662);
        Button exoTrackSelectionOk = (Button) v.findViewById(2131362663);
        FragmentManager fragmentManager = this.getChildFragmentManager();
        // Pages are nested fragments, so they use the child fragment manager; the adapter is set
        // before setupWithViewPager so the tabs are built from its titles.
        viewPager.setAdapter(new PageAdapter(this, fragmentManager));
        tabLayout.setupWithViewPager(viewPager);

        exoTrackSelectionCancel.setOnClickListener(new DialogButtonListener(
                this, 
                0
        ));

        exoTrackSelectionOk.setOnClickListener(new DialogButtonListener(
                this, 
                1
        ));

        return v;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        android.content.Context context = this.requireContext();
        return new AppCompatDialog(context, 2132083762);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes the dialog on any configuration change instead of laying it out again, allowing
        // state loss so a dismiss after state is saved does not throw.
        dismissAllowingStateLoss();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // dismissListener is called without a null check, so it must be set before the dialog can
        // be dismissed.
        this.dismissListener.onDismiss(dialog);
    }

    /** One page a track type: the type's page fragment, titled with the type's name. */
    public static final class PageAdapter extends FragmentPagerAdapter {
        public final TrackSelectionDialog owner;

        public PageAdapter(TrackSelectionDialog owner, FragmentManager fm) {
            // Only the visible page is resumed; the other pages stay at most started.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.owner = owner;
        }

        @Override
        public Fragment getItem(int position) {
            // Position gives a type through trackItems, and the type gives a fragment through
            // sparseItems; a type with no entry gives null.
            return (Fragment) owner.sparseItems.get((Integer) owner.trackItems.get(position));
        }

        @Override
        public int getCount() {
            return owner.trackItems.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // An audio page gets a string resource title; any other type uses the library's name
            // for its type number.
            int type = (Integer) owner.trackItems.get(position);
            return type == C.TRACK_TYPE_AUDIO ? owner.getString(androidx.media3.ui.R.string.exo_track_selection_title_audio)
                    : androidx.media3.common.util.Util.getTrackTypeString(type);
        }
    }

    public static final class TrackSelectionPageFragment extends Fragment implements TrackSelectionView.TrackSelectionListener {
        public ArrayList selectedTracks;
        public boolean allowAdaptiveSelections;
        public boolean overrideEnabled;
        public Map overrides;

        public TrackSelectionPageFragment() {
            super();
        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            boolean containTracks;

            // true when any track group is of a type other than 1
            containTracks = false;
            for (Iterator iterator = this.selectedTracks.iterator(); iterator.hasNext(); ) {
                Tracks.Group trackGroup = (Tracks.Group) iterator.next();
                if (trackGroup.getType() != 1) {
                    containTracks = true;
                    break;
                }
            }

            View v = inflater.inflate(2131558457, container, false);
            TrackSelectionView trackSelectionView = (TrackSelectionView) v.findViewById(2131362108);
            // The disable option shows only when containTracks is true.
            trackSelectionView.setShowDisableOption(containTracks);
            trackSelectionView.setAllowMultipleOverrides(false);
            trackSelectionView.setAllowAdaptiveSelections(this.allowAdaptiveSelections);
            trackSelectionView.setTrackNameProvider(new DefaultTrackNameProvider(this.getResources()));
            ArrayList tracks = this.selectedTracks;
            Map overrides = this.overrides;
            // The view keeps the disabled flag, the tracks and their overrides, and reports changes here.
            trackSelectionView.init(tracks, this.overrideEnabled, overrides, null, this);
            
            return v;
        }

        @Override
        public void onTrackSelectionChanged(boolean isDisabled, Map<TrackGroup, TrackSelectionOverride> overrides) {
            // Keeping the view's last state here means onCreateView passes it to init, so a
            // rebuilt page shows the last choice.
            this.overrideEnabled = isDisabled;
            this.overrides = overrides;
        }
    }
}
