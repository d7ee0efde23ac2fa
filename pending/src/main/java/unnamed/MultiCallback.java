/*
 * Bundles many small single-method callbacks into one class so a single object can be handed to
 * very different APIs: layout and scroll helpers, a swipe-dismiss check, a billing result handler,
 * bottom-navigation selection, length-delimited field writing, stream-to-file copying,
 * profile-install reporting and session event recording. Every callback casts target to the type
 * it needs and works on it, so an instance only serves the callbacks matching the object it was
 * built with. Three callbacks, accept(Object), onComplete and onException, share a latch target,
 * and hasPendingUpdate, hasRecordedTime and recordEvent share session state through a
 * SessionManager target. The kind field is read only by the one-argument constructor and onBind.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;

import tv.evrodor.kartinatv.base.view.ExpandableText;
import androidx.navigation.Navigation;
import androidx.navigation.NavController;
import androidx.lifecycle.MutableLiveData;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared callback implementation; {@link #kind} selects the behaviour and {@link #target}
 * holds the object the callbacks act on.
 */
public final class MultiCallback implements MarginProvider, PresenterCallback, ResponseSink, EventListener,
        ActivityResultHandler, SplitterCallback, ScrollController, ViewFilter, Completable,
        ChildProvider, Listener, ErrorHandler, StreamCallback, ResultReporter, EventRecorder {

    /**
     * Fixed per instance; read only by the one-argument constructor and onBind, and every other
     * callback ignores it.
     */
    public final int kind;
    /**
     * Each callback casts this to the type it expects, so calling a callback that doesn't match
     * the object given at construction throws ClassCastException.
     */
    public Object target;

    /**
     * Kind 8 leaves target null, 14 creates a SparseArray, 21 a HashMap, 17 a latch of count one,
     * and any other kind a SizedCache built with 500.
     */
    public MultiCallback(int kind) {
        this.kind = kind;
        switch (kind) {
            case 8:
                return;
            case 14:
                target = new SparseArray<>();
                return;
            case 17:
                // With a count of one, the first of accept(Object), onComplete or onException
                // releases waiters; later count-downs have no effect.
                target = new CountDownLatch(1);
                return;
            case 21:
                target = new HashMap<>();
                return;
            default:
                target = new SizedCache(500L);
                return;
        }
    }

    public MultiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only a name of exactly one character is classified: "a" gives fromChar('a'), while null, ""
     * or "ab" give UNINITIALIZED; the result is wrapped as kind 18.
     */
    public static MultiCallback forName(String name) {
        CharClassifier classifier = !TextUtils.isEmpty(name) && name.length() <= 1
                ? CharClassifiers.fromChar(name.charAt(0))
                : CharClassifier.UNINITIALIZED;
        return new MultiCallback(18, classifier);
    }

    /**
     * Links writer and wrapper both ways, so writeField can hand this wrapper to the schema while
     * writing through the same CodedWriter.
     */
    public MultiCallback(CodedWriter delegate) {
        this.kind = 20;
        this.target = delegate;
        delegate.wrapper = this;
    }

    /**
     * True only when a last-seen time exists and more milliseconds than the configured session
     * timeout have passed since it: lastSeen 1000, now 5000, timeout 3000 gives 4000 > 3000, so
     * true.
     */
    public boolean hasPendingUpdate() {
        if (this.hasRecordedTime()) {
            SessionManager manager = (SessionManager) this.target;
            long now = System.currentTimeMillis();
            SessionData session = manager.session;
            SessionManager.ensureInit(session);
            if (now - session.lastSeen.get() > manager.config.getDouble(null, Flags.SESSION_TIMEOUT)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Any stored time above zero counts as recorded; recordEvent is where this class writes the
     * current time into it.
     */
    public boolean hasRecordedTime() {
        SessionData session = ((SessionManager) this.target).session;
        SessionManager.ensureInit(session);
        return session.lastSeen.get() > 0L;
    }

    /**
     * Writes a nested message length-delimited: the tag with wire type 2, then the size the schema
     * computes, then the body, which the schema emits back through this wrapper so nested fields
     * reuse the same writer.
     */
    public void writeField(int number, Object value, MessageSchema schema) throws EncodingException {
        CodedWriter codedWriter = (CodedWriter) this.target;
        EncodableMessage message = (EncodableMessage) value;
        codedWriter.writeTag(number, 2);
        codedWriter.writeLength(message.getSerializedSize(schema));
        schema.writeTo(message, this);
    }

    /**
     * Left edge minus the left of the params' rect minus leftMargin: left 120, rect.left 20,
     * leftMargin 8 gives 92.
     */
    @Override
    public int getStartMargin(View child) {
        ItemLayoutParams params = (ItemLayoutParams) child.getLayoutParams();
        return (child.getLeft() - (((ItemLayoutParams) child.getLayoutParams()).rect.left)) - params.leftMargin;
    }

    /**
     * Shares the latch with onComplete and onException; the argument is ignored.
     */
    @Override
    public void accept(Object it) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void onFailure(String url, int code, Throwable error, byte[] body, Map headers) {
        ((ResponseHolder) target).onFailure(url, code, error, body, headers);
    }

    @Override
    public void onEvent(ClientEvent event) {
        ((EventDispatcher) target).onEvent(event);
    }

    /**
     * When behavior.w(child) returns true, slides the child off by its full width, makes it
     * transparent and notifies the dismiss listener if one is set, returning true; otherwise
     * nothing moves and false is returned.
     */
    @Override
    public boolean accept(View child) {
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) target;
        if (behavior.w(child)) {
            boolean rtl = child.getLayoutDirection() == 1;
            int swipeDirection = behavior.e;
            // Moves left when swipeDirection is 0 in a right-to-left layout or 1 in a
            // left-to-right one, otherwise right: width 300, swipeDirection 1, left-to-right gives
            // -300.
            int distance = swipeDirection == 0 && rtl || swipeDirection == 1 && !rtl
                    ? -child.getWidth()
                    : child.getWidth();
            WeakHashMap viewMap = ViewCompatStore.viewMap;
            child.offsetLeftAndRight(distance);
            child.setAlpha(0.0F);
            SwipeDismissBehavior.OnDismissListener listener = behavior.b;
            if (listener != null) {
                listener.onDismiss(child);
            }
            return true;
        }
        return false;
    }

    /**
     * Any resultCode other than -1 (RESULT_OK) gets an error reason and details added to the
     * extras, creating a bundle when the intent had none.
     */
    @Override
    public void onActivityResult(Object result) {
        ProxyBillingActivityV2 activity = (ProxyBillingActivityV2) this.target;
        final LaunchResult activityResult = (LaunchResult) result;
        final String TAG = "ProxyBillingActivityV2";
        Intent data = activityResult.data;
        final int resultCode = activityResult.resultCode;
        Bundle bundle = data == null ? null : data.getExtras();

        if (resultCode != -1) {
            if (bundle == null) {
                bundle = new Bundle();
            }

            BillingHelper.warn(TAG, "Launch external link flow finished with resultCode: " + resultCode);
            bundle.putInt("INTERNAL_LOG_ERROR_REASON", 134);
            bundle.putString("INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS", "Launch external link flow finished with error resultCode: " + resultCode);
        }

        // The billing response code is taken from the data intent, sent with the bundle to
        // resultReceiver when it exists, and the activity finishes on every path.
        int responseCode = BillingHelper.resultFromIntent(data, TAG).responseCode;

        ResultReceiver resultReceiver = activity.T;

        if (resultReceiver == null) {
            BillingHelper.warn(TAG, "Launch external link flow result receiver is null");
        } else {
            resultReceiver.send(responseCode, bundle);
        }

        if (responseCode != 0) {
            BillingHelper.warn(TAG, "Launch external link flow finished with billing responseCode: " + responseCode);
        }

        activity.finish();
    }

    @Override
    public void onUpdate(UpdateInfo info) { ((ResultHandler) target).handleUpdate(info); }

    /**
     * Returns false only when the tap isn't a reselection handled by view.w and view.v is null;
     * every other path reports the item as handled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuModel menu, MenuItem item) { BottomNavigationView view = (BottomNavigationView) target;
        // Reselecting the current tab pops that tab's nav host back to its graph's start
        // destination, dispatching changes only when the pop succeeds.
        if (view.w != null && item.getItemId() == view.getSelectedItemId()) {
            TabStateListener tabStateListener = (TabStateListener) view.w;
            SparseArray sparseArray = (SparseArray) tabStateListener.target;

            Fragment fragment = ((FragmentManager) tabStateListener.request).findFragmentByTag((String) sparseArray.get(item.getItemId()));
            NavController navController = ((NavHostFragment) fragment).V();

            NavigationTarget navigationTarget = navController.backStack.getGraph();
            int destinationId = navigationTarget.startNode.id;

            NavController destinationsList = navController.backStack;
            if (destinationsList.popBackStack(destinationId, false, false)) {
                destinationsList.dispatchChanges();
                return true;
            }
        } else {
            StateListener v = view.v;
            if (v == null) {
                return false;
            }
            StateMachineOwner stateMachineOwner = (StateMachineOwner) v;
            FragmentManager fragmentManager = stateMachineOwner.fragmentHost;
            SparseArray sparseArray = stateMachineOwner.tags;
            PagingLoadLambda selectedTag = stateMachineOwner.selectedTag;
            String alreadySelectedTag = stateMachineOwner.startTag;
            FlagHolder startSelected = stateMachineOwner.startSelected;
            MutableLiveData currentController = stateMachineOwner.currentController;
            // Once the fragment manager has saved its state no transaction is attempted, though
            // the selection still counts as handled.
            if (!fragmentManager.isStateSaved()) {
                String newTag = (String) sparseArray.get(item.getItemId());
                // Nothing changes when the tapped item's tag already equals the selected value.
                if (!Intrinsics.areEqual(selectedTag.value, newTag)) {
                    StateChangeHandler backStackEntry =
                            new StateChangeHandler(fragmentManager, alreadySelectedTag, -1);
                    fragmentManager.enqueue(backStackEntry, false);
                    Fragment newFragment = fragmentManager.findFragmentByTag(newTag);
                    NavHostFragment navHostFragment = (NavHostFragment) newFragment;
                    // Returning to the start tab builds no transaction; the bookkeeping below
                    // still runs.
                    if (!Intrinsics.areEqual(alreadySelectedTag, newTag)) {
                        TransactionBuilder transaction = new TransactionBuilder(fragmentManager);
                        transaction.enterAnim = 2130772014;
                        transaction.exitAnim = 2130772015;
                        transaction.popEnterAnim = 2130772016;
                        transaction.popExitAnim = 2130772017;
                        transaction.runOnCommit(new NavigationAction(7, navHostFragment));
                        transaction.show(navHostFragment);
                        int size = sparseArray.size();
                        for (int index = 0; index < size; index++) {
                            sparseArray.keyAt(index);
                            if (!Intrinsics.areEqual((String) sparseArray.valueAt(index), newTag)) {
                                Fragment alreadySelected = fragmentManager.findFragmentByTag(alreadySelectedTag);
                                transaction.hide(alreadySelected);
                            }
                        }
                        transaction.addToBackStack(alreadySelectedTag);
                        transaction.reorderingAllowed = true;
                        transaction.commit();
                    }

                    // Records the new tag, sets startSelected true only when it is the start tag,
                    // and publishes the new host's controller.
                    selectedTag.value = newTag;
                    startSelected.value = Intrinsics.areEqual(newTag, alreadySelectedTag);
                    currentController.setValue(navHostFragment.V());
                    return true;
                }
            }
        }

        return true; }

    @Override
    public Iterator iterator(StringSplitter splitter, CharSequence sequence) { return new DelimitedSplitIterator(this, splitter, sequence, 0); }

    /**
     * With getRemainingScroll this gives the inner horizontal bounds: width 1080 with paddings of
     * 16 yields 16 here and 1064 there.
     */
    @Override
    public int getCount() { return ((LayoutManagerBase) target).getPaddingLeft(); }

    @Override
    public void onError(IOException e) { ((ResultHandler) target).handleError(e); }

    @Override
    public void onComplete() { ((CountDownLatch) this.target).countDown(); }

    @Override
    public int getRemainingScroll() { LayoutManagerBase layoutManager = (LayoutManagerBase) target;
        return layoutManager.width - layoutManager.getPaddingRight(); }

    /**
     * Moves along the first axis the orientation allows, vertical before horizontal; the distance
     * is truncated, so 42.7 becomes 42 and anything between -1 and 1 becomes 0, which returns
     * false without stopping the current scroll.
     */
    @Override
    public boolean scrollBy(float distance) {
        ScrollContainer layoutManager = (ScrollContainer) target;
        int dx;
        int dy;
        if (layoutManager.orientation.canScrollVertically()) {
            dy = (int) distance;
            dx = 0;
        } else if (layoutManager.orientation.canScrollHorizontally()) {
            dx = (int) distance;
            dy = 0;
        } else {
            dx = 0;
            dy = 0;
        }

        if (dx == 0 && dy == 0) {
            return false;
        }
        layoutManager.stopScroll();
        return layoutManager.smoothScrollBy(dx, dy, 0, Integer.MAX_VALUE);
    }

    /**
     * Kind 0 opens a fixed destination with the content link as the url argument, doing nothing
     * when the host has no view and failing an assertion when the link is null; kind 10 toggles an
     * ExpandableText; every other kind selects the archive day.
     */
    @Override
    public void onBind(BindableModel model, Object object, View view, int position) {
        switch (kind) {
            case 0: {
                PageConfig config = (PageConfig) target;
                View hostView = config.host.view;
                if (hostView != null) {
                    NavController navigator = Navigation.findNavController(hostView);
                    final String contentOption = config.content.getLink();
                    HashMap arguments = new HashMap();
                    if (contentOption != null) {
                        arguments.put("url", contentOption);
                        Bundle bundle = new Bundle();
                        if (arguments.containsKey("url")) {
                            String url = (String) arguments.get("url");
                            bundle.putString("url", url);
                        }
                        navigator.navigate(2131362256, bundle, null);
                    } else {
                        Assertions.fail("Argument \"url\" is marked as non-null but was passed a null value.");
                    }
                }
                return;
            }
            case 10: {
                ExpandableText expandableText = (ExpandableText) (view instanceof ExpandableText ? view : null);
                if (expandableText != null) {
                    expandableText.toggleExpanded();
                    // The flow receives the negation of the expanded flag as read after the
                    // toggle.
                    boolean expanded = !expandableText.expanded;
                    MutableStateFlow flow = ((StartDetailsPresenter) target).viewModel.flow;
                    Boolean expandedValue = expanded;
                    flow.setValue(expandedValue);
                }
                return;
            }
            default: {
                ArchivePlaybackController controller = (ArchivePlaybackController) target;
                long dayStart = controller.dayStartEpoch;
                TimeSource timeSource = TimeConstants.DEFAULT;
                // dayStartEpoch is scaled by 1000 before selection, so 86400 becomes 86400000.
                controller.selectDay(false, dayStart * 1000L);
                return;
            }
        }
    }

    @Override
    public void onDetach(MenuModel menu) {

    }

    @Override
    public View getChildAt(int index) { return ((LayoutManagerBase) target).getChildAt(index); }

    /**
     * Right edge plus the right of the params' rect plus rightMargin: right 400, rect.right 20,
     * rightMargin 8 gives 428.
     */
    @Override
    public int getEndMargin(View child) { ItemLayoutParams params = (ItemLayoutParams) child.getLayoutParams();
        return (child.getRight() + (((ItemLayoutParams) child.getLayoutParams()).rect.right)) + params.rightMargin; }

    /**
     * Copies the stream into the file through a 65536-byte buffer borrowed from the pool in
     * target; returns true only after every byte is written and the file closed, while an
     * IOException, including failure to open the file, is logged at debug level when loggable and
     * yields false.
     */
    @Override
    public boolean encodeToFile(Object source, File file, EncoderOptions options) {
        InputStream data = (InputStream) source;
        DecodeOptions pool = (DecodeOptions) target;
        byte[] temp = (byte[]) pool.get(65536, byte[].class);
        boolean success = false;
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            int read;
            while ((read = data.read(temp)) != -1) {
                os.write(temp, 0, read);
            }
            os.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                }
            }
            pool.put(temp);
        }
        return success;
    }

    /**
     * Negated offset on the scrollable axis, vertical first, and 0 when neither axis scrolls:
     * scrollOffsetY 120 on a vertical list gives -120.
     */
    @Override
    public float getScrollOffset() { ScrollLayoutManager layoutManager = (ScrollContainer) target;
        float result;
        if (layoutManager.orientation.canScrollVertically()) {
            result = -layoutManager.scrollOffsetY;
        } else if (layoutManager.orientation.canScrollHorizontally()) {
            result = -layoutManager.scrollOffsetX;
        } else {
            result = 0.0F;
        }

        return result; }

    @Override
    public void onStart() { ((ScrollContainer) target).stopScroll(); }

    @Override
    public void onException(Exception it) { ((CountDownLatch) target).countDown(); }

    /**
     * Codes 6, 7 and 8 log at error level with error as the throwable, all others at debug level,
     * and an unmapped code logs an empty message; the code is then set as the receiver's result
     * code.
     */
    public void reportResult(int code, Object error) {
        String desc;

        switch (code) {
            case 10:
                desc = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                desc = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            case 1:
                desc = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                desc = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                desc = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                desc = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                desc = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                desc = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                desc = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                desc = "RESULT_PARSE_EXCEPTION";
                break;
            default:
                desc = "";
                break;
        }

        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", desc);
        } else {
            Log.e("ProfileInstaller", desc, (Throwable) error);
        }
        ((ProfileInstallReceiver) target).setResultCode(code);
    }

    /**
     * Each call makes a new config bound to the store in target.
     */
    public ProfileConfig createRequest(String name, boolean immediately) {
        ProfileStore store = (ProfileStore) target;
        return new ProfileConfig(name, store, immediately);
    }

    /**
     * Starts the worker and calls checkOnWorkerThread before touching state. When not restricted,
     * a non-empty bundle becomes a path with query parameters, e.g. name "play" with id "5" gives
     * "play?id=5", stored as lastEvent with lastSeen set to the current time.
     */
    public void recordEvent(String name, Bundle bundle) {
        SessionManager manager = (SessionManager) target;
        SessionState worker = manager.worker;
        SessionData session = manager.session;
        SessionManager.ensureStarted(worker);
        worker.checkOnWorkerThread();
        if (!manager.isRestricted()) {
            String path;
            if (bundle.isEmpty()) {
                path = null;
            } else {
                Uri.Builder builder = new Uri.Builder();
                builder.path(name);
                for (String key : bundle.keySet()) {
                    builder.appendQueryParameter(key, bundle.getString(key));
                }
                path = builder.build().toString();
            }

            // An empty bundle leaves path null, so neither lastEvent nor lastSeen changes and
            // hasPendingUpdate keeps seeing the older time.
            if (!TextUtils.isEmpty(path)) {
                SessionManager.ensureInit(session);
                TextMetric metric = session.lastEvent;
                metric.set(path);
                TimeValue timeValue = session.lastSeen;
                timeValue.set(System.currentTimeMillis());
            }
        }
    }
}
