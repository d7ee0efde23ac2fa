/*
 * Runs one of twenty-four small coroutine bodies, chosen by an integer case. Each body either
 * reacts to an API result or builds a flow for a view model. Each instance carries the case plus
 * up to three values in receiver, captured and capturedSecond. The coroutine machinery calls
 * invoke with an argument and a continuation. invoke asks create for a fresh instance bound to
 * that continuation, which copies the captured values and, for some cases, takes the argument as
 * receiver, then runs invokeSuspend on it once with Unit. Most bodies map a result's status onto
 * showContent, showError or showLoading and write state flows or live data, while cases 0, 8, 13
 * and 17 return a flow object instead.
 */
package unnamed;

import tv.evrodor.kartinatv.vod.ivi.dto.IviCompilationHistoryItem;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import tv.evrodor.kartinatv.vod.ivi.dto.IviSeason;
import tv.evrodor.kartinatv.vod.ivi.dto.IviVodInfo;
import androidx.lifecycle.MutableLiveData;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import tv.evrodor.kartinatv.vod.start.dto.StartEpisode;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * Several suspend lambdas compiled into one class; {@code resumeCase} selects the body that runs.
 */
public final class VodLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the first captured value, whose type depends on resumeCase: a List for cases 0 and 13,
     * an ArrayList for 8, an IviVodViewModel for 1 and 3, an ApiResult for 4, 12 and 20, and a
     * PlaylistData for 16. It is final, so create carries it unchanged into each new instance it
     * builds.
     */
    public final Object captured;
    /**
     * Selects the body in invoke, create and invokeSuspend. Each value from 0 to 23 must mean the
     * same lambda in all three switches. Any value above 22 falls to the default body.
     */
    public final int resumeCase;
    /**
     * Not final because create assigns it after construction in the cases whose receiver is the
     * lambda argument.
     */
    public Object receiver;
    /**
     * Holds the second captured value, also typed per case: a DispatchHolder for 0, 8 and 17, a
     * Repository for 13, the String id for 2 and 15, a Long for 6, a HashMap for 19 and an
     * ArrayList for 18 and 21. Bodies cast it without checks, so a wrong type fails with
     * ClassCastException only when that body runs.
     */
    public final Object capturedSecond;

    /**
     * The id lands in capturedSecond and the list in captured, which are the slots cases 2 and 15
     * read back. Swapping the parameters would break both casts.
     */
    public VodLoadCoroutine(LifecycleViewModel viewModel, String id, List list, Continuation continuation, int i) {
        // The arity 2 matches Function2: invoke receives the lambda argument and the continuation.
        super(2, continuation);
        this.resumeCase = i;
        this.receiver = viewModel;
        this.capturedSecond = id;
        this.captured = list;
    }

    /**
     * invoke never runs a body on this instance. It builds a copy through create, bound to the
     * continuation in arg2, and resumes that copy, so one instance can be invoked any number of
     * times and each run gets its own object.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int resumeCase = this.resumeCase;
        // Unit is passed as the first result. throwOnFailure lets it through because it is not a
        // failure, so the chosen body runs from its start.
        Unit unit = Unit.INSTANCE;
        // Cases 0, 8, 13 and 17 return whatever invokeSuspend yields, which is a flow object.
        // Every other case drops that result and returns Unit. The cast on arg1 must match the
        // type invokeSuspend later reads from receiver for that case.
        switch (resumeCase) {
            case 0:
                // No cast is made on the argument here, because body 0 only hands the receiver on
                // to ChannelLoadCoroutine and never reads it as a specific type.
                return ((VodLoadCoroutine) create((Object) arg1, (Continuation) arg2)).invokeSuspend(unit);
            case 1: {
                // The cast only checks the type. For this case create ignores the argument and
                // copies this.receiver instead.
                CoroutineScope scope = (CoroutineScope) arg1;
                ((VodLoadCoroutine) create((Object) scope, (Continuation) arg2)).invokeSuspend(unit);
                return unit;
            }
            case 2: {
                CoroutineScope scope = (CoroutineScope) arg1;
                ((VodLoadCoroutine) create((Object) scope, (Continuation) arg2)).invokeSuspend(unit);
                return unit;
            }
            case 3: {
                // The ApiResult given here becomes the receiver of the copy, where body 3 reads it
                // and compares its status with SUCCESS.
                ApiResult apiResult = (ApiResult) arg1;
                ((VodLoadCoroutine) create((Object) apiResult, (Continuation) arg2)).invokeSuspend(unit);
                return unit;
            }
            case 4: {
                CoroutineScope scope = (CoroutineScope) arg1;
                ((VodLoadCoroutine) create((Object) scope, (Continuation) arg2)).invokeSuspend(unit);
                return unit;
            }
            case 5: {
                CoroutineScope scope = (CoroutineScope) arg1;
                ((VodLoadCoroutine) create((Object) scope, (Continuation) arg2)).invokeSuspend(unit);
                return unit;
            }
            case 6: {
                // The dispatcher given here is the one body 6 posts through. An argument of
                // another type fails at this cast rather than inside the body.
                EventDispatcher dispatcher = (EventDispatcher) arg1;
                ((VodLoadCoroutine) create((Object) dispatcher, (Continuation) arg2)).invokeSuspend(unit);
                return unit;
            }
            case 7: {
                CoroutineScope scope = (CoroutineScope) arg1;
                ((VodLoadCoroutine) create((Object) scope, (Continuation) arg2)).invokeSuspend(unit);
                return unit;
            }
            case 8:
                return ((VodLoadCoroutine) create((Object) arg1, (Continuation) arg2)).invokeSuspend(unit);
            case 9: {
                CoroutineScope scope = (CoroutineScope) arg1;
                ((VodLoadCoroutine) create((Object) scope, (Continuation) arg2)).invokeSuspend(unit);
                return unit;
            }
            case 10: {
                CoroutineScope scope = (CoroutineScope) arg1;
                ((VodLoadCoroutine) create((Object) scope, (Continuation) arg2)).invokeSuspend(unit);
                return unit;
            }
            case 11: {
                CoroutineScope scope = (CoroutineScope) arg1;
                ((VodLoadCoroutine) create((Object) scope, (Continuation) arg2)).invokeSuspend(unit);
                return unit;
            }
            case 12: {
                CoroutineScope scope = (CoroutineScope) arg1;
                ((VodLoadCoroutine) create((Object) scope, (Continuation) arg2)).invokeSuspend(unit);
                return unit;
            }
            case 13:
                return ((VodLoadCoroutine) create((Object) arg1, (Continuation) arg2)).invokeSuspend(unit);
            case 14: {
                CoroutineScope scope = (CoroutineScope) arg1;
                ((VodLoadCoroutine) create((Object) scope, (Continuation) arg2)).invokeSuspend(unit);
                return unit;
            }
            case 15: {
                CoroutineScope scope = (CoroutineScope) arg1;
                ((VodLoadCoroutine) create((Object) scope, (Continuation) arg2)).invokeSuspend(unit);
                return unit;
            }
            case 16: {
                // As in case 3, the ApiResult argument becomes the receiver, and body 16 checks
                // that receiver for SUCCESS before looking at its data.
                ApiResult apiResult = (ApiResult) arg1;
                ((VodLoadCoroutine) create((Object) apiResult, (Continuation) arg2)).invokeSuspend(unit);
                return unit;
            }
            case 17: {
                // Body 17 builds both its collector and its error label from this section.
                ContinueSection section = (ContinueSection) arg1;
                return ((VodLoadCoroutine) create((Object) section, (Continuation) arg2)).invokeSuspend(unit);
            }
            case 18: {
                CoroutineScope scope = (CoroutineScope) arg1;
                ((VodLoadCoroutine) create((Object) scope, (Continuation) arg2)).invokeSuspend(unit);
                return unit;
            }
            case 19: {
                CoroutineScope scope = (CoroutineScope) arg1;
                ((VodLoadCoroutine) create((Object) scope, (Continuation) arg2)).invokeSuspend(unit);
                return unit;
            }
            case 20: {
                CoroutineScope scope = (CoroutineScope) arg1;
                ((VodLoadCoroutine) create((Object) scope, (Continuation) arg2)).invokeSuspend(unit);
                return unit;
            }
            case 21: {
                CoroutineScope scope = (CoroutineScope) arg1;
                ((VodLoadCoroutine) create((Object) scope, (Continuation) arg2)).invokeSuspend(unit);
                return unit;
            }
            case 22: {
                CoroutineScope scope = (CoroutineScope) arg1;
                ((VodLoadCoroutine) create((Object) scope, (Continuation) arg2)).invokeSuspend(unit);
                return unit;
            }
            default: {
                CoroutineScope scope = (CoroutineScope) arg1;
                ((VodLoadCoroutine) create((Object) scope, (Continuation) arg2)).invokeSuspend(unit);
                // Every resumeCase above 22 lands here. Like cases 1 and 2, the scope is only
                // type-checked, and the body reads the ApiResult already held in receiver.
                return unit;
            }
        }
    }

    /**
     * Each branch hands the three slots to one of the constructors, and the constructor picked
     * decides which slot each value lands in. The branch arguments and the slot reads in
     * invokeSuspend must therefore agree. The casts here fail fast if a slot holds a value of the
     * wrong type.
     */
    @Override
    public final Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        int resumeCase = this.resumeCase;
        Object capturedSecond = this.capturedSecond;
        Object captured = this.captured;
        // Cases 0, 3, 6, 8, 13, 16 and 17 store the argument given to invoke as the new instance's
        // receiver. Every other case ignores that argument and copies this.receiver, so those
        // bodies never see the scope passed to invoke.
        switch (resumeCase) {
            case 0: {
                // The list stays in captured and the holder in capturedSecond, matching the casts
                // body 0 makes on them.
                VodLoadCoroutine coroutine = new VodLoadCoroutine((List) captured, continuation, (DispatchHolder) capturedSecond, 0);
                coroutine.receiver = value;
                return coroutine;
            }
            case 1:
                // For this case and every other case that copies this.receiver, the first instance
                // must already hold its receiver. If it is null, the ApiResult cast still passes,
                // but reading status in the body throws NullPointerException.
                return new VodLoadCoroutine((ApiResult) this.receiver, (IviVodViewModel) captured, continuation, (IviVodViewModel) capturedSecond, 1);
            case 2:
                // The view model stays the receiver while the id and the list return to the slots
                // they came from, so a copy of a copy keeps the same layout.
                return new VodLoadCoroutine((IviVodViewModel) this.receiver, (String) capturedSecond, (List) captured, continuation, 2);
            case 3: {
                VodLoadCoroutine coroutine = new VodLoadCoroutine((IviVodViewModel) captured, (IviVodInfo) capturedSecond, continuation, 3);
                coroutine.receiver = value;
                return coroutine;
            }
            case 4:
                // All three values pass straight through the general constructor: the season stays
                // receiver, the ApiResult stays captured and the view model stays capturedSecond,
                // as body 4 reads them.
                return new VodLoadCoroutine((IviSeason) this.receiver, (ApiResult) captured, (IviVodViewModel) capturedSecond, continuation, 4);
            case 5:
                return new VodLoadCoroutine((ApiResult) this.receiver, (IviVodInfo) captured, (IviVodViewModel) capturedSecond, continuation, 5);
            case 6: {
                VodLoadCoroutine coroutine = new VodLoadCoroutine((EventTarget) captured, (Long) capturedSecond, continuation, 6);
                coroutine.receiver = value;
                return coroutine;
            }
            case 7:
                return new VodLoadCoroutine((ApiResult) this.receiver, (VodInfoViewModel) captured, continuation, (VodInfoViewModel) capturedSecond, 7);
            case 8: {
                VodLoadCoroutine coroutine = new VodLoadCoroutine((ArrayList) captured, continuation, (DispatchHolder) capturedSecond, 8);
                coroutine.receiver = value;
                return coroutine;
            }
            case 9:
                return new VodLoadCoroutine((ApiResult) this.receiver, (String) captured, (PlaylistHolder) capturedSecond, continuation, 9);
            case 10:
                return new VodLoadCoroutine((ApiResult) this.receiver, (RetryHandler) captured, (PendingRequest) capturedSecond, continuation, 10);
            case 11:
                return new VodLoadCoroutine((ApiResult) this.receiver, (ChannelViewModel) captured, continuation, (ChannelViewModel) capturedSecond, 11);
            case 12:
                return new VodLoadCoroutine((ChannelViewModel) this.receiver, (ApiResult) captured, (Integer) capturedSecond, continuation, 12);
            case 13: {
                VodLoadCoroutine coroutine = new VodLoadCoroutine((List) captured, continuation, (Repository) capturedSecond, 13);
                coroutine.receiver = value;
                return coroutine;
            }
            case 14:
                return new VodLoadCoroutine((ApiResult) this.receiver, (VodDetailsViewModel) captured, continuation, (VodDetailsViewModel) capturedSecond, 14);
            case 15:
                return new VodLoadCoroutine((VodDetailsViewModel) this.receiver, (String) capturedSecond, (List) captured, continuation, 15);
            case 16: {
                VodLoadCoroutine coroutine = new VodLoadCoroutine((PlaylistData) captured, (VodDetailsViewModel) capturedSecond, continuation, 16);
                coroutine.receiver = value;
                return coroutine;
            }
            case 17: {
                // The three-argument constructor fixes resumeCase at 17, so no case number is
                // passed here.
                VodLoadCoroutine coroutine = new VodLoadCoroutine((DispatchHolder) capturedSecond, (List) captured, continuation);
                coroutine.receiver = value;
                return coroutine;
            }
            case 18:
                return new VodLoadCoroutine((SliderHolder) this.receiver, (ResultFetcher) captured, (ArrayList) capturedSecond, continuation, 18);
            case 19:
                return new VodLoadCoroutine((ApiResult) this.receiver, (FavoritesState) captured, (HashMap) capturedSecond, continuation, 19);
            case 20:
                return new VodLoadCoroutine((AccountViewModel) this.receiver, (ApiResult) captured, (AccountInfo) capturedSecond, continuation, 20);
            case 21:
                return new VodLoadCoroutine((AccountViewModel) this.receiver, (AccountInfo) captured, (ArrayList) capturedSecond, continuation, 21);
            case 22:
                return new VodLoadCoroutine((ApiResult) this.receiver, (AccountViewModel) captured, continuation, (AccountViewModel) capturedSecond, 22);
            default:
                // The literal 23 means a copy made from any value above 22 carries 23, and that
                // copy still runs the default body.
                return new VodLoadCoroutine((ApiResult) this.receiver, (ChannelPresenter) captured, (String) capturedSecond, continuation, 23);
        }
    }

    /**
     * Runs the body for resumeCase once and returns its value. No body keeps a suspension label or
     * returns a suspension marker, so each runs straight through within this call. The value is
     * Unit, a flow object for cases 0, 8, 13 and 17, or null after Unreachable.fail() on an
     * unknown status.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        int resumeCase = this.resumeCase;
        // Cases 3 and 16 compare the status with this constant by reference, which for an enum
        // constant is the same as equality.
        LoadStatus success = LoadStatus.SUCCESS;
        // Cases 4 and 5 use this as their search position. It is a local, so every call starts
        // counting at 0.
        int index = 0;
        Unit unit = Unit.INSTANCE;
        Object captured = this.captured;
        Object capturedSecond = this.capturedSecond;
        // Both stay null unless a body finds something. Case 15 puts its non-empty id list in
        // list, case 5 puts a found index in integer, and case 10 puts an error code there.
        ArrayList list = null;
        Integer integer = null;
        // Every body calls throwOnFailure first. It rethrows when result holds a failure, so no
        // state is touched after a failed resumption.
        switch (resumeCase) {
            case 0: {
                Object receiver = this.receiver;
                ResultKt.throwOnFailure(result);
                List items = (List) captured;
                DispatchHolder dispatch = (DispatchHolder) capturedSecond;
                // The receiver, the captured list and the holder go to ChannelLoadCoroutine. The
                // resulting FlowOperator is the lambda's value, and invoke returns it.
                ChannelLoadCoroutine coroutine = new ChannelLoadCoroutine(receiver, null, receiver, items, receiver, dispatch, 3);
                // The coroutine goes into a wrapper, the wrapper and a transform into a pipeline,
                // and the pipeline with a source into the operator that is returned. Cases 8 and
                // 13 build the same nesting with other int arguments.
                FlowWrapper wrapper = new FlowWrapper(7, coroutine);
                FlowTransform transform = new FlowTransform(3, null, 0);
                FlowPipeline pipeline = new FlowPipeline(wrapper, transform, 1);
                FlowSource source = new FlowSource(2, null, 2);
                return new FlowOperator(source, pipeline);
            }
            case 1: {
                // captured receives the show calls and capturedSecond supplies relatedState.
                // create passes both through unchanged, so they keep their roles in every copy.
                BaseViewModel viewModel = (IviVodViewModel) captured;
                ResultKt.throwOnFailure(result);
                ApiResult apiResult = (ApiResult) this.receiver;
                // Ordinal 0 takes the data path, 1 the error path and 2 the loading path. This
                // switch and every similar one here depend on that enum order.
                switch (apiResult.status.ordinal()) {
                    case 0: {
                        // showContent is called before the new value is published, and the data is
                        // checked afterwards, so a success with null data has already triggered
                        // showContent when it throws.
                        viewModel.showContent();
                        Object data = apiResult.data;
                        // getClass() acts as a null check: a success with null data throws
                        // NullPointerException before the cast.
                        data.getClass();
                        PlaybackItem item = (PlaybackItem) data;
                        MutableStateFlow state = ((IviVodViewModel) capturedSecond).relatedState;
                        ValueWrapper wrapper = new ValueWrapper(item);
                        // A null relatedState throws here, after the wrapper is built but before
                        // anything is stored.
                        state.getClass();
                        state.setValue(wrapper);
                        break;
                    }
                    case 1: {
                        ErrorDetail error = apiResult.error;
                        error.getClass();
                        // The error detail must be present on the error path; getClass() throws
                        // otherwise.
                        viewModel.showError(error.message, error.code, error.details);
                        break;
                    }
                    case 2: {
                        viewModel.showLoading();
                        break;
                    }
                    default:
                        // Reached only for an ordinal above 2. After Unreachable.fail() the body
                        // returns null rather than Unit.
                        Unreachable.fail();
                        unit = null;
                        break;
                }
                return unit;
            }
            case 2: {
                ResultKt.throwOnFailure(result);
                IviVodViewModel viewModel = (IviVodViewModel) this.receiver;
                // filterNewIds receives the id and the list stored at construction and returns an
                // ArrayList. Only its emptiness is checked here.
                ArrayList freshIds = viewModel.filterNewIds((String) capturedSecond, (List) captured);
                // An empty result means nothing is new, and no request is started.
                if (freshIds.isEmpty()) {
                    freshIds = null;
                }
                if (freshIds != null) {
                    SeasonEpisodeLoader loader = viewModel.episodeLoader;
                    // A null episodeLoader throws here, before any flow object is built.
                    loader.getClass();
                    // The loader and the new ids go into an action lambda. The ErrorMapper labels
                    // the pipeline "loadContentHistory", and collectFlow hands the finished
                    // operator to the view model.
                    CoroutineActionLambda action = new CoroutineActionLambda(null, loader, freshIds, 27);
                    FlowWrapper wrapper = new FlowWrapper(7, action);
                    ErrorMapper mapper = new ErrorMapper("loadContentHistory", 0, null);
                    FlowPipeline pipeline = new FlowPipeline(wrapper, mapper, 1);
                    FlowSource source = new FlowSource(2, null, 0);
                    FlowOperator operator = new FlowOperator(source, pipeline);
                    viewModel.collectFlow(operator);
                }
                return unit;
            }
            case 3: {
                ApiResult apiResult = (ApiResult) this.receiver;
                ResultKt.throwOnFailure(result);
                // The channel item is stored and the saved episode sought only on success; other
                // statuses do nothing.
                if (apiResult.status == success) {
                    IviVodViewModel viewModel = (IviVodViewModel) captured;
                    // Unlike the data paths of case 1, the data is not null-checked, so a null
                    // payload on success is stored as channelItem as it is.
                    viewModel.channelItem = (IviCompilationHistoryItem) apiResult.data;
                    viewModel.seekToSavedEpisode((IviVodInfo) capturedSecond);
                }
                return unit;
            }
            case 4: {
                ResultKt.throwOnFailure(result);
                // The timestamp is taken once, before the season is rebuilt, and becomes the last
                // IviSeason constructor argument.
                long time = System.currentTimeMillis();
                IviSeason currentSeason = (IviSeason) this.receiver;
                Object data = ((ApiResult) captured).data;
                // This body never looks at status, so it expects an ApiResult that carries an
                // episode list. Null data throws here before anything changes.
                data.getClass();
                List episodes = (List) data;
                long id = currentSeason.id;
                String title = currentSeason.title;
                int number = currentSeason.number;
                Integer episodeCount = currentSeason.episodeCount;
                boolean fake = currentSeason.fake;
                SeasonCompanion companion = IviSeason.Companion;
                // The title must be non-null; a null title throws here before the season is built.
                title.getClass();
                // Keeps the old season's fields, replaces only its episode list, and stamps it
                // with the current time.
                IviSeason updatedSeason = new IviSeason(id, title, number, episodes, episodeCount, fake, time);
                IviVodViewModel viewModel = (IviVodViewModel) capturedSecond;
                // The season is replaced inside the list held by the current vodInfoState value.
                // vodInfoState is not set again; only seasonState is. Example: with seasons
                // numbered 1, 2, 3, a fetched season 2 replaces index 1.
                ArrayList seasons = ((IviVodInfo) viewModel.vodInfoState.getValue()).seasons;
                Iterator iterator = seasons.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    // The first season with the same number wins. With no match the list stays as
                    // it is, but seasonState still receives the updated season.
                    if (((IviSeason) iterator.next()).number == updatedSeason.number) {
                        break;
                    }
                    index++;
                }
                // Example: seasons numbered 4 and 5 with a fetched season 6 run the iterator dry,
                // index becomes -1, foundIndex becomes null and the list is left as it is.
                Number foundIndex = new Integer(index);
                if (foundIndex.intValue() <= -1) {
                    foundIndex = null;
                }
                if (foundIndex != null) {
                    IviSeason replacedSeason = (IviSeason) seasons.set(foundIndex.intValue(), updatedSeason);
                }
                // seasonState is written last, after any replacement in the seasons list.
                MutableStateFlow state = viewModel.seasonState;
                state.getClass();
                state.setValue(updatedSeason);
                return unit;
            }
            case 5: {
                ResultKt.throwOnFailure(result);
                Object data = ((ApiResult) this.receiver).data;
                data.getClass();
                // Case 5 matches seasons by the series block's number rather than by a fetched
                // season's number.
                IviSeriesBlock series = (IviSeriesBlock) data;
                IviVodInfo info = (IviVodInfo) captured;
                ArrayList seasons = info.seasons;
                Iterator iterator = seasons.iterator();
                // Example: seasons numbered 1, 3 and 5 with series.number 3 stop at index 1, and
                // that entry is replaced. With series.number 2, index stays at -1, integer stays
                // null and nothing is replaced.
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (((IviSeason) iterator.next()).number == series.number) {
                        break;
                    }
                    index++;
                }
                Integer boxedIndex = new Integer(index);
                if (boxedIndex.intValue() > -1) {
                    integer = boxedIndex;
                }
                if (integer != null) {
                    int foundIndex = integer.intValue();
                    SeasonCompanion companion = IviSeason.Companion;
                    long seriesId = series.seriesId;
                    String seriesTitle = series.title;
                    int seasonNumber = series.number;
                    List items = series.items;
                    // Built only from the series block; nothing of the season it replaces is
                    // carried over.
                    IviSeason replacement = new IviSeason(seriesId, seriesTitle, seasonNumber, items, null, false, 0L, 112, null);
                    IviSeason replaced = (IviSeason) seasons.set(foundIndex, replacement);
                }
                ((IviVodViewModel) capturedSecond).seekToSavedEpisode(info);
                // seekToSavedEpisode has already run with the captured info, whether or not a
                // season was replaced.
                return unit;
            }
            case 6: {
                ResultKt.throwOnFailure(result);
                EventDispatcher dispatcher = (EventDispatcher) this.receiver;
                EventTarget target = (EventTarget) captured;
                Long value = (Long) capturedSecond;
                dispatcher.getClass();
                // Posts the captured value to the captured target through the dispatcher given to
                // invoke.
                dispatcher.post(target, value);
                return unit;
            }
            case 7: {
                BaseViewModel viewModel = (VodInfoViewModel) captured;
                ResultKt.throwOnFailure(result);
                ApiResult apiResult = (ApiResult) this.receiver;
                // Same three-way handling as case 1. The content is published to episodeListState
                // of the view model in capturedSecond, wrapped in a ValueWrapper.
                switch (apiResult.status.ordinal()) {
                    case 0: {
                        viewModel.showContent();
                        Object data = apiResult.data;
                        data.getClass();
                        ContentResult content = (ContentResult) data;
                        MutableStateFlow state = ((VodInfoViewModel) capturedSecond).episodeListState;
                        ValueWrapper wrapper = new ValueWrapper(content);
                        state.getClass();
                        state.setValue(wrapper);
                        break;
                    }
                    case 1: {
                        ErrorDetail error = apiResult.error;
                        error.getClass();
                        viewModel.showError(error.message, error.code, error.details);
                        break;
                    }
                    case 2: {
                        viewModel.showLoading();
                        break;
                    }
                    default:
                        Unreachable.fail();
                        unit = null;
                        break;
                }
                return unit;
            }
            case 8: {
                Object receiver = this.receiver;
                ResultKt.throwOnFailure(result);
                ArrayList items = (ArrayList) captured;
                DispatchHolder dispatch = (DispatchHolder) capturedSecond;
                // Same shape as case 0, over the captured ArrayList.
                ChannelLoadCoroutine coroutine = new ChannelLoadCoroutine(receiver, null, receiver, items, receiver, dispatch);
                FlowWrapper wrapper = new FlowWrapper(7, coroutine);
                FlowTransform transform = new FlowTransform(3, null, 2);
                FlowPipeline pipeline = new FlowPipeline(wrapper, transform, 1);
                FlowSource source = new FlowSource(2, null, 4);
                return new FlowOperator(source, pipeline);
            }
            case 9: {
                MutableStateFlow playlistState = ((PlaylistHolder) capturedSecond).playlistState;
                ResultKt.throwOnFailure(result);
                ApiResult apiResult = (ApiResult) this.receiver;
                switch (apiResult.status.ordinal()) {
                    case 0: {
                        // Success first broadcasts a trace with an empty argument array, then
                        // reads the id. A null id therefore throws at getClass() after the trace
                        // has gone out.
                        MixedDelegate delegate = SharedArrays.EMPTY_ARRAY;
                        Object[] elements = new Object[0];
                        delegate.getClass();
                        MixedDelegate.broadcastTrace(elements);
                        Object data = apiResult.data;
                        data.getClass();
                        String playlistId = (String) data;
                        // A mutable copy is made and a new set is published, so the previous value
                        // is not modified. Adding an id that is already present leaves the
                        // contents unchanged but still publishes.
                        Set updatedIds = CollectionsKt.toMutableSet((Iterable) playlistState.getValue());
                        updatedIds.add(playlistId);
                        playlistState.getClass();
                        playlistState.setValue(updatedIds);
                        break;
                    }
                    case 1: {
                        MixedDelegate delegate = SharedArrays.EMPTY_ARRAY;
                        Object[] elements = new Object[0];
                        delegate.getClass();
                        // A failure only logs; playlistState keeps its value.
                        MixedDelegate.broadcastWarning(elements);
                        break;
                    }
                    // Loading leaves the state alone.
                    case 2:
                        break;
                    default:
                        Unreachable.fail();
                        unit = null;
                        break;
                }
                return unit;
            }
            case 10: {
                // loadState is taken from the handler before throwOnFailure and serves both the
                // error branch and the loading branch.
                RetryHandler handler = (RetryHandler) captured;
                LoadState loadState = handler.loadState;
                ResultKt.throwOnFailure(result);
                ApiResult apiResult = (ApiResult) this.receiver;
                LoadStatus status = apiResult.status;
                ErrorDetail error = apiResult.error;
                switch (status.ordinal()) {
                    case 0: {
                        // Success writes the raw data, not a ValueWrapper, into stateFlow, after
                        // both the data and the flow are checked for null.
                        MutableStateFlow state = handler.stateFlow;
                        Object data = apiResult.data;
                        data.getClass();
                        state.getClass();
                        state.setValue(data);
                        break;
                    }
                    // error may be null here. integer then stays null, the else branch runs, and
                    // error.getClass() throws NullPointerException. Example: code 425 calls retry,
                    // while code 500 shows error.message through showErrorState with the handler's
                    // loadState.
                    case 1:
                        if (error != null) {
                            integer = error.code;
                        }
                        // error code 425 repeats the request instead of showing the error
                        if (integer != null && integer.intValue() == 425) {
                            // The pending request from capturedSecond is passed on together with
                            // true.
                            handler.retry((PendingRequest) capturedSecond, true);
                        } else {
                            error.getClass();
                            BaseViewModel.showErrorState(error.message, loadState);
                        }
                        break;
                    case 2:
                        // Loading passes false to updateLoadState here, while the default body
                        // passes true.
                        BaseViewModel.updateLoadState(false, loadState);
                        break;
                    default:
                        Unreachable.fail();
                        unit = null;
                        break;
                }
                return unit;
            }
            case 11: {
                BaseViewModel viewModel = (ChannelViewModel) captured;
                ResultKt.throwOnFailure(result);
                ApiResult apiResult = (ApiResult) this.receiver;
                // Same three-way handling as case 1, publishing a ValueWrapper around the radio
                // data to radioState of capturedSecond.
                switch (apiResult.status.ordinal()) {
                    case 0: {
                        viewModel.showContent();
                        Object data = apiResult.data;
                        data.getClass();
                        RadioPlaybackData radio = (RadioPlaybackData) data;
                        ((ChannelViewModel) capturedSecond).radioState.setValue(new ValueWrapper(radio));
                        break;
                    }
                    case 1: {
                        ErrorDetail error = apiResult.error;
                        error.getClass();
                        viewModel.showError(error.message, error.code, error.details);
                        break;
                    }
                    case 2: {
                        viewModel.showLoading();
                        break;
                    }
                    default:
                        Unreachable.fail();
                        unit = null;
                        break;
                }
                return unit;
            }
            case 12: {
                ResultKt.throwOnFailure(result);
                ChannelViewModel viewModel = (ChannelViewModel) this.receiver;
                // The load state is reset before the items are published.
                BaseViewModel.resetState(viewModel.loadState);
                // This body never checks status. Any ApiResult whose data is null throws here,
                // after the load state has already been reset.
                Object data = ((ApiResult) captured).data;
                data.getClass();
                List items = (List) data;
                // A null playlistRequest throws here, so neither itemsState nor applyItems is
                // reached.
                PlaylistRequest playlistRequest = viewModel.playlistRequest;
                playlistRequest.getClass();
                // itemsState is set before applyItems is called with the same list.
                playlistRequest.itemsState.setValue(items);
                viewModel.applyItems((Integer) capturedSecond, items);
                return unit;
            }
            case 13: {
                Object receiver = this.receiver;
                ResultKt.throwOnFailure(result);
                List items = (List) captured;
                Repository repository = (Repository) capturedSecond;
                // Same shape as case 0, with the Repository in place of the holder.
                ChannelLoadCoroutine coroutine = new ChannelLoadCoroutine(receiver, null, receiver, items, receiver, repository, 6);
                FlowWrapper wrapper = new FlowWrapper(7, coroutine);
                FlowTransform transform = new FlowTransform(3, null, 4);
                FlowPipeline pipeline = new FlowPipeline(wrapper, transform, 1);
                FlowSource source = new FlowSource(2, null, 6);
                return new FlowOperator(source, pipeline);
            }
            case 14: {
                BaseViewModel viewModel = (VodDetailsViewModel) captured;
                ResultKt.throwOnFailure(result);
                ApiResult apiResult = (ApiResult) this.receiver;
                // Same three-way handling as case 1, with the details wrapped and stored in
                // detailsState of capturedSecond.
                switch (apiResult.status.ordinal()) {
                    case 0: {
                        viewModel.showContent();
                        Object data = apiResult.data;
                        data.getClass();
                        PlaybackDetails details = (PlaybackDetails) data;
                        MutableStateFlow state = ((VodDetailsViewModel) capturedSecond).detailsState;
                        ValueWrapper wrapper = new ValueWrapper(details);
                        state.getClass();
                        state.setValue(wrapper);
                        break;
                    }
                    case 1: {
                        ErrorDetail error = apiResult.error;
                        error.getClass();
                        viewModel.showError(error.message, error.code, error.details);
                        break;
                    }
                    case 2: {
                        viewModel.showLoading();
                        break;
                    }
                    default:
                        Unreachable.fail();
                        unit = null;
                        break;
                }
                return unit;
            }
            case 15: {
                ResultKt.throwOnFailure(result);
                VodDetailsViewModel viewModel = (VodDetailsViewModel) this.receiver;
                // A null dispatchHolder throws here, before the start profile id is read or the
                // ids are filtered.
                DispatchHolder dispatch = viewModel.dispatchHolder;
                dispatch.getClass();
                // The start profile id is read before filtering and is passed with the list to
                // buildPagedFlow.
                String startId = DispatchHolder.getStartProfileId();
                ArrayList freshIds = viewModel.filterNewIds((String) capturedSecond, (List) captured);
                // As in case 2, only a non-empty list of new ids starts a load.
                if (!freshIds.isEmpty()) {
                    list = freshIds;
                }
                if (list != null) {
                    // buildPagedFlow runs on the holder read from the view model, and collectFlow
                    // takes the flow it returns.
                    viewModel.collectFlow(dispatch.buildPagedFlow(startId, list));
                }
                return unit;
            }
            case 16: {
                ApiResult apiResult = (ApiResult) this.receiver;
                ResultKt.throwOnFailure(result);
                // Any status other than SUCCESS, whether loading or error, leaves the selection
                // untouched.
                if (apiResult.status == success) {
                    // Null data on success is allowed and means there is no saved progress, so
                    // nothing is selected.
                    ProgressPayload progress = (ProgressPayload) apiResult.data;
                    if (progress != null) {
                        // A progress entry with an empty content id is treated as absent, and
                        // nothing is selected.
                        if (progress.contentId.length() <= 0) {
                            progress = null;
                        }
                        if (progress != null) {
                            Long position = progress.position;
                            long startPosition;
                            if (position != null) {
                                long positionMs = position;
                                TimeConverter converter = TimeHelpers.converter;
                                // milliseconds to seconds; a negative result becomes -1
                                long positionSec = positionMs / 1000L;
                                // Example: 90500 ms gives 90 s, and -2500 ms gives -2, which
                                // becomes -1. -500 ms gives 0 because long division truncates
                                // toward zero, so it is kept as 0.
                                Long boxedSec = new Long(positionSec);
                                if (boxedSec.longValue() < 0L) {
                                    boxedSec = null;
                                }
                                if (boxedSec != null) {
                                    startPosition = boxedSec;
                                } else {
                                    // -1 marks a missing or negative position; 0 and above are
                                    // seconds.
                                    startPosition = -1L;
                                }
                            } else {
                                startPosition = -1L;
                            }
                            PlaylistData playlist = (PlaylistData) captured;
                            // Seasons are walked in order with seasonIndex and episodes with
                            // episodeIndex. Both are zero-based positions passed to selectEpisode.
                            Iterable seasons = playlist.seasons;
                            VodDetailsViewModel viewModel = (VodDetailsViewModel) capturedSecond;
                            String episodeId = viewModel.episodeId;
                            int seasonIndex = 0;
                            for (Object seasonItem : seasons) {
                                int nextSeasonIndex = seasonIndex + 1;
                                // The index counts up from zero, so it turns negative only after
                                // int overflow, and the helper throws then.
                                if (seasonIndex < 0) {
                                    CollectionsKt.throwCountOverflow();
                                    throw null;
                                }
                                PlaylistSeason season = (PlaylistSeason) seasonItem;
                                Iterator episodes = season.items.iterator();
                                int episodeIndex = 0;
                                while (episodes.hasNext()) {
                                    Object episodeItem = episodes.next();
                                    int nextEpisodeIndex = episodeIndex + 1;
                                    if (episodeIndex < 0) {
                                        CollectionsKt.throwCountOverflow();
                                        throw null;
                                    }
                                    StartEpisode details = (StartEpisode) episodeItem;
                                    // seasonId is read from the view model again for each episode
                                    // visited.
                                    String seasonId = viewModel.seasonId;
                                    // The first match wins and returns. Saved progress picks the
                                    // episode and its start position only when neither episodeId
                                    // nor seasonId is set. An explicit episode or season always
                                    // starts at 1.
                                    if (episodeId == null && seasonId == null && EqualityChecks.areEqual(details.id, progress.contentId)) {
                                        viewModel.selectEpisode(playlist, seasonIndex, episodeIndex, startPosition);
                                        return unit;
                                    } else if (EqualityChecks.areEqual(details.id, episodeId)) {
                                        // Reached when the id equals episodeId. A null episodeId
                                        // here matches an episode whose id is null.
                                        viewModel.selectEpisode(playlist, seasonIndex, episodeIndex, 1L);
                                        return unit;
                                    } else if (EqualityChecks.areEqual(season.seasonNumber, seasonId != null ? StringsKt.toLongOrNull(seasonId) : null)) {
                                        // This test sits inside the episode loop, so a season with
                                        // an empty items list is never matched. A season whose
                                        // number matches is chosen at its first episode, before
                                        // episodeId is tried on that season's later episodes. A
                                        // null or non-numeric seasonId is compared as null.
                                        viewModel.selectEpisode(playlist, seasonIndex, 0, 1L);
                                        return unit;
                                    } else {
                                        episodeIndex = nextEpisodeIndex;
                                    }
                                }
                                seasonIndex = nextSeasonIndex;
                            }
                        }
                    }
                }
                // Reached when no status, data or episode matched, in which case selectEpisode is
                // never called.
                return unit;
            }
            case 17: {
                ContinueSection section = (ContinueSection) this.receiver;
                ResultKt.throwOnFailure(result);
                DispatchHolder dispatch = (DispatchHolder) capturedSecond;
                List storedList = (List) captured;
                // The collector receives the section, the stored list and the holder, with null as
                // its last argument.
                FlowWrapper wrapper = new FlowWrapper(7, new ContinueWatchingCollector(section, storedList, dispatch, null));
                // The label includes the section's string form, so messages from different blocks
                // can be told apart.
                String message = "loadStartBlocks. Block:" + section;
                dispatch.getClass();
                // The ErrorMapper takes the block label and the int 3.
                ErrorMapper mapper = new ErrorMapper(message, 3, null);
                // Returns the pipeline itself without a FlowSource around it, unlike cases 0, 8
                // and 13.
                return new FlowPipeline(wrapper, mapper, 1);
            }
            case 18: {
                ResultFetcher fetcher = (ResultFetcher) captured;
                ResultKt.throwOnFailure(result);
                // Only a "slider" block resets the load state; the list is published for every
                // type.
                if (EqualityChecks.areEqual(((SliderHolder) this.receiver).type, "slider")) {
                    BaseViewModel.resetState(fetcher.loadState);
                }
                // The captured slider list is published to the fetcher's state after the optional
                // reset.
                MutableStateFlow state = fetcher.state;
                ArrayList sliderList = (ArrayList) capturedSecond;
                state.getClass();
                state.setValue(sliderList);
                return unit;
            }
            case 19: {
                FavoritesState favorites = (FavoritesState) captured;
                ResultKt.throwOnFailure(result);
                ApiResult apiResult = (ApiResult) this.receiver;
                switch (apiResult.status.ordinal()) {
                    case 0:
                        // Success only resets the load state and leaves favoritesFlow untouched.
                        BaseViewModel.resetState(favorites.loadState);
                        break;
                    case 1: {
                        // MutableLiveData.setValue must run on the main thread, so this body
                        // expects to be resumed there. The same holds for case 21 and the default
                        // case.
                        MutableLiveData holder = favorites.holder.liveData;
                        ErrorDetail error = apiResult.error;
                        error.getClass();
                        String message = error.message;
                        holder.setValue(new ChannelEvent(message));
                        // On error the message is posted first. Then favoritesFlow is set to the
                        // map captured when this lambda was created.
                        MutableStateFlow favoritesState = favorites.favoritesFlow;
                        HashMap favoritesMap = (HashMap) capturedSecond;
                        favoritesState.getClass();
                        favoritesState.setValue(favoritesMap);
                        break;
                    }
                    // Loading changes nothing, in contrast to the reset that success performs.
                    case 2: {
                        break;
                    }
                    default:
                        Unreachable.fail();
                        unit = null;
                        break;
                }
                return unit;
            }
            case 20: {
                ResultKt.throwOnFailure(result);
                AccountViewModel viewModel = (AccountViewModel) this.receiver;
                // This body never checks status and always takes the error path, so it expects an
                // ApiResult that carries an error.
                ApiResult apiResult = (ApiResult) captured;
                ErrorDetail error = apiResult.error;
                error.getClass();
                String message = error.message;
                // The error state is shown before the warning is broadcast. The error detail must
                // be non-null, or getClass() throws.
                BaseViewModel.showErrorState(message, viewModel.loadState);
                MixedDelegate delegate = SharedArrays.EMPTY_ARRAY;
                ErrorDetail loggedError = apiResult.error;
                // Reading profile.profileId requires a non-null profile in the AccountInfo from
                // capturedSecond. Otherwise it throws after the error state is shown but before
                // the warning.
                String profileId = ((AccountInfo) capturedSecond).profile.profileId;
                Objects.toString(loggedError);
                Object[] elements = new Object[0];
                delegate.getClass();
                // The warning is broadcast with an empty argument array.
                MixedDelegate.broadcastWarning(elements);
                return unit;
            }
            case 21: {
                ResultKt.throwOnFailure(result);
                MutableLiveData holder = ((AccountViewModel) this.receiver).liveState;
                AccountInfo account = (AccountInfo) captured;
                ArrayList accounts = (ArrayList) capturedSecond;
                // Posts the account together with the captured account list as one value.
                holder.setValue(new ContentRef(account, accounts));
                return unit;
            }
            case 22: {
                BaseViewModel viewModel = (AccountViewModel) captured;
                ResultKt.throwOnFailure(result);
                ApiResult apiResult = (ApiResult) this.receiver;
                switch (apiResult.status.ordinal()) {
                    case 0: {
                        viewModel.showContent();
                        Object data = apiResult.data;
                        data.getClass();
                        // Success calls showContent first, then wraps the AccountInfo in a
                        // ValueWrapper for stateHolder of capturedSecond.
                        AccountInfo account = (AccountInfo) data;
                        ((AccountViewModel) capturedSecond).stateHolder.setValue(new ValueWrapper(account));
                        break;
                    }
                    case 1: {
                        ErrorDetail error = apiResult.error;
                        error.getClass();
                        viewModel.showError(error.message, error.code, error.details);
                        break;
                    }
                    case 2: {
                        viewModel.showLoading();
                        break;
                    }
                    default:
                        Unreachable.fail();
                        unit = null;
                        break;
                }
                return unit;
            }
            default: {
                ChannelPresenter presenter = (ChannelPresenter) captured;
                LoadState loadState = presenter.loadState;
                ResultKt.throwOnFailure(result);
                ApiResult apiResult = (ApiResult) this.receiver;
                switch (apiResult.status.ordinal()) {
                    case 0:
                        // The data is saved before reload runs with the captured id.
                        presenter.store.save(apiResult.data);
                        presenter.reload((String) capturedSecond);
                        break;
                    case 1: {
                        MutableLiveData holder = loadState.liveState;
                        ErrorDetail error = apiResult.error;
                        String message;
                        // prefer the user-facing message, fall back to the plain one
                        if (error == null || (message = error.userMessage) == null) {
                            // If error is null, the condition holds and getClass() throws, so an
                            // error result without detail fails here. Example: a userMessage of
                            // "Try later" is posted as it is, while a null userMessage makes the
                            // plain message the one posted.
                            error.getClass();
                            message = error.message;
                        }
                        // The chosen message is posted as a MessageEvent through the live data
                        // held by the presenter's loadState.
                        holder.setValue(new MessageEvent(message));
                        break;
                    }
                    case 2: {
                        // Loading passes true, the opposite of case 10.
                        BaseViewModel.updateLoadState(true, loadState);
                        break;
                    }
                    default:
                        Unreachable.fail();
                        unit = null;
                        break;
                }
                return unit;
            }
        }
    }

    /**
     * Used only for case 17; receiver stays null until create sets it.
     */
    public VodLoadCoroutine(DispatchHolder dispatch, List list, Continuation continuation) {
        super(2, continuation);
        this.resumeCase = 17;
        this.capturedSecond = dispatch;
        this.captured = list;
    }

    /**
     * The ApiResult becomes receiver, the first view model becomes captured and the second becomes
     * capturedSecond. Cases 1, 7, 11, 14 and 22 read them in that order.
     */
    public VodLoadCoroutine(ApiResult result, BaseViewModel viewModel, Continuation continuation, BaseViewModel other, int i) {
        super(2, continuation);
        this.resumeCase = i;
        this.receiver = result;
        this.captured = viewModel;
        this.capturedSecond = other;
    }

    /**
     * Leaves receiver null; create fills it for cases 3, 6 and 16.
     */
    public VodLoadCoroutine(Object captured, Object capturedSecond, Continuation continuation, int i) {
        super(2, continuation);
        this.resumeCase = i;
        this.captured = captured;
        this.capturedSecond = capturedSecond;
    }

    /**
     * Stores all three slots in the order given. create uses it for cases whose three values pass
     * straight through, such as 4, 5, 9, 10, 12 and 18 to 23.
     */
    public VodLoadCoroutine(Object receiver, Object captured, Object capturedSecond, Continuation continuation, int i) {
        super(2, continuation);
        this.resumeCase = i;
        this.receiver = receiver;
        this.captured = captured;
        this.capturedSecond = capturedSecond;
    }

    /**
     * Leaves receiver null; create fills it for cases 0, 8 and 13.
     */
    public VodLoadCoroutine(List list, Continuation continuation, Object outer, int i) {
        super(2, continuation);
        this.resumeCase = i;
        this.captured = list;
        this.capturedSecond = outer;
    }
}
