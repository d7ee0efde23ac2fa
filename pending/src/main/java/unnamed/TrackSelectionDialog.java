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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import com.google.common.collect.ImmutableList;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.media3.ui.DefaultTrackNameProvider;

public final class TrackSelectionDialog extends MediaPlayerController {
    public static final ImmutableList TYPE_SET_SINGLE = ImmutableList.of(2);
    public static final ImmutableList TYPE_SET_PAIR = ImmutableList.of(3, 1);
    public static final ImmutableList TYPE_SET_ALL;
    public final SparseArray sparseItems = new SparseArray<>();
    public final ArrayList trackItems = new ArrayList<>();
    public SelectionCallback selectionCallback;
    public DialogDismissListener dismissListener;
    public boolean compactLayout;

    static {
        Object[] types = {2, 1, 3, 4};
        ArrayChecks.checkNotNull(4, types);
        TYPE_SET_ALL = ImmutableList.copyOf(types);
    }

    public TrackSelectionDialog() {
        initFragment();
    }

    public static boolean hasExcessTracks(TrackInfo mappedTrackInfo) {
        if (mappedTrackInfo == null) {
            return false;
        }
        TrackGroups trackGroups = mappedTrackInfo.getTrackGroups();
        ArrayList videoTrackGroups = new ArrayList();
        ArrayList audioTrackGroups = new ArrayList();
        
        for (Iterator iterator = trackGroups.groups.listIterator(0); iterator.hasNext(); ) {
            TrackGroup trackGroup = (TrackGroup) iterator.next();
            if (trackGroup.info.type == 3) {
                videoTrackGroups.add(trackGroup);
            }
            if (trackGroup.info.type == 1) {
                audioTrackGroups.add(trackGroup);
            }
        }

        return videoTrackGroups.size() > 2 || audioTrackGroups.size() > 2;
    }

    public static boolean containsTrackType(TrackInfo mappedTrackInfo, ImmutableList typeSet) {
        for (Iterator iterator = mappedTrackInfo.getTrackGroups().groups.listIterator(0); iterator.hasNext(); ) {
            TrackGroup trackGroup = (TrackGroup) iterator.next();
            if (typeSet.contains(trackGroup.info.type)) return true;
        }
        return false;
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(2131558640, container, false);
        TabLayout tabLayout = (TabLayout) v.findViewById(2131362664);
        ViewPager viewPager = (ViewPager) v.findViewById(2131362665);
        LinearLayout.LayoutParams viewPagerParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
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
        viewPager.setAdapter(new HomePagerAdapter(this, fragmentManager));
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
    public final Dialog createDialog() {
        android.content.Context context = this.requireContext();
        return new ac(context, 2132083762);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        this.dismissed = true;
        dismissInternal(false, false);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        this.dismissListener.onDismiss(dialog);
    }

    public static final class TrackSelectionPageFragment extends Fragment {
        public ArrayList selectedTracks;
        public boolean allowAdaptiveSelections;
        public boolean overrideEnabled;
        public Map overrides;

        public TrackSelectionPageFragment() {
            initFragment();
        }

        @Override
        public final View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            boolean containTracks;

            // true when any track group is of a type other than 1
            containTracks = false;
            for (Iterator iterator = this.selectedTracks.iterator(); iterator.hasNext(); ) {
                TrackGroup trackGroup = (TrackGroup) iterator.next();
                if (trackGroup.info.type != 1) {
                    containTracks = true;
                    break;
                }
            }

            View v = inflater.inflate(2131558457, container, false);
            TrackSelectionView trackSelectionView = (TrackSelectionView) v.findViewById(2131362108);
            trackSelectionView.setShowDisableOption(containTracks);
            trackSelectionView.setAllowMultipleOverrides(false);
            trackSelectionView.setAllowAdaptiveSelections(this.allowAdaptiveSelections);
            trackSelectionView.setTrackNameProvider(new DefaultTrackNameProvider(this.getResources()));
            trackSelectionView.C = this.overrideEnabled;
            trackSelectionView.D = this;
            ArrayList tracks = this.selectedTracks;
            Map overrides = this.overrides;
            HashMap currentOverrides = trackSelectionView.x;
            ArrayList trackListToUpdate = trackSelectionView.w;
            trackListToUpdate.clear();
            trackListToUpdate.addAll(tracks);
            
            currentOverrides.clear();
            currentOverrides.putAll(TrackSelectionView.a(overrides, tracks, trackSelectionView.z));
            trackSelectionView.c();
            
            return v;
        }
    }
}
