/*
 * Thirty suspend bodies share one class, and caseIndex picks the body (0 to 28, with the default
 * branch acting as 29). invoke(a, b) first calls create(b, a) to build a fresh instance for the
 * same case and then runs invokeSuspend on it with Unit2.INSTANCE as the resume value. create
 * either copies this instance's state and capturedArg into the new one, or keeps capturedArg and
 * stores the invoke argument in state. Each body casts state and capturedArg to its own types,
 * then pushes a result into a MutableStateFlow, calls view-model or fragment helpers, or returns a
 * computed value.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import tv.evrodor.kartinatv.main.activity.BillingActivity;
import tv.evrodor.kartinatv.main.activity.MainActivity;
import tv.evrodor.kartinatv.vod.ivi.dto.IviVodInfo;
import androidx.lifecycle.Lifecycle;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import tv.evrodor.kartinatv.vod.mediateka.dto.MediatekaEpisode;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

// Suspend lambda shared by several call sites; caseIndex selects the body.
public final class CoroutineLambda extends SuspendLambda implements SuspendFunction2 {
    /**
     * caseIndex is fixed at construction and drives all three switches. capturedArg holds the
     * value captured when the lambda was built. state holds either a second captured value or, for
     * cases built by the one-value constructor, the argument later passed to invoke.
     */
    public final int caseIndex; public final Object capturedArg; public Object state;

    /**
     * Two-value constructor. super(2, c) declares arity two to SuspendLambda. create uses it for
     * cases whose per-call argument is not kept, namely 0, 4, 6, 8 to 12, 15, 17, 19, 21, 23, 26,
     * 28 and the default.
     */
    public CoroutineLambda(Object state, Object capturedArg, Continuation c, int caseIndex) { super(2, c); this.caseIndex = caseIndex; this.state = state; this.capturedArg = capturedArg; }

    /**
     * a is the lambda's argument and b its continuation, so the arguments are swapped when passed
     * to create. Each case casts a to the type its body expects, and a value of another type fails
     * with ClassCastException.
     */
    @Override public Object invoke(Object a, Object b) {
        switch (caseIndex) {
            case 0:
                // Cases 0, 1, 3, 25 and 27 return what invokeSuspend produced, so their computed
                // value reaches the caller.
                return ((CoroutineLambda) create((Continuation) b, (CoroutineScope) a)).invokeSuspend(Unit2.INSTANCE);
            case 1:
                return ((CoroutineLambda) create((Continuation) b, (String) a)).invokeSuspend(Unit2.INSTANCE);
            // Here, as in most cases below, the body's result is dropped and Unit2.INSTANCE is
            // returned in its place.
            case 2:
                ((CoroutineLambda) create((Continuation) b, (BillingClient) a)).invokeSuspend(Unit2.INSTANCE);
                return Unit2.INSTANCE;
            case 3: {
                return ((CoroutineLambda) create((Continuation) b, (ValueWrapper) a)).invokeSuspend(Unit2.INSTANCE);
            }
            case 4:
                ((CoroutineLambda) create((Continuation) b, (CoroutineScope) a)).invokeSuspend(Unit2.INSTANCE);
                return Unit2.INSTANCE;
            case 5:
                ((CoroutineLambda) create((Continuation) b, (MediaItem) a)).invokeSuspend(Unit2.INSTANCE);
                return Unit2.INSTANCE;
            case 6:
                ((CoroutineLambda) create((Continuation) b, (CoroutineScope) a)).invokeSuspend(Unit2.INSTANCE);
                return Unit2.INSTANCE;
            case 7:
                ((CoroutineLambda) create((Continuation) b, (Set) a)).invokeSuspend(Unit2.INSTANCE);
                return Unit2.INSTANCE;
            case 8:
                ((CoroutineLambda) create((Continuation) b, (CoroutineScope) a)).invokeSuspend(Unit2.INSTANCE);
                return Unit2.INSTANCE;
            case 9:
                ((CoroutineLambda) create((Continuation) b, (CoroutineScope) a)).invokeSuspend(Unit2.INSTANCE);
                return Unit2.INSTANCE;
            case 10:
                ((CoroutineLambda) create((Continuation) b, (CoroutineScope) a)).invokeSuspend(Unit2.INSTANCE);
                return Unit2.INSTANCE;
            case 11:
                ((CoroutineLambda) create((Continuation) b, (CoroutineScope) a)).invokeSuspend(Unit2.INSTANCE);
                return Unit2.INSTANCE;
            case 12:
                ((CoroutineLambda) create((Continuation) b, (CoroutineScope) a)).invokeSuspend(Unit2.INSTANCE);
                return Unit2.INSTANCE;
            case 13:
                ((CoroutineLambda) create((Continuation) b, (IviVideoSource) a)).invokeSuspend(Unit2.INSTANCE);
                return Unit2.INSTANCE;
            case 14:
                ((CoroutineLambda) create((Continuation) b, (CoroutineScope) a)).invokeSuspend(Unit2.INSTANCE);
                return Unit2.INSTANCE;
            case 15:
                ((CoroutineLambda) create((Continuation) b, (CoroutineScope) a)).invokeSuspend(Unit2.INSTANCE);
                return Unit2.INSTANCE;
            case 16:
                ((CoroutineLambda) create((Continuation) b, (CoroutineScope) a)).invokeSuspend(Unit2.INSTANCE);
                throw null;
            case 17:
                ((CoroutineLambda) create((Continuation) b, (CoroutineScope) a)).invokeSuspend(Unit2.INSTANCE);
                return Unit2.INSTANCE;
            case 18:
                ((CoroutineLambda) create((Continuation) b, (ContentResult) a)).invokeSuspend(Unit2.INSTANCE);
                return Unit2.INSTANCE;
            case 19:
                ((CoroutineLambda) create((Continuation) b, (CoroutineScope) a)).invokeSuspend(Unit2.INSTANCE);
                return Unit2.INSTANCE;
            case 20:
                ((CoroutineLambda) create((Continuation) b, (Download) a)).invokeSuspend(Unit2.INSTANCE);
                return Unit2.INSTANCE;
            case 21:
                ((CoroutineLambda) create((Continuation) b, (CoroutineScope) a)).invokeSuspend(Unit2.INSTANCE);
                return Unit2.INSTANCE;
            case 22:
                ((CoroutineLambda) create((Continuation) b, (PayloadHolder) a)).invokeSuspend(Unit2.INSTANCE);
                return Unit2.INSTANCE;
            case 23:
                ((CoroutineLambda) create((Continuation) b, (CoroutineScope) a)).invokeSuspend(Unit2.INSTANCE);
                return Unit2.INSTANCE;
            case 24:
                ((CoroutineLambda) create((Continuation) b, (ApiResult) a)).invokeSuspend(Unit2.INSTANCE);
                return Unit2.INSTANCE;
            case 25:
                return ((CoroutineLambda) create((Continuation) b, (CoroutineScope) a)).invokeSuspend(Unit2.INSTANCE);
            case 26:
                ((CoroutineLambda) create((Continuation) b, (CoroutineScope) a)).invokeSuspend(Unit2.INSTANCE);
                return Unit2.INSTANCE;
            case 27:
                return ((CoroutineLambda) create((Continuation) b, (MutablePreferences) a)).invokeSuspend(Unit2.INSTANCE);
            case 28:
                ((CoroutineLambda) create((Continuation) b, (CoroutineScope) a)).invokeSuspend(Unit2.INSTANCE);
                return Unit2.INSTANCE;
            default:
                ((CoroutineLambda) create((Continuation) b, (CoroutineScope) a)).invokeSuspend(Unit2.INSTANCE);
                return Unit2.INSTANCE;
        }
    }

    /**
     * Builds the per-call instance. For two-value cases v is ignored and the new object copies
     * this.state and this.capturedArg. For one-value cases v becomes the new state. For example,
     * case 7 invoked with a Set of ids yields an instance whose capturedArg is the list view model
     * and whose state is that set, which invokeSuspend then saves.
     */
    @Override public Continuation create(Continuation c, Object v) {
        CoroutineLambda i;
        switch (caseIndex) {
            case 0: return new CoroutineLambda((IntEmitter) state, (Counter) capturedArg, c, 0);
            // The one-value constructor leaves state null, so the per-call argument is assigned
            // right after construction, before invokeSuspend reads it.
            case 1: { i = new CoroutineLambda((LoginManager) capturedArg, c, 1); i.state = v; return i; }
            case 2: { i = new CoroutineLambda((BillingState) capturedArg, c, 2); i.state = v; return i; }
            case 3: { i = new CoroutineLambda((ValueWrapper) capturedArg, c, 3); i.state = v; return i; }
            case 4: return new CoroutineLambda((HashMap) state, (ApiResult) capturedArg, c, 4);
            case 5: { i = new CoroutineLambda((MediaDetailsFragment) capturedArg, c, 5); i.state = v; return i; }
            case 6: return new CoroutineLambda((ProductHolder) state, (String) capturedArg, c, 6);
            case 7: { i = new CoroutineLambda((MyListViewModel) capturedArg, c, 7); i.state = v; return i; }
            case 8: return new CoroutineLambda((MyListViewModel) state, (ArrayList) capturedArg, c, 8);
            case 9: return new CoroutineLambda((DashboardViewModel) state, (ApiResult) capturedArg, c, 9);
            case 10: return new CoroutineLambda((ApiResult) state, (CredentialsViewModel) capturedArg, c, 10);
            case 11: return new CoroutineLambda((IviVodViewModel) state, (ApiResult) capturedArg, c, 11);
            case 12: return new CoroutineLambda((IviVodViewModel) state, (IviVodInfo) capturedArg, c, 12);
            case 13: { i = new CoroutineLambda((IviPlayerFragment) capturedArg, c, 13); i.state = v; return i; }
            case 14: { i = new CoroutineLambda((LifecycleHost) capturedArg, c, 14); i.state = v; return i; }
            case 15: return new CoroutineLambda((MainActivity) state, (String) capturedArg, c, 15);
            case 16: { i = new CoroutineLambda((FailingSource) capturedArg, c, 16); i.state = v; return i; }
            case 17: return new CoroutineLambda((VodInfoViewModel) state, (ApiResult) capturedArg, c, 17);
            case 18: { i = new CoroutineLambda((PlayerStreamFragment) capturedArg, c, 18); i.state = v; return i; }
            case 19: return new CoroutineLambda((SearchViewModel) state, (ArrayList) capturedArg, c, 19);
            case 20: { i = new CoroutineLambda((ProductViewModel) capturedArg, c, 20); i.state = v; return i; }
            case 21: return new CoroutineLambda((ApiResult) state, (SubscriptionHolder) capturedArg, c, 21);
            case 22: { i = new CoroutineLambda((SearchHolder) capturedArg, c, 22); i.state = v; return i; }
            case 23: return new CoroutineLambda((FavoritesViewModel) state, (ApiResult) capturedArg, c, 23);
            case 24: { i = new CoroutineLambda((String) capturedArg, c, 24); i.state = v; return i; }
            case 25: { i = new CoroutineLambda((SuspendFunction2) capturedArg, c, 25); i.state = v; return i; }
            case 26: return new CoroutineLambda((ListHolder) state, (ArrayList) capturedArg, c, 26);
            case 27: { i = new CoroutineLambda((Set) capturedArg, c, 27); i.state = v; return i; }
            case 28: return new CoroutineLambda((VodDetailsViewModel) state, (ApiResult) capturedArg, c, 28);
            // The default branch hard-codes index 29, so a copy made from any caseIndex above 28
            // carries 29.
            default: return new CoroutineLambda((VodDetailsViewModel) state, (EpisodeSelection) capturedArg, c, 29);
        }
    }

    @SuppressWarnings("unchecked")
    @Override public Object invokeSuspend(Object r) {
        switch (caseIndex) {
            case 0: {
                ResultKt.throwOnFailure(r);
                IntEmitter emitter = (IntEmitter) state;
                Counter cc = (Counter) capturedArg;
                // count is read before emit and read again for the return after emit. If emit
                // leaves it unchanged, a count of 3 emits 3, returns 3 and leaves 4 behind.
                int local = cc.count;
                emitter.emit(new Integer(local));
                return new Integer(cc.count++);
            }
            case 1: {
                String keyId = (String) state;
                ResultKt.throwOnFailure(r);
                // The key taken from state and the captured manager are packed into a
                // CounterEvent, which is wrapped and returned through invoke's case 1.
                CounterEvent evt = new CounterEvent(keyId, (LoginManager) capturedArg, null, 5);
                FlowWrapper wrapped = new FlowWrapper(7, evt);
                return wrapped;
            }
            case 2: {
                BillingClient bc = (BillingClient) state;
                ResultKt.throwOnFailure(r);
                BillingState flow = (BillingState) capturedArg;
                // The client is stored on the captured billing state before anything else reads
                // it.
                flow.client = bc;
                Object act = flow.listener;
                if (act != null) {
                    // This step runs only when a listener is attached; the listener is cast to
                    // BillingActivity to reach its view model's flow.
                    MutableStateFlow chan = ((BillingActivity) act).getViewModel().stateFlow;
                    while (true) {
                        Object old = chan.getValue();
                        Boolean t = (Boolean) old;
                        // The loop re-reads the value until compareAndSet swaps it to TRUE. The
                        // old value serves only as the expected value, so a concurrent write just
                        // causes another pass.
                        if (chan.compareAndSet(old, Boolean.TRUE)) break;
                    }
                }

                CoroutineScope scope = flow.scope;
                // A null scope is reported through throwUninitialized under the name scope, so the
                // purchase load is never launched without one.
                if (scope == null) {
                    Objects2.throwUninitialized("scope");
                    throw null;
                }
                // The load job uses CoroutineStart.DEFAULT, so it is dispatched rather than run
                // inline, and it is launched before connect is called.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PurchaseLoadCoroutine(flow, null, 1));

                flow.connect();
                Unit2 u = Unit2.INSTANCE;
                return u;
            }
            case 3: {
                ResultKt.throwOnFailure(r);
                ValueWrapper w = (ValueWrapper) state;
                // The result is true only for a TaggedValue2 whose order does not exceed the
                // captured wrapper's order. Orders 2 against 5 give true, 6 against 5 give false,
                // and any other wrapper type gives false.
                return w instanceof TaggedValue2 && w.order <= ((ValueWrapper) capturedArg).order;
            }
            case 4: {
                ResultKt.throwOnFailure(r);
                HashMap dst = (HashMap) state;
                Map src = (Map) ((ApiResult) capturedArg).value;
                // Entries from the result's map overwrite same-key entries already in dst. A null
                // map makes HashMap.putAll throw NullPointerException.
                dst.putAll(src);
                Unit2 u = Unit2.INSTANCE;
                return u;
            }
            case 5: {
                MediaItem m = (MediaItem) state;
                ResultKt.throwOnFailure(r);
                MediaDetailsFragment frag = (MediaDetailsFragment) capturedArg;
                FragmentMediaBinding b = frag.binding;
                BasePlayerState holder = (MediaPlayerState) frag.getPlayerState();
                // The URL stays empty when the item has no info or its info has no uri, so the
                // player state never receives a null URL.
                String url = "";
                MediaItemInfo info = m.info;
                if (info != null && info.uri != null) url = info.uri.toString();
                holder.url = url;
                String paramType = frag.getTitle();
                long paramIndex = frag.getPosition();
                SharedArrays.EMPTY_ARRAY.setLocalValue("State");
                EventDispatcher.broadcastVerbose();
                // The progress event carries the media item and the fragment's current position,
                // and it is posted before the title views are filled.
                frag.eventBus.post(new DownloadProgressEvent(m, paramIndex));
                // The same title is written both to the title view and to a text view found by id
                // inside the header container.
                b.titleView.setText(paramType);
                ((AppCompatTextView) b.headerContainer.findViewById(2131362648)).setText(paramType);
                ImageSource poster = frag.getPoster();
                // The poster fetched once here is reused by the Epoxy callback, so both show the
                // same image.
                ImageLoader.load(poster, b.posterView, false);
                UiUtils.setupEpoxyController(b.contentList, new EpoxyCallback(frag, 6, poster));
                return Unit2.INSTANCE;
            }
            case 6: {
                ResultKt.throwOnFailure(r);
                ProductHolder holder = (ProductHolder) state;
                ProductViewModel pvm = holder.productViewModel;
                String channelId = (String) capturedArg;
                ChannelStore store = pvm.store;
                store.getClass();
                // The download is looked up by the captured channel id. A missing download, or one
                // without a request, leaves built null.
                Download download = (Download) store.channels.get(channelId);
                MediaItem built = null;
                if (download != null) {
                    PurchaseRecord req = download.request;
                    if (req != null) {
                        MediaItemBuilder b = new MediaItemBuilder();
                        String id2 = req.id;
                        b.mediaId = id2;
                        b.uri = req.uri;
                        b.cacheKey = req.cacheKey;
                        b.mimeType = req.mimeType;
                        List keys = req.streamKeys;
                        // Stream keys are copied into an unmodifiable list, and a null or empty
                        // source gives the shared empty list. Later changes to the request's list
                        // therefore do not reach the built item.
                        b.streamKeys = keys != null && !keys.isEmpty() ? Collections.unmodifiableList(new ArrayList(keys)) : Collections.EMPTY_LIST;
                        built = b.build();
                    }
                }
                MutableStateFlow chanFlow = holder.channelFlow;
                // An update is published even when built is null, so observers receive an empty
                // update rather than nothing.
                MediaItemUpdate upd = new MediaItemUpdate(built);
                // getClass() throws NullPointerException if the flow field is null; the same null
                // check recurs before each setValue below.
                chanFlow.getClass();
                chanFlow.setValue(upd);
                Unit2 u = Unit2.INSTANCE;
                return u;
            }
            case 7: {
                Set e = (Set) state;
                ResultKt.throwOnFailure(r);
                ((MyListViewModel) capturedArg).saveIds(e);
                Unit2 u = Unit2.INSTANCE;
                return u;
            }
            case 8: {
                ResultKt.throwOnFailure(r);
                MyListViewModel vm = (MyListViewModel) state;
                // Jobs in the view model scope are cancelled before the new list is published.
                BaseViewModel.cancelJobs(vm.scope);
                ArrayList list = (ArrayList) capturedArg;
                MutableStateFlow chan = vm.itemsFlow;
                chan.getClass();
                chan.setValue(list);
                Unit2 u = Unit2.INSTANCE;
                return u;
            }
            case 9: {
                ResultKt.throwOnFailure(r);
                BaseViewModel vm = (DashboardViewModel) state;
                ErrorDetail detail = ((ApiResult) capturedArg).error;
                // The error is dereferenced without a null check, so this case needs a result
                // whose error is set. Cases 11, 17, 23 and 28 follow the same pattern.
                BaseViewModel.showErrorDetail(detail.message, vm.scope);
                Unit2 u = Unit2.INSTANCE;
                return u;
            }
            case 10: {
                MutableStateFlow sf = ((CredentialsViewModel) capturedArg).credentialsFlow;
                ResultKt.throwOnFailure(r);
                ApiResult res = (ApiResult) state;
                // The status ordinal selects the branch: 0 publishes the value, 1 publishes
                // credentials built from the error, and any other ordinal leaves the flow
                // untouched.
                int rs = res.status.ordinal();
                if (rs != 0) {
                    if (rs == 1) {
                        ErrorDetail det = res.error;
                        // Login and password each prefer the error part's field and fall back to
                        // the error message. With login "a", a null password and message "m", un
                        // is "a" and pw is "m". A null error makes both null.
                        String un = det != null && det.part != null && det.part.login != null ? det.part.login : (det != null ? det.message : null);
                        ErrorDetail det2 = res.error;
                        String pw = det2 != null && det2.part != null && det2.part.password != null ? det2.part.password : (det2 != null ? det2.message : null);
                        ShareInviteRedeem pl = new ShareInviteRedeem(un, pw);
                        sf.getClass();
                        sf.setValue(pl);
                    }
                } else {
                    Object value = res.value;
                    sf.getClass();
                    sf.setValue(value);
                }
                Unit2 u = Unit2.INSTANCE;
                return u;
            }
            case 11: {
                ResultKt.throwOnFailure(r);
                BaseViewModel vm = (IviVodViewModel) state;
                ErrorDetail detail = ((ApiResult) capturedArg).error;
                BaseViewModel.showErrorDetail(detail.message, vm.scope);
                Unit2 u = Unit2.INSTANCE;
                return u;
            }
            case 12: {
                ResultKt.throwOnFailure(r);
                IviVodViewModel vm = (IviVodViewModel) state;
                // Jobs are cancelled before the new info is published, the same order used in
                // cases 8, 19 and the default.
                BaseViewModel.cancelJobs(vm.scope);
                MutableStateFlow chan = vm.vodInfoState;
                IviVodInfo v = (IviVodInfo) capturedArg;
                chan.getClass();
                chan.setValue(v);
                return Unit2.INSTANCE;
            }
            case 13: {
                IviVideoSource vs = (IviVideoSource) state;
                ResultKt.throwOnFailure(r);
                IviPlayerFragment frag = (IviPlayerFragment) capturedArg;
                String sid = vs.sourceId;
                // A null source id is stored as an empty string so streamId is never null.
                if (sid == null) sid = "";
                frag.streamId = sid;
                // The play URL comes from the first stream in the source and is set as the video
                // id before playback starts.
                String playUrl = ((IviStream) CollectionUtils.first(vs.streams)).url;
                ((IviPlaybackInfo) frag.getPlayerState()).setVideoId(playUrl);
                // Playback starts first. Error observation, hiding the logo and loading the ad
                // policy come after it, in that order.
                BaseFragment2.playUrl(frag, playUrl, frag.getTitle(), frag.getPosition(), frag.getData(), null, 48);
                frag.observeErrors();
                BaseFragment2.hideLogoView(frag);
                LoadingHolder2 vm = frag.getViewModel();
                String sec = "iviru";
                // A fixed section id is used unless the fragment has a section with a non-null id.
                if (frag.section != null && frag.section.id != null) sec = frag.section.id;
                vm.loadVodAdPolicy(sec, frag.getContentId(), ((IviPlaybackInfo) frag.getPlayerState()).adFlowData);
                Unit2 u = Unit2.INSTANCE;
                return u;
            }
            case 14: {
                ResultKt.throwOnFailure(r);
                CoroutineScope s = (CoroutineScope) state;
                LifecycleHost host = (LifecycleHost) capturedArg;
                LifecycleRegistry reg = host.lifecycleRegistry;
                // Lifecycle.State orders DESTROYED below INITIALIZED, so only a destroyed registry
                // takes the else branch. There the scope's job, found by the key typeThirteen, is
                // cancelled, and nothing happens if the context holds no job.
                if (reg.currentState.compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                    reg.addObserver(host);
                } else {
                    CoroutineJob job = (CoroutineJob) s.getCoroutineContext().get(AppUtils.typeThirteen);
                    if (job != null) job.cancel(null);
                }
                return Unit2.INSTANCE;
            }
            case 15: {
                ResultKt.throwOnFailure(r);
                MainActivity mainActivity = (MainActivity) state;
                PlaybackController2 c = (PlaybackController2) mainActivity.getUiController();
                // The captured string is parsed into the intent's data Uri, the action is set to
                // invite, and the result goes to the controller's deep-link handler.
                Intent intent = new Intent("invite", Objects.requireNonNull(Uri.parse((String) capturedArg)));
                c.handleDeepLink(intent);
                Unit2 u = Unit2.INSTANCE;
                return u;
            }
            case 16: {
                ResultKt.throwOnFailure(r);
                CoroutineScope s = (CoroutineScope) state;
                throw null;
            }
            case 17: {
                ResultKt.throwOnFailure(r);
                BaseViewModel vm = (VodInfoViewModel) state;
                ErrorDetail detail = ((ApiResult) capturedArg).error;
                BaseViewModel.showErrorDetail(detail.message, vm.scope);
                Unit2 u = Unit2.INSTANCE;
                return u;
            }
            case 18: {
                ContentResult cr = (ContentResult) state;
                ResultKt.throwOnFailure(r);
                PlayerStreamFragment frag = (PlayerStreamFragment) capturedArg;
                ((PlayerState) frag.getPlayerState()).setVideoId(cr.videoId);
                String vid = cr.videoId;
                String title = frag.getTitle();
                long pos = frag.getPosition();
                MediatekaEpisode ep = ((PlayerState) frag.getPlayerState()).episode;
                // The content title prefers the current episode's title and falls back to the
                // player state's default title.
                String ct = ep != null && ep.title != null ? ep.title : ((PlayerState) frag.getPlayerState()).defaultTitle.get();
                BaseFragment2.playUrl(frag, vid, title, pos, ct, null, 48);
                frag.observeErrors();
                BaseFragment2.hideLogoView(frag);
                LoadingHolder2 vm = frag.getViewModel();
                // As in case 13, a fixed section id applies unless the fragment's section supplies
                // one.
                String sec = "mediateka";
                if (frag.section != null && frag.section.id != null) sec = frag.section.id;
                vm.loadVodAdPolicy(sec, frag.getContentId(), ((PlayerState) frag.getPlayerState()).adEnabled);
                Unit2 u = Unit2.INSTANCE;
                return u;
            }
            case 19: {
                ResultKt.throwOnFailure(r);
                SearchViewModel vm = (SearchViewModel) state;
                // Jobs are cancelled before the search list is published.
                BaseViewModel.cancelJobs(vm.scope);
                ArrayList list = (ArrayList) capturedArg;
                MutableStateFlow chan = vm.items;
                chan.getClass();
                chan.setValue(list);
                Unit2 u = Unit2.INSTANCE;
                return u;
            }
            case 20: {
                Download dl = (Download) state;
                ResultKt.throwOnFailure(r);
                PurchaseRecord req = dl.request;
                String id2 = req.id;
                ProductViewModel pvm = (ProductViewModel) capturedArg;
                MutableStateFlow chan = pvm.stateFlow;
                // The current map is copied into a new LinkedHashMap, keeping its order, so the
                // map held by the flow is not modified in place.
                Map copy = new LinkedHashMap((Map) chan.getValue());
                // When the download's state is in the store's allowed array it is stored under the
                // request id. Otherwise null is stored under that key, so the key stays with a
                // null value.
                copy.put(id2, !ArrayUtils.contains(pvm.store.allowed, dl.state) ? null : dl);
                chan.getClass();
                chan.setValue(copy);
                Unit2 u = Unit2.INSTANCE;
                return u;
            }
            case 21: {
                SubscriptionHolder hh = (SubscriptionHolder) capturedArg;
                ResultKt.throwOnFailure(r);
                ApiResult res = (ApiResult) state;
                int rs = res.status.ordinal();
                if (rs == 0) {
                    Object value = res.value;
                    // The successful value is turned into a set. That set is published and then
                    // passed to updateSelection, in that order.
                    Set set = CollectionUtils.toSet((Iterable) value);
                    MutableStateFlow chan = hh.items;
                    chan.getClass();
                    chan.setValue(set);
                    hh.updateSelection(set);
                } else if (rs == 1 || rs == 2) {
                    return Unit2.INSTANCE;
                } else {
                    WhenUtils.noBranchMatched();
                    return null;
                }
                return Unit2.INSTANCE;
            }
            case 22: {
                PayloadHolder payload = (PayloadHolder) state;
                ResultKt.throwOnFailure(r);
                SearchHolder sh = (SearchHolder) capturedArg;
                // A null payload publishes null, which clears the search results.
                sh.searchResults.setValue(payload != null ? payload.value : null);
                Unit2 u = Unit2.INSTANCE;
                return u;
            }
            case 23: {
                ResultKt.throwOnFailure(r);
                BaseViewModel vm = (FavoritesViewModel) state;
                ErrorDetail detail = ((ApiResult) capturedArg).error;
                BaseViewModel.showErrorDetail(detail.message, vm.scope);
                Unit2 u = Unit2.INSTANCE;
                return u;
            }
            case 24: {
                ApiResult rs = (ApiResult) state;
                ResultKt.throwOnFailure(r);
                // Tracing happens only on SUCCESS, with an empty argument array. Other statuses
                // just return Unit2.INSTANCE.
                if (rs.status == LoadStatus.SUCCESS) {
                    EventDispatcher logger = SharedArrays.EMPTY_ARRAY;
                    Object[] args = new Object[0];
                    logger.getClass();
                    EventDispatcher.broadcastTrace(args);
                }
                Unit2 u = Unit2.INSTANCE;
                return u;
            }
            case 25: {
                ResultKt.throwOnFailure(r);
                // Starts the block undispatched and waits for its result unless it already completed.
                ContextHolder dispatcher = (ContextHolder) ((CoroutineScope) state).getCoroutineContext().get(AppUtils.typeSix);
                // The task completes chan. The dispatcher is read from the scope's context under
                // the key typeSix and is used both for the launch and for withContext.
                BufferedChannel chan = Coroutines.createCompletable();
                CoroutineTask3 task = new CoroutineTask3(chan, (SuspendFunction2) capturedArg, null);
                BuildersKt.launch(EmptyCueProvider.INSTANCE, dispatcher, CoroutineStart.UNDISPATCHED, task);
                // If chan is already done after the undispatched start, withContext is skipped and
                // await supplies the result.
                while (!chan.isDone()) {
                    try {
                        // The suspending call may throw InterruptedException without declaring it.
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        return SnapHelpers.withContext(dispatcher, new CoroutineTask2(chan, null, 14));
                    } catch (InterruptedException e) {
                        // An interruption only leads back to the isDone test.
                        continue;
                    }
                }
                return chan.await();
            }
            case 26: {
                ResultKt.throwOnFailure(r);
                SubscriptionHolder lh = (ListHolder) state;
                ArrayList list = (ArrayList) capturedArg;
                MutableStateFlow chan = lh.entries;
                chan.getClass();
                chan.setValue(list);
                Unit2 u = Unit2.INSTANCE;
                return u;
            }
            case 27: {
                ResultKt.throwOnFailure(r);
                MutablePreferences evt = (MutablePreferences) state;
                Iterable keys = evt.asMap().keySet();
                // Key names are gathered from the preferences, with the list capacity taken from
                // sizeOrDefault(keys, 10).
                ArrayList names = new ArrayList(CollectionsMapper.sizeOrDefault(keys, 10));
                for (Object ke : keys) {
                    KeyEntry ke2 = (KeyEntry) ke;
                    names.add(ke2.name);
                }
                Set required = (Set) capturedArg;
                // The SetSentinels instance short-circuits to true without checking any names.
                if (required == SetSentinels.INSTANCE) return true;
                // True as soon as one required name is missing.
                Iterator it = required.iterator();
                while (it.hasNext()) {
                    Object o = it.next();
                    if (!names.contains((String) o)) return true;
                }
                // Reaching this line means every required name was present, and an empty required
                // set also ends here. With keys {a, b} and required {a, c} the loop returns true
                // at c, while required {a} gives false.
                return false;
            }
            case 28: {
                ResultKt.throwOnFailure(r);
                BaseViewModel vm = (VodDetailsViewModel) state;
                ErrorDetail detail = ((ApiResult) capturedArg).error;
                BaseViewModel.showErrorDetail(detail.message, vm.scope);
                Unit2 u = Unit2.INSTANCE;
                return u;
            }
            default: {
                ResultKt.throwOnFailure(r);
                // The default branch serves caseIndex 29 and any other unlisted value. It cancels
                // the details view model's jobs and then publishes the captured episode selection.
                VodDetailsViewModel vm = (VodDetailsViewModel) state;
                BaseViewModel.cancelJobs(vm.scope);
                MutableStateFlow chan = vm.detailsState;
                EpisodeSelection si = (EpisodeSelection) capturedArg;
                chan.getClass();
                chan.setValue(si);
                Unit2 u = Unit2.INSTANCE;
                return u;
            }
        }
    }

    /**
     * One-value constructor. It leaves state null, and create assigns the per-call argument to
     * state right after construction.
     */
    public CoroutineLambda(Object capturedArg, Continuation c, int caseIndex) { super(2, c); this.caseIndex = caseIndex; this.capturedArg = capturedArg; }
}
