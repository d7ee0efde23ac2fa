/*
 * One class serves several unrelated roles, chosen by the constructor and recorded in kind. Kinds
 * 0 and 2 post a settling runnable for a bottom or side sheet from onSlide, and kind 1 delivers
 * loaded artwork to a session controller. Kind 3 splits strings, and kinds 4 and 5 are a builder
 * and the object it builds. The fields target, callback, limit and omitEmptyStrings carry
 * different meanings per role, so each method assumes the kind that its casts expect.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class StringSplitter implements FutureResultCallback {
    public boolean omitEmptyStrings;
    public int limit;
    public Object callback;
    public Object target;
    public int kind;

    @Override
    public void onSuccess(Object bitmap) {
        Bitmap image = (Bitmap) bitmap;
        MetadataBuilder albumArtLoader = (MetadataBuilder) callback;
        // In this role omitEmptyStrings acts as a suppress flag. When it is false, the bitmap is
        // set as artwork and a SessionUpdateTask carrying the stored limit, sequence and info is
        // queued on the controller's executor.
        if (!omitEmptyStrings) {
            albumArtLoader.setArtwork(image);
            PendingCallback imageCallback = (PendingCallback) target;
            SessionUpdate controlInfo = new SessionUpdate(limit,
                    albumArtLoader.build());
            SessionController mediaSessionService = (SessionController) imageCallback.service;
            int sequenceNumber = imageCallback.sequence;
            SessionInfo sessionInfo = (SessionInfo) imageCallback.info;
            mediaSessionService.executor.execute(
                    new SessionUpdateTask(mediaSessionService, sequenceNumber, sessionInfo, controlInfo, 0));
        }
    }

    @Override
    public void onFailure(Throwable t) {
        if (!omitEmptyStrings) {
            LogUtil.warn(
                    "NotificationProvider",
                    "Failed to load bitmap: " + t.getMessage());
        }
    }

    public StringSplitter() {
        kind = 4;
    }

    public StringSplitter(BottomSheetBehavior sheetBehavior) {
        kind = 0;
        target = sheetBehavior;
        callback =
                new SettleRunnable(
                        2,
                        this);
    }

    public StringSplitter(SideSheetBehavior sheetBehavior) {
        kind = 2;
        target = sheetBehavior;
        callback =
                new PostedRunnable(
                        10,
                        this);
    }

    public StringSplitter(SplitStrategy strategy) {
        // The defaults keep empty strings, filter no characters and impose no practical limit.
        this(strategy, false, NoneCharFilter.INSTANCE, Integer.MAX_VALUE);
    }

    public StringSplitter(SplitStrategy strategy, boolean omitEmptyStrings, CharFilter function, int limit) {
        kind = 3;
        target = strategy;
        this.omitEmptyStrings = omitEmptyStrings;
        callback = function;
        this.limit = limit;
    }

    public StringSplitter(int i, MetadataBuilder albumArtLoader, PendingCallback imageCallback) {
        kind = 1;
        limit = i;
        callback = albumArtLoader;
        target = imageCallback;
    }

    public static StringSplitter builder() {
        StringSplitter builder = new StringSplitter();
        // The builder starts with omitEmptyStrings true and limit 0, and build passes both on to
        // the built object.
        builder.omitEmptyStrings = true;
        builder.limit = 0;
        return builder;
    }

    public static StringSplitter onSeparator(String separatorString) {
        // An empty separator is rejected. A one-character separator is matched by a single-char
        // filter, and longer ones by SeparatorMatcher.
        ObjectChecks.checkArgument("The separator may not be the empty string.", separatorString.length() != 0);
        if (separatorString.length() == 1) {
            return new StringSplitter(new DispatchAdapter(9, new SingleCharFilter(separatorString.charAt(0), 0)));
        } else {
            return new StringSplitter(new SeparatorMatcher(1, separatorString));
        }
    }

    public StringSplitter build() {
        // build requires callback to be set and casts target to RolloutInfo[], so both must be
        // assigned before it is called.
        SnapHelpers.checkArgument("execute parameter required", (ExecuteParameter) this.callback != null);
        StringSplitter splitter =
                new StringSplitter(this, (RolloutInfo[]) this.target, this.omitEmptyStrings, this.limit);
        return splitter;
    }

    public void onSlide(int newState) {
        // Kind 0 drives a bottom sheet; every other kind is treated as a side sheet.
        switch (kind) {
            case 0: {
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) target;
                if ((bottomSheetBehavior.Y == null || bottomSheetBehavior.Y.get() == null) == false) {
                    // The latest state is recorded on each call, but the runnable is posted only
                    // while omitEmptyStrings is false. The flag is then set, so further slides
                    // post nothing until something clears it.
                    this.limit = newState;
                    if (!omitEmptyStrings) {
                        View bottomSheet = (View) bottomSheetBehavior.Y.get();
                        SettleRunnable runnable = (SettleRunnable) callback;
                        bottomSheet.postOnAnimation(runnable);
                        omitEmptyStrings = true;
                    }
                }
                break;
            }
            default: {
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) target;
                if ((sideSheetBehavior.p == null || sideSheetBehavior.p.get() == null) == false) {
                    this.limit = newState;
                    if (!omitEmptyStrings) {
                        View sideSheet = (View) sideSheetBehavior.p.get();
                        PostedRunnable runnable = (PostedRunnable) callback;
                        sideSheet.postOnAnimation(runnable);
                        omitEmptyStrings = true;
                    }
                }
                break;
            }
        }
    }

    public List split(CharSequence sequence) {
        // The getClass call throws NullPointerException on null input before any splitting starts.
        sequence.getClass();
        Iterator splittingIterator = ((SplitStrategy) this.target).iterate(this, sequence);
        ArrayList list = new ArrayList<>();
        while (true) {
            SplitIterator parts = (SplitIterator) splittingIterator;
            if (!parts.hasNext()) {
                // The result is a read-only view; adding to it throws
                // UnsupportedOperationException.
                return Collections.unmodifiableList(list);
            }
            list.add((String) parts.next());
        }
    }

    public StringSplitter(StringSplitter builder, RolloutInfo[] callback, boolean omitEmptyStrings, int limit) {
        kind = 5;
        this.target = builder;
        this.callback = callback;
        // The omit flag is kept only when a non-null callback array is supplied.
        this.omitEmptyStrings =
                callback != null && omitEmptyStrings;
        this.limit = limit;
    }

}
