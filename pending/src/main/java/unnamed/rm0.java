/*
 * Coroutine bodies behind Kotlin's Function3 interface, with kind choosing one of four jobs.
 * invoke builds a fresh instance, using the third argument as its continuation, and runs
 * invokeSuspend at once. Kinds 0, 1 and 3 reuse this instance's owner and payload and ignore the
 * first two arguments, while kind 2 takes those arguments as the preference source and the current
 * preferences. Kind 0 merges watch progress into a state flow, kinds 1 and 3 start the first
 * episode when no progress is held, and kind 2 copies stored preferences that the current set
 * lacks.
 */
package unnamed;

import tv.evrodor.kartinatv.vod.ivi.dto.IviCompilationHistoryItem;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import tv.evrodor.kartinatv.vod.ivi.dto.IviSeason;
import tv.evrodor.kartinatv.vod.ivi.dto.IviVodInfo;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

public final class rm0 extends SuspendLambda implements Function3 {
    public final int kind;
    public Object owner;
    public Object payload;

    public rm0(VodPlayerViewModel vodPlayerViewModel, Object obj, Continuation continuation, int i) {
        super(3, continuation);
        this.kind = i;
        this.owner = vodPlayerViewModel;
        this.payload = obj;
    }

    /**
     * Serves the preferences job: kind is 2 whatever arity is passed, and owner and payload stay
     * null until invoke fills them.
     */
    public rm0(int i, Continuation continuation) {
        super(i, continuation);
        this.kind = 2;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                Continuation continuation = (Continuation) third;
                new rm0((VodPlayerViewModel) this.owner, (HashMap) this.payload, continuation, 0).invokeSuspend(unit);
                return unit;
            }
            case 1: {
                Continuation continuation = (Continuation) third;
                new rm0((IviVodViewModel) this.owner, (IviVodInfo) this.payload, continuation, 1).invokeSuspend(unit);
                return unit;
            }
            case 2: {
                PrefsSource prefsSource = (PrefsSource) first;
                MutablePreferences event = (MutablePreferences) second;
                rm0 block = new rm0(3, (Continuation) third);
                block.owner = prefsSource;
                block.payload = event;
                // Only this kind returns the body's result, the merged preferences, rather than
                // Unit.
                return block.invokeSuspend(unit);
            }
            default: {
                Continuation continuation = (Continuation) third;
                new rm0((SeriesPlayerViewModel) this.owner, (VodDetails) this.payload, continuation, 3).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                ResultKt.throwOnFailure(result);
                VodPlayerViewModel vodPlayerViewModel = (VodPlayerViewModel) this.owner;
                HashMap<String, Long> hashMap = (HashMap) this.payload;
                MutableStateFlow channelStateFlow = vodPlayerViewModel.watchProgressMap;
                // The current map is copied and the payload is laid over it, so payload values win
                // for shared keys: {a=1, b=2} with {b=5, c=3} becomes {a=1, b=5, c=3}. A new
                // HashMap is set rather than the held one being changed in place.
                Map map = (Map) channelStateFlow.getValue();
                LinkedHashMap linkedHashMap = new LinkedHashMap(map);
                linkedHashMap.putAll(hashMap);
                channelStateFlow.setValue(new HashMap(linkedHashMap));
                return unit;
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                IviVodViewModel iviVodViewModel = (IviVodViewModel) this.owner;
                IviCompilationHistoryItem channelItem = iviVodViewModel.channelItem;
                Long position;
                // A missing history item or position counts as 0, and only then is the first
                // season played from its start. CollectionsKt.first throws NoSuchElementException
                // if there are no seasons.
                long longValue = (channelItem == null || (position = channelItem.getPosition()) == null) ? 0L : position.longValue();
                if (longValue == 0) {
                    iviVodViewModel.playEpisode(0, 0, -1L, -1L, (IviSeason) CollectionsKt.first(((IviVodInfo) this.payload).seasons));
                }
                return unit;
            }
            case 2: {
                ResultKt.throwOnFailure(result);
                PrefsSource prefsSource = (PrefsSource) this.owner;
                MutablePreferences event = (MutablePreferences) this.payload;
                // Names of keys already in the current preferences; stored entries with these
                // names are skipped later, so existing values win.
                Set<PrefKey> keySet = event.asMap().keySet();
                ArrayList keyNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(keySet, 10));
                for (PrefKey prefKey : keySet) {
                    keyNames.add(prefKey.name);
                }
                LinkedHashMap allowed = new LinkedHashMap();
                for (Map.Entry<String, ?> entry : prefsSource.prefs.getAll().entrySet()) {
                    String key = entry.getKey();
                    Set allowedKeys = prefsSource.allowedKeys;
                    // A null allowedKeys lets every stored entry through; otherwise only listed
                    // keys pass.
                    if (allowedKeys != null ? allowedKeys.contains(key) : true) {
                        allowed.put(entry.getKey(), entry.getValue());
                    }
                }
                LinkedHashMap normalized = new LinkedHashMap(MapSizing.capacityFor(allowed.size()));
                for (Map.Entry entry : (Set<Map.Entry>) allowed.entrySet()) {
                    Object value = entry.getValue();
                    if (value instanceof Set) {
                        // Set values are copied through toSet, so the result holds its own set
                        // instances.
                        value = CollectionsKt.toSet((Iterable) value);
                    }
                    normalized.put(entry.getKey(), value);
                }
                LinkedHashMap missing = new LinkedHashMap();
                for (Map.Entry entry : (Set<Map.Entry>) normalized.entrySet()) {
                    // For example, stored {a=1, b="x"} with current key a leaves only b="x" to
                    // copy.
                    if (!keyNames.contains((String) entry.getKey())) {
                        missing.put(entry.getKey(), entry.getValue());
                    }
                }
                Map<PrefKey, Object> asMap = event.asMap();
                LinkedHashMap current = new LinkedHashMap(asMap);
                MutablePreferences merged = new MutablePreferences(current, false);
                // Only Boolean, Float, Integer, Long, String and Set values are added, each under
                // a key with the same name; values of any other type are dropped.
                for (Map.Entry entry : (Set<Map.Entry>) missing.entrySet()) {
                    String key = (String) entry.getKey();
                    Object value = entry.getValue();
                    if (value instanceof Boolean) {
                        PrefKey prefKey = new PrefKey(key);
                        merged.put(prefKey, value);
                    } else if (value instanceof Float) {
                        PrefKey prefKey = new PrefKey(key);
                        merged.put(prefKey, value);
                    } else if (value instanceof Integer) {
                        PrefKey prefKey = new PrefKey(key);
                        merged.put(prefKey, value);
                    } else if (value instanceof Long) {
                        PrefKey prefKey = new PrefKey(key);
                        merged.put(prefKey, value);
                    } else if (value instanceof String) {
                        PrefKey prefKey = new PrefKey(key);
                        merged.put(prefKey, value);
                    } else if (value instanceof Set) {
                        PrefKey prefKey = new PrefKey(key);
                        Set<String> set = (Set) value;
                        merged.put(prefKey, set);
                    }
                }
                Map<PrefKey, Object> mergedMap = merged.asMap();
                LinkedHashMap snapshot = new LinkedHashMap(mergedMap);
                // The merged map is copied once more into the returned MutablePreferences, which
                // is built with true where the working copy used false.
                return new MutablePreferences(snapshot, true);
            }
            default: {
                Integer zero = 0;
                ResultKt.throwOnFailure(result);
                VodPlayerViewModel seriesViewModel = (SeriesPlayerViewModel) this.owner;
                // Playback starts only when no progress value is held. The first episode then
                // plays and progress is stored as zeros with -1 for both long fields;
                // CollectionsKt.first throws on an empty episode list.
                if (seriesViewModel.progressFlow.stateFlow.getValue() == null) {
                    seriesViewModel.startPlayback((Message3) CollectionsKt.first(((VodDetails) this.payload).episodes), true);
                    seriesViewModel.storeVodProgress(new VodProgress(zero, zero, -1L, -1L));
                }
                return unit;
            }
        }
    }
}
