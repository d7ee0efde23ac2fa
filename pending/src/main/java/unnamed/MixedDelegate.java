/*
 * Wraps one backing object, chosen by an integer kind or passed in, and implements many unrelated
 * callback interfaces on top of it. Each method casts target to the type it expects, so an
 * instance serves only the methods that match the object it was built with. Many methods drive a
 * PlaybackController2: they read its player fragment and binding to report state, update icons,
 * resize mode and motion transitions, and open track or speed dialogs. Other methods do different
 * work: they write consent sources into an EnumMap, feed a reused 8-byte buffer into a digest,
 * send a parcel over a binder, report an external billing result and start analytics sessions
 * through zs5/em5 state.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.media3.ui.TrackSelectionView;

import com.android.billingclient.api.ProxyBillingActivityV2;

import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import com.google.common.collect.ImmutableList;
import com.airbnb.epoxy.EpoxyModel;
import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;
import androidx.lifecycle.MutableLiveData;
import tv.evrodor.kartinatv.tv.dto.TVChannel;
import kotlin.collections.CollectionsKt;

/**
 * kind is fixed at construction. Only toString and the first constructor switch on it; every other
 * method relies on target already holding the type it casts to.
 */
public final class MixedDelegate implements sy2, ga0, h33, zy2, pn, lh3, i6, my2, Logger2, iu5 {
    public final int kind;
    public final Object target;

    // The kind decides which backing object the instance wraps.
    public MixedDelegate(int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                this.target = new ThreadLocal();
                break;
            case 9:
                // Eight bytes is the size of one long, which updateDigest writes at position 0 on
                // every call.
                this.target = ByteBuffer.allocate(8);
                break;
            case 13:
                // Holds the consent source for each rn5 key, for use by setConsent,
                // setConsentFromCode and toString.
                this.target = new EnumMap(rn5.class);
                break;
            case 19:
                this.target = new ConcurrentHashMap();
                break;
            default:
                // Any kind not listed above, including 0, gets an empty LinkedHashSet.
                this.target = new LinkedHashSet();
                break;
        }
    }

    /**
     * Takes target as given. Callers must pair the kind with an object of the type the called
     * methods cast to, or a ClassCastException follows.
     */
    public MixedDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public static void broadcastMessage(Object... args) {
        for (MixedDelegate unused : SharedArrays.cache) {
            Object[] args2 = Arrays.copyOf(args, args.length);
            unused.getClass();
            broadcastMessage(args2);
        }
    }

    public static void broadcastClear() {
        for (MixedDelegate unused : SharedArrays.cache) {
            unused.getClass();
            broadcastClear();
        }
    }

    public static void broadcastWarning(Object... args) {
        for (MixedDelegate unused : SharedArrays.cache) {
            Object[] args2 = Arrays.copyOf(args, args.length);
            unused.getClass();
            broadcastWarning(args2);
        }
    }

    public static void broadcastError(Object... args) {
        for (MixedDelegate unused : SharedArrays.cache) {
            Object[] args2 = Arrays.copyOf(args, args.length);
            unused.getClass();
            broadcastError(args2);
        }
    }

    public static void broadcastTrace(Object... args) {
        for (MixedDelegate unused : SharedArrays.cache) {
            Object[] args2 = Arrays.copyOf(args, args.length);
            unused.getClass();
            broadcastTrace(args2);
        }
    }

    public static void broadcastVerbose(Object... args) {
        for (MixedDelegate unused : SharedArrays.cache) {
            Object[] args2 = Arrays.copyOf(args, args.length);
            unused.getClass();
            broadcastVerbose(args2);
        }
    }

    public static void broadcastEvent(Object... args) {
        for (MixedDelegate unused : SharedArrays.cache) {
            Object[] args2 = Arrays.copyOf(args, args.length);
            unused.getClass();
            broadcastEvent(args2);
        }
    }

    /**
     * True only when a player fragment exists and is a RadioFragment2; with no player it reports
     * false.
     */
    @Override
    public boolean isAdPlaying() {
        BaseFragment2 baseFragment = ((PlaybackController2) this.target).player;
        return baseFragment != null ? baseFragment instanceof RadioFragment2 : false;
    }

    /**
     * Inverse of the RadioFragment2 check, except that a missing player counts as true, so a null
     * player gives true here and false from isAdPlaying.
     */
    @Override
    public boolean isContentPlaying() {
        BaseFragment2 baseFragment = ((PlaybackController2) this.target).player;
        return baseFragment != null ? !(baseFragment instanceof RadioFragment2) : true;
    }

    /**
     * Same test as isAdPlaying.
     */
    @Override
    public boolean isAdShowing() {
        BaseFragment2 baseFragment = ((PlaybackController2) this.target).player;
        return baseFragment != null ? baseFragment instanceof RadioFragment2 : false;
    }

    /**
     * Both branches request portrait first. A null motion state is treated like any state other
     * than R.id.end and takes the first branch with the numeric transition id. Only the end state
     * also restores the default layout after the controls-only transition.
     */
    @Override
    public void onControlTapped() {
        PlaybackController2 playbackController = (PlaybackController2) this.target;
        Integer state = (Integer) playbackController.viewModel.motionState.d();
        if (state == null || state.intValue() != R.id.end) {
            playbackController.requestPortrait();
            PlayerActivityBinding mainLayoutBinding = playbackController.binding;
            mainLayoutBinding.motionLayout.setTransition(2131362675);
            PlayerActivityBinding mainLayoutBinding2 = playbackController.binding;
            mainLayoutBinding2.motionLayout.B();
            return;
        }
        playbackController.requestPortrait();
        PlayerActivityBinding mainLayoutBinding3 = playbackController.binding;
        mainLayoutBinding3.motionLayout.setTransition(R.id.km_player2_transition_controls_only);
        PlayerActivityBinding mainLayoutBinding4 = playbackController.binding;
        mainLayoutBinding4.motionLayout.B();
        playbackController.enterDefaultLayout();
    }

    /**
     * From any state other than R.id.end, nothing happens unless the state equals the second
     * numeric id checked. From the end state, the controls-only preference chooses between two
     * paths: the controls-only transition plus the default layout, or the numeric transition run
     * with C instead of B. In both non-controls-only paths, screens whose smallest width is under
     * 600dp get the extra small-screen step.
     */
    @Override
    public void onToggleLayout() {
        PlaybackController2 playbackController = (PlaybackController2) this.target;
        Integer state = (Integer) playbackController.viewModel.motionState.d();
        if (state == null || state.intValue() != R.id.end) {
            if (state != null && state.intValue() == 2131362423) {
                playbackController.prepareLayoutChange();
                playbackController.applyLayoutChange();
                PlayerActivityBinding mainLayoutBinding = playbackController.binding;
                mainLayoutBinding.motionLayout.setTransition(2131362677);
                PlayerActivityBinding mainLayoutBinding2 = playbackController.binding;
                mainLayoutBinding2.motionLayout.B();
                if (Resources.getSystem().getConfiguration().smallestScreenWidthDp < 600) {
                    playbackController.adjustForSmallScreen();
                }
            }
        } else {
            playbackController.requestPortrait();
            boolean controlsOnly = playbackController.prefersControlsOnly();
            PlayerActivityBinding mainLayoutBinding = playbackController.binding;
            if (controlsOnly) {
                mainLayoutBinding.motionLayout.setTransition(R.id.km_player2_transition_controls_only);
                PlayerActivityBinding mainLayoutBinding2 = playbackController.binding;
                mainLayoutBinding2.motionLayout.B();
                playbackController.enterDefaultLayout();
                return;
            }
            mainLayoutBinding.motionLayout.setTransition(2131362677);
            PlayerActivityBinding mainLayoutBinding2 = playbackController.binding;
            mainLayoutBinding2.motionLayout.C();
            if (Resources.getSystem().getConfiguration().smallestScreenWidthDp < 600) {
                playbackController.restoreForSmallScreen();
            }
        }
    }

    /**
     * A null item is never playable. Otherwise the item must contain a track type from
     * TYPE_SET_SINGLE, the same set showVideoTracks passes to loadTracks.
     */
    @Override
    public boolean isPlayableItem(k43 k43Var) {
        if (k43Var == null) {
            return false;
        }
        return TrackSelectionDialog.containsTrackType(k43Var, TrackSelectionDialog.TYPE_SET_SINGLE);
    }

    @Override
    public void onVisible() {
    }

    /**
     * Ignored when no player fragment is attached.
     */
    @Override
    public void setPlayWhenReady(boolean z) {
        BaseFragment2 baseFragment = ((PlaybackController2) this.target).player;
        if (baseFragment != null) {
            baseFragment.setPlayWhenReady(z);
        }
    }

    /**
     * Returns 0 if either the item or the player is missing; otherwise the player maps the item's
     * Y() position and q() flag.
     */
    @Override
    public long getBufferedPosition(k43 k43Var) {
        PlaybackController2 playbackController = (PlaybackController2) this.target;
        if (k43Var != null) {
            BaseFragment2 baseFragment = playbackController.player;
            if (baseFragment != null) {
                return baseFragment.resolvePosition(k43Var.Y(), k43Var.q());
            }
        }
        return 0L;
    }

    /**
     * Raw position and duration fall back to 0 for a null item, and each resolved value falls back
     * to 0 when there is no player. The player's onProgress receives all six values and may return
     * a new position. That position is written back through O only when both it and the item are
     * non-null. Example: with a null item, position 0 and flag false are resolved, but nothing is
     * written.
     */
    @Override
    public void updateProgress(long j, k43 k43Var, boolean z) {
        PlaybackController2 pc = (PlaybackController2) this.target;
        long position = k43Var != null ? k43Var.Y() : 0L;
        long duration = k43Var != null ? k43Var.getDuration() : 0L;
        BaseFragment2 baseFragment = pc.player;
        long resolvedPosition = baseFragment != null ? baseFragment.resolvePosition(Long.valueOf(position), Boolean.valueOf(k43Var != null && k43Var.q())) : 0L;
        BaseFragment2 baseFragment2 = pc.player;
        long resolvedDuration = baseFragment2 != null ? baseFragment2.resolveDuration(duration) : 0L;
        BaseFragment2 baseFragment3 = pc.player;
        Long newPosition = baseFragment3 != null ? baseFragment3.onProgress(j, position, resolvedPosition, duration, resolvedDuration, z) : null;
        if (newPosition == null || k43Var == null) {
            return;
        }
        k43Var.O(newPosition.longValue());
    }

    /**
     * item must be non-null, since V is called on it before any check. true shows the pause icon
     * and false the play icon. The player may then trigger r() on the item, and it is told the new
     * state along with the item's current Y() value.
     */
    @Override
    public void updatePlayIcon(k43 item, boolean z) {
        item.V(z);
        PlaybackController2 pc = (PlaybackController2) this.target;
        PlayerActivityBinding mainLayoutBinding = pc.binding;
        mainLayoutBinding.playPauseButton.setImageResource(z ? R.drawable.ic_outline_pause_48 : R.drawable.ic_outline_play_arrow_48);
        BaseFragment2 baseFragment = pc.player;
        if (baseFragment != null && baseFragment.needsReload(z)) {
            item.r();
        }
        BaseFragment2 baseFragment2 = pc.player;
        if (baseFragment2 != null) {
            baseFragment2.onPlayStateChanged(z, item.Y());
        }
    }

    /**
     * Only an empty or null first argument is forwarded, as event "_err" with origin "auto" and
     * the given bundle. The second argument is never read, and any non-empty first argument is
     * only logged.
     */
    @Override
    public void onLogEvent(String str, String str2, Bundle bundle) {
        boolean isEmpty = TextUtils.isEmpty(str);
        Dispatcher dispatcher = (Dispatcher) this.target;
        if (isEmpty) {
            dispatcher.z("auto", "_err", bundle);
        } else {
            Logger4.k("Unexpected call on client side");
        }
    }

    /**
     * Writes the proxy's interface token, then 1 followed by the request when one is present, or a
     * lone 0 when it is null. The parcel is sent as transaction 1 with no reply parcel. The parcel
     * is recycled in finally, so it is released even if transact throws. completion.a(null) runs
     * only after a successful send. Any Throwable, checked or not, is rethrown as the same object
     * through sneakyThrow.
     */
    @Override
    public void accept(Object obj, Object obj2) {
        try {
            kg4 completion = (kg4) obj2;
            BaseProxy proxy = (i45) ((n45) obj).l();
            rg4 request = (rg4) this.target;
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(proxy.g);
            int unused = s35.a;
            if (request == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                request.writeToParcel(parcel, 0);
            }
            try {
                // One-way call with transaction code 1.
                proxy.f.transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
            completion.a(null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Steps the player view's resize mode by one and wraps to 0 once the current mode is above 4;
     * for example 3 becomes 4, 4 becomes 5 and 5 becomes 0. The player fragment, if any, is told
     * the new mode.
     */
    @Override
    public void cycleResizeMode() {
        PlaybackController2 pc = (PlaybackController2) this.target;
        PlayerActivityBinding mainLayoutBinding = pc.binding;
        int resizeMode = mainLayoutBinding.playerView.getResizeMode();
        int i = 0;
        if (resizeMode <= 4) {
            i = resizeMode + 1;
        }
        PlayerActivityBinding mainLayoutBinding2 = pc.binding;
        mainLayoutBinding2.playerView.setResizeMode(i);
        BaseFragment2 baseFragment = pc.player;
        if (baseFragment != null) {
            baseFragment.onResizeModeChanged(i);
        }
    }

    /**
     * Only the level, throwable and byte payload reach em5.i; the string and map arguments are
     * dropped.
     */
    @Override
    public void log(String str, int i, Throwable th, byte[] bArr, Map map) {
        em5 em5Var = (em5) this.target;
        em5Var.i(i, th, bArr);
    }

    /**
     * Digests the raw bytes first, then the Long key as eight big-endian bytes, ByteBuffer's
     * default order. The buffer is shared by all calls on this instance, so it is locked and
     * rewound. Without position(0), a second call would find the buffer full and putLong would
     * throw. Example: key 1 adds bytes 00 00 00 00 00 00 00 01.
     */
    @Override
    public void updateDigest(byte[] bArr, Object obj, MessageDigest messageDigest) {
        Long l = (Long) obj;
        messageDigest.update(bArr);
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        synchronized (byteBuffer) {
            ((Buffer) byteBuffer).position(0);
            messageDigest.update(((ByteBuffer) this.target).putLong(l.longValue()).array());
        }
    }

    // Maps a numeric consent code to its source.
    public void setConsentFromCode(rn5 rn5Var, int i) {
        jb5 jb5Var;
        // Both -20 and 0 map to API, and 30 maps to INITIALIZATION. Every unlisted code, such as
        // 10, maps to UNSET. The result overwrites any earlier source for the key.
        switch (i) {
            case -30:
                jb5Var = jb5.TCF;
                break;
            case -20:
                jb5Var = jb5.API;
                break;
            case -10:
                jb5Var = jb5.MANIFEST;
                break;
            case 0:
                jb5Var = jb5.API;
                break;
            default:
                jb5Var = i != 30 ? jb5.UNSET : jb5.INITIALIZATION;
                break;
        }
        ((EnumMap) this.target).put(rn5Var, jb5Var);
    }

    /**
     * With no player fragment, the controller counts as ready.
     */
    @Override
    public boolean isReady() {
        BaseFragment2 baseFragment = ((PlaybackController2) this.target).player;
        return baseFragment != null ? baseFragment.isReady() : true;
    }

    /**
     * Does nothing beyond zs5.v() unless em5.f() holds. The session id is j divided by 1000 with
     * truncation, so j = 12345 gives id 12. The method records j in G and passes the id to the
     * dispatcher under "_sid". It then stores the id, logs "_s" with j2, and logs "_ssr" carrying
     * "_ffr" only when the M value is non-empty.
     */
    public void startSession(long j, long j2) {
        zs5 zs5Var = (zs5) this.target;
        zs5Var.v();
        em5 em5Var = (em5) zs5Var.r;
        if (em5Var.f()) {
            yk5 yk5Var = em5Var.v;
            em5.k(yk5Var);
            yk5Var.G.b(j);
            em5Var.B.getClass();
            zj5 zj5Var = em5Var.w;
            em5.m(zj5Var);
            zj5Var.E.b(SystemClock.elapsedRealtime(), "Session started, time");
            Long valueOf = Long.valueOf(j / 1000);
            Dispatcher dispatcher = em5Var.D;
            em5.l(dispatcher);
            dispatcher.G(j, valueOf, "auto", "_sid");
            em5.k(yk5Var);
            yk5Var.H.b(valueOf.longValue());
            // Cleared so that onActivityStart starts no further session until the flag is set
            // again; both trackForegroundStart and onActivityStart set it when E returns true.
            yk5Var.C.b(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", valueOf.longValue());
            em5.l(dispatcher);
            dispatcher.D(j, j2, bundle, "auto", "_s");
            String f = yk5Var.M.r();
            if (!TextUtils.isEmpty(f)) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("_ffr", f);
                em5.l(dispatcher);
                dispatcher.D(j, j2, bundle2, "auto", "_ssr");
            }
        }
    }

    /**
     * False when no player is attached.
     */
    @Override
    public boolean isCurrentItemEnded() {
        BaseFragment2 baseFragment = ((PlaybackController2) this.target).player;
        return baseFragment != null ? baseFragment.isEnded() : false;
    }

    /**
     * Returns early for a null item, while isFullScreen is already set, or when the item has none
     * of the requested track types. isFullScreen is set before the dialog is built and is also
     * checked by showSpeedPicker, so neither dialog opens while it stays set.
     */
    public void loadTracks(k43 k43Var, ImmutableList layoutResult) {
        PlaybackController2 playbackController = (PlaybackController2) this.target;
        if (k43Var == null || playbackController.isFullScreen || !TrackSelectionDialog.containsTrackType(k43Var, layoutResult)) {
            return;
        }
        playbackController.isFullScreen = true;
        ImmutableList componentFocusAreas = k43Var.D0().y;
        // Null when the list is empty.
        String firstEntry = (String) CollectionsKt.firstOrNull(componentFocusAreas);
        // Compact layout is off only when the smallest screen width is under 600dp and the player
        // view is full screen; everywhere else it stays on.
        boolean z = true;
        if (Resources.getSystem().getConfiguration().smallestScreenWidthDp < 600) {
            PlayerActivityBinding mainLayoutBinding = playbackController.binding;
            if (mainLayoutBinding.playerView.getFullScreen()) {
                z = false;
            }
        }
        ThumbnailLayoutFactory thumbnailLayoutFactory = new ThumbnailLayoutFactory(k43Var, layoutResult, playbackController, firstEntry);
        DialogDismissListener dialogDismissListener = new DialogDismissListener(1, playbackController);
        rl4 rl4Var = k43Var.e0();
        ml4 ml4Var = k43Var.D0();
        TrackSelectionDialog trackSelectionDialog = new TrackSelectionDialog();
        TrackSelectionApplier trackSelectionApplier = new TrackSelectionApplier(ml4Var, layoutResult, trackSelectionDialog, thumbnailLayoutFactory);
        trackSelectionDialog.compactLayout = z;
        trackSelectionDialog.selectionCallback = trackSelectionApplier;
        trackSelectionDialog.dismissListener = dialogDismissListener;
        // Builds one page per requested track type, in layoutResult order, from the groups in
        // rl4's list whose type c matches.
        for (int i3 = 0; i3 < layoutResult.size(); i3++) {
            Integer num = (Integer) layoutResult.get(i3);
            int intValue = num.intValue();
            ArrayList arrayList = new ArrayList();
            f0 listIterator = rl4Var.a.listIterator(0);
            while (listIterator.hasNext()) {
                ql4 ql4Var = (ql4) listIterator.next();
                TrackGroup itemSpec = ql4Var.b;
                if (itemSpec.c == intValue) {
                    if (intValue == 3) {
                        // Text tracks need both a label and a language.
                        try {
                            Format format2 = itemSpec.d[0];
                            String s = format2.b;
                            if (s == null || s.isEmpty()) {
                                continue;
                            }
                            String str = format2.d;
                            if (str == null || str.isEmpty()) {
                                continue;
                            }
                        } catch (Exception unused) {
                            // Any failure reading the first format, such as an empty format array,
                            // also drops the group.
                            continue;
                        }
                    }
                    arrayList.add(ql4Var);
                }
            }
            // Types with no remaining groups get no page, so sparseItems and trackItems can end up
            // shorter than layoutResult.
            if (!arrayList.isEmpty()) {
                TrackSelectionDialog.TrackSelectionPageFragment trackSelectionPageFragment = new TrackSelectionDialog.TrackSelectionPageFragment();
                boolean contains = ml4Var.I.contains(num);
                vo1 overrides = ml4Var.H;
                trackSelectionPageFragment.selectedTracks = arrayList;
                trackSelectionPageFragment.overrideEnabled = contains;
                trackSelectionPageFragment.allowAdaptiveSelections = true;
                trackSelectionPageFragment.overrides = new HashMap(TrackSelectionView.a(overrides, arrayList, false));
                trackSelectionDialog.sparseItems.put(intValue, trackSelectionPageFragment);
                trackSelectionDialog.trackItems.add(num);
            }
        }
        // Stored on the controller before a0 is called with the activity's p() result.
        playbackController.backgroundPlayer = trackSelectionDialog;
        trackSelectionDialog.a0(playbackController.activity.p(), null);
    }

    /**
     * Shares the isFullScreen guard with loadTracks. The dialog starts at the item's current speed
     * from i().a. Picked values go through DialogResultCallback to a ControllerTask of kind 12
     * bound to this item.
     */
    @Override
    public void showSpeedPicker(k43 k43Var) {
        PlaybackController2 playbackController = (PlaybackController2) this.target;
        if (k43Var == null || playbackController.isFullScreen) {
            return;
        }
        playbackController.isFullScreen = true;
        ControllerTask controllerTask = new ControllerTask(playbackController, 12, k43Var);
        DialogDismissListener dialogDismissListener = new DialogDismissListener(0, playbackController);
        PlaybackSpeedDialog playbackSpeedDialog = new PlaybackSpeedDialog();
        float f = k43Var.i().a;
        DialogResultCallback dialogResultCallback = new DialogResultCallback(controllerTask, 1, playbackSpeedDialog);
        playbackSpeedDialog.speed = f;
        playbackSpeedDialog.speedListener = dialogResultCallback;
        playbackSpeedDialog.dismissListener = dialogDismissListener;
        playbackController.mediaPlayer = playbackSpeedDialog;
        playbackSpeedDialog.a0(playbackController.activity.p(), null);
    }

    /**
     * Overwrites any earlier source for the key; target must be an EnumMap, as built for kind 13.
     */
    public void setConsent(rn5 rn5Var, jb5 jb5Var) {
        ((EnumMap) this.target).put(rn5Var, jb5Var);
    }

    /**
     * Any result code other than -1 (Activity.RESULT_OK) adds error reason 134 and a detail
     * message to the extras, creating a bundle if the intent had none. The billing response code
     * comes from wd5.e on the intent, and that code is what receiver S gets. The activity finishes
     * in every case, even with no receiver.
     */
    @Override
    public void onBillingResult(Object obj) {
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
        h6 h6Var = (h6) obj;
        Intent intent = h6Var.s;
        int i = h6Var.r;
        Bundle extras = intent == null ? null : intent.getExtras();
        if (i != -1) {
            if (extras == null) {
                extras = new Bundle();
            }
            wd5.h("ProxyBillingActivityV2", "External offer flow finished with resultCode: " + i);
            extras.putInt("INTERNAL_LOG_ERROR_REASON", 134);
            extras.putString("INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS", "External offer flow finished with error resultCode: " + i);
        }
        int i2 = wd5.e(intent, "ProxyBillingActivityV2").a;
        ResultReceiver resultReceiver = proxyBillingActivityV2.S;
        if (resultReceiver != null) {
            resultReceiver.send(i2, extras);
        } else {
            wd5.h("ProxyBillingActivityV2", "External offer flow result receiver is null");
        }
        if (i2 != 0) {
            wd5.h("ProxyBillingActivityV2", "External offer flow finished with billing responseCode: " + i2);
        }
        proxyBillingActivityV2.finish();
    }

    /**
     * Opens the track dialog for the TYPE_SET_PAIR types.
     */
    @Override
    public void showAudioTracks(k43 k43Var) {
        ImmutableList layoutResult = TrackSelectionDialog.TYPE_SET_PAIR;
        loadTracks(k43Var, layoutResult);
    }

    /**
     * Returns 0 when no player is attached; a null item passes duration 0 to resolveDuration.
     */
    @Override
    public long getItemDuration(k43 k43Var) {
        BaseFragment2 baseFragment = ((PlaybackController2) this.target).player;
        if (baseFragment != null) {
            return baseFragment.resolveDuration(k43Var != null ? k43Var.getDuration() : 0L);
        }
        return 0L;
    }

    /**
     * Changes only the icon, unlike updatePlayIcon, which also updates the item and notifies the
     * player.
     */
    @Override
    public void updatePlayPauseIcon(boolean z) {
        PlayerActivityBinding mainLayoutBinding = ((PlaybackController2) this.target).binding;
        mainLayoutBinding.playPauseButton.setImageResource(z ? R.drawable.ic_outline_pause_48 : R.drawable.ic_outline_play_arrow_48);
    }

    /**
     * Only the channel of the clicked model is used. The second argument is cast to c00 but not
     * read, and view and position are ignored.
     */
    @Override
    public void onItemClick(EpoxyModel epoxyModel, Object obj, View view, int i) {
        TvChannelModel tvChannelModel = (TvChannelModel) epoxyModel;
        c00 c00Var = (c00) obj;
        TVChannel tvChannel = tvChannelModel.channel;
        ((CollectionViewModel) ((CollectionHost) this.target).viewModel).dispatch(AppSessionHelper.forChannel(tvChannel));
    }

    @Override
    public void onClosed() {
        ((oe1) this.target).j();
    }

    /**
     * Delegates to the controller's static isNotLoading check.
     */
    @Override
    public boolean isControllerVisible() {
        return PlaybackController2.isNotLoading((PlaybackController2) this.target);
    }

    /**
     * Releases one count on the latch; the argument is not read.
     */
    @Override
    public void onCountdownDone(rw5 rw5Var) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Opens the track dialog for the TYPE_SET_SINGLE types, the set isPlayableItem also tests.
     */
    @Override
    public void showVideoTracks(k43 k43Var) {
        ImmutableList layoutResult = TrackSelectionDialog.TYPE_SET_SINGLE;
        loadTracks(k43Var, layoutResult);
    }

    /**
     * Does nothing without a player. Otherwise the player always gets onMediaTag, with null
     * whenever the item, its O0() media item or that item's b is missing.
     */
    @Override
    public void updateMetadata(k43 k43Var) {
        BaseFragment2 baseFragment = ((PlaybackController2) this.target).player;
        if (baseFragment != null) {
            Object obj = null;
            if (k43Var != null) {
                ee2 mediaItem = k43Var.O0();
                if (mediaItem != null) {
                    ae2 ae2Var = mediaItem.b;
                    if (ae2Var != null) {
                        obj = ae2Var.h;
                    }
                }
            }
            baseFragment.onMediaTag(obj);
        }
    }

    /**
     * Runs only when E accepts the current wall-clock time. It then sets the C flag and, if the
     * process has foreground importance, starts a session at that time. The second value is
     * elapsed realtime when the ni5.e1 setting is on and 0 otherwise.
     */
    public void trackForegroundStart() {
        zs5 zs5Var = (zs5) this.target;
        zs5Var.v();
        em5 em5Var = (em5) zs5Var.r;
        yk5 yk5Var = em5Var.v;
        em5.k(yk5Var);
        em5Var.B.getClass();
        if (yk5Var.E(System.currentTimeMillis())) {
            yk5 yk5Var2 = ((em5) zs5Var.r).v;
            em5.k(yk5Var2);
            yk5Var2.C.b(true);
            ActivityManager.RunningAppProcessInfo memState = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(memState);
            // 100 is the foreground importance level.
            if (memState.importance != 100) {
                return;
            }
            zj5 zj5Var = ((em5) zs5Var.r).w;
            em5.m(zj5Var);
            zj5Var.E.a("Detected application was in foreground");
            startSession(System.currentTimeMillis(), ((em5) zs5Var.r).u.G(null, ni5.e1) ? SystemClock.elapsedRealtime() : 0L);
        }
    }

    /**
     * Calls v and z first. When E accepts j, it sets C and calls A on q(). j is then stored in G
     * either way. A session starts only if C is set, which also covers a C left set by an earlier
     * call; startSession clears it again.
     */
    public void onActivityStart(long j, long j2) {
        zs5 zs5Var = (zs5) this.target;
        zs5Var.v();
        zs5Var.z();
        em5 em5Var = (em5) zs5Var.r;
        yk5 yk5Var = em5Var.v;
        em5.k(yk5Var);
        if (yk5Var.E(j)) {
            em5.k(yk5Var);
            yk5Var.C.b(true);
            em5Var.q().A();
        }
        em5.k(yk5Var);
        yk5Var.G.b(j);
        if (yk5Var.C.a()) {
            startSession(j, j2);
        }
    }

    @Override
    public void onPlaybackState(int i) {
        ((oe1) this.target).i(i);
    }

    /**
     * Copies the given entries into a fresh EnumMap, so later changes to the argument do not reach
     * this instance.
     */
    public MixedDelegate(EnumMap enumMap) {
        this.kind = 13;
        EnumMap enumMap2 = new EnumMap(rn5.class);
        this.target = enumMap2;
        enumMap2.putAll(enumMap);
    }

    /**
     * Kind 0 wraps s04's t field, cast to MutableLiveData.
     */
    public MixedDelegate(s04 s04Var) {
        this.kind = 0;
        this.target = (MutableLiveData) s04Var.t;
    }

    /**
     * A marker file in the no-backup directory, which Android backup excludes, tells a restored
     * install apart. If the marker is missing, is created now, and the preferences already hold
     * values, the code treats them as restored and clears them. When the marker already exists or
     * cannot be created, the preferences are left alone.
     */
    public MixedDelegate(Context context) {
        this.kind = 4;
        this.target = context.getSharedPreferences("com.google.android.gms.appid", 0);
        File noBackupFilesDir = context.getNoBackupFilesDir();
        File file = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
        if (!file.exists()) {
            try {
                if (file.createNewFile()) {
                    boolean isEmpty;
                    synchronized (this) {
                        isEmpty = ((SharedPreferences) this.target).getAll().isEmpty();
                    }
                    if (!isEmpty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state");
                        // commit writes the cleared preferences synchronously, before the
                        // constructor returns.
                        synchronized (this) {
                            ((SharedPreferences) this.target).edit().clear().commit();
                        }
                    }
                    return;
                }
            } catch (IOException e) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                }
            }
        }
    }

    /**
     * getClass() on the argument throws NullPointerException for null, so a null j3 fails here.
     */
    public MixedDelegate(j3 j3Var) {
        this.kind = 3;
        j3Var.getClass();
        this.target = j3Var;
    }

    /**
     * Kind 13 gives "1" followed by one r value per rn5 constant in declaration order, using
     * UNSET's value for keys with no entry. Other kinds use Object.toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 13:
                StringBuilder stringBuilder = new StringBuilder("1");
                for (rn5 rn5Var : rn5.values()) {
                    jb5 source = (jb5) ((EnumMap) this.target).get(rn5Var);
                    if (source == null) {
                        source = jb5.UNSET;
                    }
                    stringBuilder.append(source.r);
                }
                return stringBuilder.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Sets the value for the calling thread only, on the ThreadLocal of each cached delegate. Each
     * cached target must be a ThreadLocal, as built for kind 7, or the cast fails.
     */
    public void setLocalValue(String str) {
        for (MixedDelegate unused : SharedArrays.cache) {
            ((ThreadLocal) unused.target).set(str);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original Throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
