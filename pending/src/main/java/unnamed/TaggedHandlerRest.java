// The members and kinds of TaggedHandler that do not compile yet, moved verbatim from it (its kind 2,
// the call screen's card click, is in the build); each goes back into the class when its types come in.
package unnamed;

import androidx.media3.common.util.Util;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import tv.evrodor.kartinatv.main.activity.BillingActivity;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.util.ListenerSet;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared callback implementation; {@code kind} selects which behaviour a call performs
 * and {@code payload} holds the object that behaviour works on.
 */
public final class TaggedHandlerRest implements Applier, Uploader, LayoutFactory, ContextDispatcher, ListenerSet.Event, Getter, Reducer, Forwarder, Merger, Transformer, Filter, ResultCallback, OnDataListener, Sorter {
    /**
     * Selects the branch a switching method takes. Each switch lists a few kinds and sends every
     * other value to its default branch, so an unlisted kind still runs that default behaviour.
     */
    public final int kind;
    /**
     * The object the selected behaviour works on. Each method casts it to the type its branch
     * expects, so a kind paired with a payload of the wrong type fails with ClassCastException
     * when the call arrives, not at construction.
     */
    public final Object payload;

    /**
     * Stores both values exactly as given; the caller must pair each kind with the payload type
     * its branches cast to.
     */
    public TaggedHandlerRest(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Sets kind to 24 whatever int is passed. 24 is the applyTo branch that reads a PendingIntent,
     * and the int argument is not stored.
     */
    public TaggedHandlerRest(int kind, PendingIntent payload) {
        this.kind = 24;
        this.payload = payload;
    }

    /**
     * Sets kind to 19 and keeps only the holder, which onApplyInsets reads as its payload; the
     * source argument is not stored.
     */
    public TaggedHandlerRest(ViewTagHolder payload, InsetsSource source) {
        this.kind = 19;
        this.payload = payload;
    }

    /**
     * Applies a session update to the controller. Kind 22 installs the state from a connection
     * reply, 23 a reported playback position and 24 a session activity. Any other kind treats the
     * payload as a new extras bundle.
     */
    @Override
    public void applyTo(final BindingController bindingController) {
        switch (this.kind) {
            default: {
                final ControllerSink sink = bindingController.owner;
                final Bundle bundle = (Bundle)this.payload;
                // A controller that is not connected ignores new extras entirely, so fields and
                // listeners stay untouched.
                if (bindingController.isConnected()) {
                    final FrozenCollection oldLayout = bindingController.resolvedLayout;
                    final FrozenCollection oldPreferences = bindingController.resolvedPreferences;
                    bindingController.sessionExtras = bundle;
                    // Preferences are resolved before the layout because resolveLayout takes the
                    // fresh preferences as its first input; swapping the two calls would build the
                    // layout from the previous preferences.
                    bindingController.resolvedPreferences = BindingController.resolvePreferences(bindingController.buttonPreferences, bindingController.customLayout, bindingController.sessionCommands, bindingController.availableCommands, bundle);
                    bindingController.resolvedLayout = BindingController.resolveLayout(bindingController.resolvedPreferences, bindingController.customLayout, bindingController.sessionExtras, bindingController.sessionCommands, bindingController.availableCommands, bindingController.getInterfaceVersion());
                    // Only a change in the resolved preferences leads to a listener call. For
                    // example, extras that resolve to preferences equal to the old ones fire no
                    // onLayoutChanged.
                    final boolean equals = bindingController.resolvedPreferences.equals(oldPreferences);
                    bindingController.resolvedLayout.equals(oldLayout);
                    sink.getClass();
                    // Listener work must run on the sink handler's looper; checkState throws when
                    // this runs on any other thread.
                    Checks.checkState(Looper.myLooper() == sink.handler.getLooper());
                    final Dispatcher dispatcher = sink.listener;
                    dispatcher.getClass();
                    if (!equals) {
                        dispatcher.onLayoutChanged();
                    }
                    break;
                }
                break;
            }
            case 23: {
                final Snapshot snapshot = (Snapshot)this.payload;
                // A reported position is taken only while connected and while pendingSequences is
                // empty.
                if (bindingController.isConnected() && bindingController.pendingSequences.isEmpty()) {
                    final Snapshot current = bindingController.playerInfo.positionInfo;
                    // Keeps the newer snapshot within the same period. For example, a current
                    // eventTimeMs of 1000 is replaced by a snapshot at 1500 from the same period,
                    // while one at 900, or one from another period, is ignored.
                    if (current.eventTimeMs < snapshot.eventTimeMs && Comparators.inSamePeriod(snapshot, current)) {
                        bindingController.playerInfo = bindingController.playerInfo.withPositionInfo(snapshot);
                    }
                    break;
                }
                break;
            }
            case 24: {
                final PendingIntent activity = (PendingIntent)this.payload;
                // Objects.equals treats two nulls as equal, so a null activity sent while none is
                // set changes nothing.
                if (bindingController.isConnected() && !Objects.equals(bindingController.sessionActivity, activity)) {
                    bindingController.sessionActivity = activity;
                    final ControllerSink sink = bindingController.owner;
                    sink.getClass();
                    // The thread check runs only when the activity actually changed.
                    final boolean onHandlerThread = Looper.myLooper() == sink.handler.getLooper();
                    Checks.checkState(onHandlerThread);
                    final Dispatcher dispatcher = sink.listener;
                    dispatcher.getClass();
                    return;
                }
                return;
            }
            case 22: {
                // The payload carries the full state sent with the session's connection reply,
                // including its binder.
                final SessionState sessionState = (SessionState)this.payload;
                final ProviderBinder binder = sessionState.sessionBinder;
                final ConnectionInfo token = bindingController.token;
                final ControllerSink sink = bindingController.owner;
                // A non-null binder means a connection result was already accepted. A second one
                // releases the sink instead of overwriting the installed state.
                if (bindingController.sessionBinder != null) {
                    LogHelper.warn("MCImplBase", "Cannot be notified about the connection result many times. Probably a bug or malicious app.");
                    sink.release();
                    return;
                }
                final FrozenList buttons = sessionState.commandButtons;
                final Bundle extras = sessionState.sessionExtras;
                bindingController.sessionBinder = binder;
                bindingController.playerInfo = sessionState.playerInfo;
                bindingController.sessionActivity = sessionState.sessionActivity;
                bindingController.sessionCommands = sessionState.sessionCommands;
                bindingController.sessionPlayerCommands = sessionState.sessionPlayerCommands;
                bindingController.playerCommands = sessionState.playerCommands;
                // Available commands are the intersection of the session's player commands and the
                // player's own. Both resolve calls below use this set, so it must be assigned
                // first.
                final CommandSet commands = bindingController.intersectCommands(bindingController.sessionPlayerCommands, bindingController.playerCommands);
                bindingController.availableCommands = commands;
                bindingController.customLayout = sessionState.customLayout;
                bindingController.buttonPreferences = sessionState.buttonPreferences;
                // The extras come from the connection state here; the controller's own
                // sessionExtras field is only set at the end, just before the connected
                // notification.
                bindingController.resolvedPreferences = BindingController.resolvePreferences(bindingController.buttonPreferences, bindingController.customLayout, bindingController.sessionCommands, commands, extras);
                bindingController.resolvedLayout = BindingController.resolveLayout(bindingController.resolvedPreferences, bindingController.customLayout, extras, bindingController.sessionCommands, bindingController.availableCommands, sessionState.interfaceVersion);
                // Collects, keyed by their customAction, the command buttons whose command has
                // code 0; buttons with a null command or another code are skipped.
                final EntryMapBuilder builder = new EntryMapBuilder(4);
                for (int index = 0; index < buttons.size(); ++index) {
                    final AudioChangeAction audioChangeAction = (AudioChangeAction)buttons.get(index);
                    final SessionCommandInfo command = audioChangeAction.command;
                    if (command != null && command.commandCode == 0) {
                        builder.put(command.customAction, audioChangeAction);
                    }
                }
                builder.build(true);
                MediaSession.Token platformToken;
                // The platform token from the state takes priority, and the connection token's one
                // is the fallback. With neither, no platform MediaController is created.
                if ((platformToken = sessionState.platformToken) == null) {
                    platformToken = token.impl.getPlatformToken();
                }
                if (platformToken != null) {
                    bindingController.platformController = new MediaController(bindingController.context, platformToken);
                }
                try {
                    // If the session process is already gone, linkToDeath throws RemoteException.
                    // The sink is then released before connectedToken is set or notifyConnected
                    // runs.
                    binder.asBinder().linkToDeath(bindingController.deathRecipient, 0);
                }
                catch (RemoteException ex) {
                    sink.release();
                    return;
                }
                // The connected token takes uid and package name from the original token, and
                // versions, binder and extras from the reply, plus the platform token chosen
                // above.
                bindingController.connectedToken = new ConnectionInfo(token.impl.getUid(), sessionState.libraryVersion, sessionState.interfaceVersion, token.impl.getPackageName(), sessionState.sessionBinder, sessionState.tokenExtras, platformToken);
                bindingController.sessionExtras = extras;
                // The connected notification comes last, after every field above is set.
                sink.notifyConnected();
            }
        }
    }

    /**
     * Forwards one event to an OutputSink listener. Kind 9 sends captions, 10 a state value and 11
     * timed metadata; every other kind sends a video size.
     */
    @Override
    public void notifyListener(final Object o) {
        switch (this.kind) {
            case 11: {
                final TimedMetadata metadata = (TimedMetadata)this.payload;
                ((OutputSink)o).onMetadata(metadata);
                return;
            }
            default: {
                ((OutputSink)o).onVideoSizeChanged((VideoDimensions)this.payload);
                return;
            }
            case 9: {
                final CaptionBatch captions = (CaptionBatch)this.payload;
                ((OutputSink)o).onCaptions(captions);
                return;
            }
            case 10: {
                // The listener receives the value inside the holder's state, not the holder
                // itself.
                final StateHolder holder = (StateHolder)this.payload;
                ((OutputSink)o).onStateValueChanged(holder.state.value);
                return;
            }
        }
    }

    /**
     * Passes each item straight to the payload consumer; the scope argument is not used.
     */
    @Override
    public void onData(final DataItem item, final DataScope scope) {
        final DataConsumer consumer = (DataConsumer)this.payload;
        consumer.accept(item);
    }

    /**
     * Handles a purchase query reply. Code 0 looks for one unacknowledged purchase and starts its
     * verification. Any other code shows a status and releases the billing state.
     */
    @Override
    public void onPurchasesResult(final BillingReply billingReply, List list) {
        final BillingState billingState = (BillingState)this.payload;
        boolean userCancelled = true;
        final int code = billingReply.responseCode;
        if (code == 0) {
            // A null list counts as empty, so a successful reply without purchases reaches the
            // return below without doing anything.
            if (list == null) {
                list = EmptyItems.INSTANCE;
            }
            // First purchase that is neither pending (state 4) nor acknowledged yet
            PurchaseRecord pending = null;
            for (final Object item : list) {
                final PurchaseRecord purchase = (PurchaseRecord)item;
                // The defaults decide missing fields: a purchase without purchaseState counts as
                // state 1 and passes, and one without acknowledged counts as acknowledged and is
                // skipped.
                if (purchase.json.optInt("purchaseState", 1) != 4 && !purchase.json.optBoolean("acknowledged", true)) {
                    pending = purchase;
                    break;
                }
            }
            if (pending != null) {
                final String token = pending.getToken();
                // lastToken stops the same purchase being handled twice. For example, a second
                // reply carrying token "a" after "a" was processed does nothing.
                if (token != null && !token.equals(billingState.lastToken)) {
                    billingState.lastToken = token;
                    final Iterable purchases = billingState.purchases;
                    String otherToken = null;
                    if (purchases != null) {
                        PurchaseRecord other = null;
                        // The first stored purchase whose token differs from the new one supplies
                        // the second token. When purchases is null or every token matches,
                        // otherToken stays null.
                        for (final Object next : purchases) {
                            if (!Intrinsics.areEqual(((PurchaseRecord)next).getToken(), token)) {
                                other = (PurchaseRecord)next;
                                break;
                            }
                        }
                        if (other != null) {
                            otherToken = other.getToken();
                        }
                    }
                    final Repository4 repository4 = new Repository4("tv.torrovo.android.mobile", token, otherToken);
                    if (billingState.listener != null) {
                        // Collects every purchase's original JSON, not just the chosen one, into a
                        // list presized to the purchase count.
                        final ArrayList list3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                        for (final Object purchase4 : list) {
                            list3.add(((PurchaseRecord)purchase4).originalJson);
                        }
                        final CallPresenterHolder callPresenterHolder = ((BillingActivity)billingState.listener).getViewModel();
                        // launch returns at once, so the verifyPurchase call below is made without
                        // waiting for this coroutine.
                        BuildersKt.launch(WrapperUtils.scopeOf(callPresenterHolder), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadListCoroutine(callPresenterHolder, list3, null, 1));
                    }
                    if (billingState.listener != null) {
                        ((BillingActivity)billingState.listener).getViewModel().verifyPurchase(repository4, false);
                    }
                }
            }
            return;
        }
        // Code 1 keeps userCancelled true and shows a null status. Any other non-zero code shows a
        // fixed string resource instead.
        if (code != 1) {
            userCancelled = false;
        }
        if (billingState.listener != null) {
            Integer value;
            if (userCancelled) {
                value = null;
            }
            else {
                value = 2132017196;
            }
            ((BillingActivity)billingState.listener).showStatus(value);
        }
        // Release runs for every non-zero code, even when no listener is attached.
        billingState.release();
    }

    @Override
    public void consume(final long n, final ParsableBytes bytes) {
        // Hands the time and bytes to Scheduler together with the outputs held by the payload
        // config.
        Scheduler.consume(n, bytes, ((Config)this.payload).outputs);
    }

    /**
     * Builds one TrackItem per index of the track, pairing index i with array[i]. The array needs
     * at least track.length entries or an ArrayIndexOutOfBoundsException follows; a zero-length
     * track yields an empty list.
     */
    @Override
    public FrozenCollection createTrackInfos(final int n, final Track track, final int[] array) {
        int i = 0;
        final TrackConfig trackConfig = (TrackConfig)this.payload;
        final FrozenListBuilder builder = FrozenList.builder();
        while (i < track.length) {
            builder.add(new TrackItem(n, track, i, trackConfig, array[i]));
            ++i;
        }
        return builder.build();
    }

    @Override
    public int getCount() {
        // Kind 7 reads the count from a Sizes payload; every other kind reads it from a
        // DownloadsAdapter.
        switch (this.kind) {
            default: {
                final DownloadsAdapter downloadsAdapter = (DownloadsAdapter)this.payload;
                return downloadsAdapter.count;
            }
            case 7: {
                final Sizes sizes = (Sizes)this.payload;
                return sizes.count;
            }
        }
    }

    @Override
    public Object get() {
        // Each call returns a fresh Delegate rather than a shared one.
        return new Delegate();
    }

    @Override
    public Object combine(final Object o, final Object o2) {
        // Maps the list given as the second argument through a DelegatingFunction built from the
        // first argument and the repository's timing source, returning the mapped result.
        final Repository5 repository5 = (Repository5)this.payload;
        final List list = (List)o2;
        final TimingSource timing = repository5.timing;
        final DelegatingFunction delegatingFunction = new DelegatingFunction(o, timing);
        return ListMapping.map(delegatingFunction, list);
    }

    /** Posts the gzipped JSON batch and maps the reply to a status code, redirect or wait time. */
    public UploadResponse send(final UploadRequest request) throws IOException {
        final LogBackend backend = (LogBackend)this.payload;
        final URL url = (URL)request.url;
        final String tag = LogUtil.tag("CctTransportBackend");
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        final HttpURLConnection connection = (HttpURLConnection)url.openConnection();
        // Allows 30 s to connect and 130 s to read. Redirects are not followed automatically, so a
        // redirect status reaches the caller together with its Location.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(130000);
        connection.setDoOutput(true);
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
        // The body is declared as gzipped JSON. Accept-Encoding requests a gzipped reply, but the
        // reply is unwrapped below only when the server marks it as gzip.
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        final String apiKey = (String)request.apiKey;
        // The key header is added only when the request carries a key.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // The resources close in reverse order, so the gzip stream writes its trailer before the
        // connection stream closes. The writer flush below must come first to push buffered text
        // into the gzip stream.
        try (OutputStream outputStream = connection.getOutputStream();
             OutputStream stream = new GZIPOutputStream(outputStream)) {
            final EncoderHandle encoder = backend.encoder;
            final LogBatch batch = (LogBatch)request.body;
            final BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
            final JsonEncoderConfig config = (JsonEncoderConfig)encoder.config;
            final JsonObjectWriter jsonWriter = new JsonObjectWriter(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
            jsonWriter.add(batch);
            jsonWriter.finish();
            jsonWriter.writer.flush();
        }
        catch (ConnectException | UnknownHostException ex) {
            LogUtil.error("CctTransportBackend", "Couldn't open connection, returning with 500", ex);
            return new UploadResponse(500, null, 0L);
        }
        catch (EncodingFailure | IOException ex) {
            LogUtil.error("CctTransportBackend", "Couldn't encode request, returning with 400", ex);
            return new UploadResponse(400, null, 0L);
        }
        // Reading the status waits for the server's reply to the body written above.
        final int responseCode = connection.getResponseCode();
        final Integer status = responseCode;
        final String statusTag = LogUtil.tag("CctTransportBackend");
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", status));
        }
        LogUtil.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        LogUtil.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
        // Statuses 301, 302 and 307 return the Location header as the new URL, with zero wait.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            final String location = connection.getHeaderField("Location");
            return new UploadResponse(responseCode, new URL(location), 0L);
        }
        // Any other non-200 status, for example 503, returns just the code, with no URL and zero
        // wait.
        if (responseCode != 200) {
            return new UploadResponse(responseCode, null, 0L);
        }
        try (InputStream inputStream = connection.getInputStream();
             InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
            // Only nextRequestWaitMillis is kept from the parsed reply body.
            final long waitMillis = ServerReply.parse(new BufferedReader(new InputStreamReader(stream))).nextRequestWaitMillis;
            return new UploadResponse(responseCode, null, waitMillis);
        }
    }

    @Override
    public Object handle(final DataResult result, final DataScope scope, final int n) {
        switch (this.kind) {
            default: {
                final Done done = Done.INSTANCE;
                final OnDataListener listener = (OnDataListener)this.payload;
                // A result already marked handled is passed over, and Done is still returned.
                if (!result.isHandled()) {
                    listener.onData(result.item, scope);
                    Messages.finish(result, scope, n, new RequestState(0));
                }
                return done;
            }
            case 26: {
                final FrozenList frozenList = (FrozenList)this.payload;
                return result.withList(scope, frozenList);
            }
        }
    }

    /**
     * Turns an IME content commit into a clip with source 2 and hands it to the fallback receiver.
     * Returns true only when receiveContent leaves nothing unconsumed.
     */
    public boolean commitContent(final ContentInfoWrapper wrapper, final int flags, Bundle bundle) {
        final Fallback fallback = (Fallback)this.payload;
        final int sdk = Build.VERSION.SDK_INT;
        // Bit 0 asks for a read permission grant on the content URI
        if (sdk >= 25 && (flags & 0x1) != 0x0) {
            try {
                ((InputContentInfoHandle)wrapper.info).requestPermission();
            }
            catch (Exception ex) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", ex);
                return false;
            }
            final Parcelable parcelable = (Parcelable)((InputContentInfoHandle)wrapper.info).unwrap();
            // A non-null bundle is copied rather than modified, so the caller's bundle never gains
            // the extra key.
            if (bundle == null) {
                bundle = new Bundle();
            }
            else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        final InputContentInfoHandle handle = (InputContentInfoHandle)wrapper.info;
        final ClipData clipData = new ClipData(handle.getDescription(), new ClipData.Item(handle.getContentUri()));
        ClipBuilder clipBuilder;
        // API 31 and above uses the platform-backed builder; older versions fill the legacy
        // builder's fields directly. Both then get the same link URI and extras.
        if (sdk >= 31) {
            clipBuilder = new ClipBuilderApi31(clipData, 2);
        }
        else {
            final ClipBuilderLegacy legacy = new ClipBuilderLegacy();
            clipBuilder = legacy;
            legacy.clip = clipData;
            legacy.source = 2;
        }
        clipBuilder.setLinkUri(handle.getLinkUri());
        clipBuilder.setExtras(bundle);
        // A null return from receiveContent means all content was consumed, which is reported as
        // true.
        return Compat.receiveContent(fallback, clipBuilder.build()) == null;
    }

    @Override
    public Object verifyId(final PendingResult result) throws ExecutionException {
        final String expectedId = (String)this.payload;
        if (result.isSuccessful()) {
            final String id = (String)result.getResult();
            // Success needs a non-empty id ending with the payload string, and the payload string
            // is returned rather than the full id. For example, id "abc123" with payload "123"
            // returns "123", and an empty id throws.
            if (!TextUtils.isEmpty(id) && id.endsWith(expectedId)) {
                return expectedId;
            }
            throw new ExecutionException(new IllegalArgumentException("Unexpected Error: FID NOT matching!"));
        }
        else {
            // A failed result is rethrown wrapped in ExecutionException, keeping the original
            // exception as the cause.
            throw new ExecutionException(result.getException());
        }
    }

    @Override
    public WindowInsetsCompat onApplyInsets(final View view, final WindowInsetsCompat insetsImpl) {
        final ViewTagHolder viewTagHolder = (ViewTagHolder)this.payload;
        new WindowInsetsCompat(insetsImpl);
        final InsetsUpdateCallback insetsUpdateCallback = (InsetsUpdateCallback)viewTagHolder.callback;
        view.getClass();
        final PlaybackController2 playbackController2 = (PlaybackController2)insetsUpdateCallback.controller;
        // Reads the insets of the requested types once; the top value serves both the stored pair
        // and the margin below.
        final EdgeInsets insets = insetsImpl.impl.getInsets(519);
        insets.getClass();
        final int top = insets.top;
        // The pair lives in a static field, so it holds the latest insets seen by any view this
        // handler is attached to.
        ButtonText.insets = new Pair(top, insets.bottom);
        final PlayerActivityBinding binding = playbackController2.binding;
        binding.getClass();
        final Navigator scene = binding.motionLayout.scene;
        LayoutConstraints constraints;
        // Without a scene no constraint set changes, though the static insets above were already
        // updated. The incoming insets are returned unchanged in every case.
        if (scene == null) {
            constraints = null;
        }
        else {
            constraints = scene.getConstraintSet(2131362423);
        }
        if (constraints != null) {
            constraints.getConstraint(2131361976).layout.topMargin = top;
        }
        return insetsImpl;
    }

    @Override
    public void onModelClick(final ListModel listModel, final Object o, final View view, final int n) {
        // Every kind runs the same branch, which refreshes the home presenter with true. The casts
        // fail for a click coming from any other model or holder type.
        switch (this.kind) {
            default: {
                final HomePresenter presenter = (HomePresenter)this.payload;
                final ItemModel itemModel = (ItemModel)listModel;
                final ItemHolder itemHolder = (ItemHolder)o;
                presenter.refresh(true);
                return;
            }
        }
    }

    /** Converts a time in microseconds to a sample index, clamped to the valid range. */
    @Override
    public long toSampleIndex(final long n) {
        final AdjustConfig adjustConfig = (AdjustConfig)this.payload;
        // Multiplying before dividing keeps precision. For example, 2,500,000 µs at 48,000 Hz
        // gives 120,000, clamped to sampleCount - 1, and negative times clamp to 0. The long
        // product n * sampleRate overflows only beyond about 1.9e14 µs at 48,000 Hz.
        return Util.constrainValue(n * adjustConfig.sampleRate / 1000000L, 0L, adjustConfig.sampleCount - 1L);
    }
}
