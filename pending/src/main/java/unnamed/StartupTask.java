/*
 * Runs twelve small coroutine bodies from one class, picked by stateId, each working on a single
 * stored argument. The entry method l takes a scope and a continuation and calls o to create a
 * fresh instance with the same argument and stateId. It then runs r on that instance with the unit
 * value. The bodies write login and profile values to shared preferences, refresh or toggle view
 * models, log a WorkManager constraint change, show a toast, rebuild filtered download maps into a
 * state flow, or schedule a delayed action. Every body returns the unit value.
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import androidx.work.impl.model.WorkSpec;
import androidx.work.Logger;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StartupTask extends bc4 implements xb1 {

    /**
     * Input for the body; its runtime type depends on stateId and is cast back in o and r.
     */
    public final Object argument;
    /**
     * Selects the body: 0 to 10 each have their own case, and any other value runs the default
     * body, which o recreates with 11.
     */
    public final int stateId;

    public StartupTask(Object saved, ca0 completion, int i) {
        super(2, completion);
        this.stateId = i;
        this.argument = saved;
    }

    @Override
    public final Object l(Object obj, Object data) {
        // Every branch does the same thing and differs only in the cast of obj. stateId 4 expects
        // an a90 rather than a CoroutineScope, so an argument of the wrong type throws
        // ClassCastException.
        int i = this.stateId;
        rp4 unit = rp4.a;
        switch (i) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) obj;
                ((StartupTask) o((ca0) data, scope)).r(unit);
                return unit;
            }
            case 1: {
                CoroutineScope scope = (CoroutineScope) obj;
                ((StartupTask) o((ca0) data, scope)).r(unit);
                return unit;
            }
            case 2: {
                CoroutineScope scope = (CoroutineScope) obj;
                ((StartupTask) o((ca0) data, scope)).r(unit);
                return unit;
            }
            case 3: {
                CoroutineScope scope = (CoroutineScope) obj;
                ((StartupTask) o((ca0) data, scope)).r(unit);
                return unit;
            }
            case 4: {
                a90 scope = (a90) obj;
                ((StartupTask) o((ca0) data, scope)).r(unit);
                return unit;
            }
            case 5: {
                CoroutineScope scope = (CoroutineScope) obj;
                ((StartupTask) o((ca0) data, scope)).r(unit);
                return unit;
            }
            case 6: {
                CoroutineScope scope = (CoroutineScope) obj;
                ((StartupTask) o((ca0) data, scope)).r(unit);
                return unit;
            }
            case 7: {
                CoroutineScope scope = (CoroutineScope) obj;
                ((StartupTask) o((ca0) data, scope)).r(unit);
                return unit;
            }
            case 8: {
                CoroutineScope scope = (CoroutineScope) obj;
                ((StartupTask) o((ca0) data, scope)).r(unit);
                return unit;
            }
            case 9: {
                CoroutineScope scope = (CoroutineScope) obj;
                ((StartupTask) o((ca0) data, scope)).r(unit);
                return unit;
            }
            case 10: {
                CoroutineScope scope = (CoroutineScope) obj;
                ((StartupTask) o((ca0) data, scope)).r(unit);
                return unit;
            }
            default: {
                CoroutineScope scope = (CoroutineScope) obj;
                ((StartupTask) o((ca0) data, scope)).r(unit);
                return unit;
            }
        }
    }

    @Override
    public final ca0 o(ca0 continuation, Object obj) {
        // The stored argument is cast to the type its body expects, so a mismatched argument fails
        // here rather than inside r.
        Object object = this.argument;
        switch (this.stateId) {
            case 0:
                return new StartupTask((String) object, continuation, 0);
            case 1:
                return new StartupTask((AuthSession) object, continuation, 1);
            case 2:
                return new StartupTask((ItemWrapper) object, continuation, 2);
            case 3:
                return new StartupTask((MediaRequest) object, continuation, 3);
            case 4:
                return new StartupTask((WorkSpec) object, continuation, 4);
            case 5:
                return new StartupTask((ChannelStore) object, continuation, 5);
            case 6:
                return new StartupTask((MediaIdRequest) object, continuation, 6);
            case 7:
                return new StartupTask((ProductRequest) object, continuation, 7);
            case 8:
                return new StartupTask((MyListViewModel) object, continuation, 8);
            case 9:
                return new StartupTask((ListEvent) object, continuation, 9);
            case 10:
                return new StartupTask((ToggleRequest) object, continuation, 10);
            default:
                // Any stateId outside 0 to 10 becomes 11 in the new instance.
                return new StartupTask((DelayedAction) object, continuation, 11);
        }
    }

    @Override
    public final Object r(Object o) {
        rp4 unit = rp4.a;
        switch (this.stateId) {
            case 0: {
                // Each body calls lc5.i0 with the incoming value before doing its own work.
                lc5.i0(o);
                SharedPreferences preferences = (SharedPreferences)
                        AppUtils.preferences.get(App.getContext());
                String token = (String) argument;
                SharedPreferences.Editor editor = preferences.edit();
                // The string argument is stored under apikey; apply writes asynchronously, so the
                // value may not be on disk yet when this returns.
                editor.putString("apikey", token);
                editor.apply();
                return unit;
            }
            case 1: {
                lc5.i0(o);
                SharedPreferences prefs = (SharedPreferences)
                        AppUtils.preferences.get(App.getContext());
                AuthSession session = (AuthSession) argument;
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("auth_token", session.token);
                editor.putString("start_profile_id", session.startProfileId);
                // start_sub is true when the session has at least one subscription and false for
                // an empty list.
                editor.putBoolean("start_sub", !session.subscriptions.isEmpty());
                editor.apply();
                return unit;
            }
            case 2: {
                lc5.i0(o);
                SharedPreferences prefs = (SharedPreferences)
                        AppUtils.preferences.get(App.getContext());
                ItemWrapper wrapper = (ItemWrapper) argument;
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("tnt_user_id", wrapper.user.id);
                editor.apply();
                return unit;
            }
            case 3: {
                lc5.i0(o);
                BaseViewModel.data(((MediaRequest) argument).data);
                return unit;
            }
            case 4: {
                lc5.i0(o);
                String tag = q80.a;
                WorkSpec spec = (WorkSpec) argument;
                // Only logs the changed spec under the tag read from q80; nothing else is done
                // with it here.
                Logger.get().debug(tag, "Constraints changed for " + spec);
                return unit;
            }
            case 5: {
                lc5.i0(o);
                // Shows a long toast for a string resource, using the store's context.
                Toast.makeText(((ChannelStore) argument).context, 2132017298,
                        Toast.LENGTH_LONG).show();
                return unit;
            }
            case 6: {
                lc5.i0(o);
                MediaIdRequest request = (MediaIdRequest) argument;
                ProductViewModel product = request.product;
                String mediaId = request.mediaId;
                String prefix = mediaId;
                // Result map that is published to the product's state flow; LinkedHashMap keeps
                // downloads in the order they are added.
                Map all = new LinkedHashMap<>();
                ChannelStore productIdFlow = product.store;
                LinkedHashMap channelsCopy = productIdFlow.channels;
                LinkedHashMap filtered = new LinkedHashMap<>();
                for (Map.Entry entry : (Set<Map.Entry>) channelsCopy.entrySet()) {
                    // Keeps channel entries whose key passes aa4.g0 against the media id, with
                    // false as the third argument.
                    if (aa4.g0((String) entry.getKey(), prefix, false)) {
                        filtered.put(entry.getKey(), entry.getValue());
                    }
                }
                Iterable iterable = p30.g0(filtered.values());
                ArrayList filteredList = new ArrayList<>();
                for (Object element : iterable) {
                    hp0 download = (hp0) element;
                    int state = download.b;
                    // A download is kept only if its b value passes bf.W against the store's
                    // statuses.
                    if (bf.W(productIdFlow.statuses, state)) {
                        filteredList.add(element);
                    }
                }
                for (hp0 download : (ArrayList<hp0>) filteredList) {
                    // Re-keys each download by download.a.r; if two downloads share that key, the
                    // later one in the list replaces the earlier.
                    all.put(download.a.r, download);
                }
                MutableStateFlow stateFlow = product.stateFlow;
                // Replaces the whole map in the flow at once, so collectors see the finished
                // filtered result rather than partial updates.
                stateFlow.setValue(all);
                return unit;
            }
            case 7: {
                lc5.i0(o);
                ProductViewModel product = ((ProductRequest) argument).product;
                Map all = new LinkedHashMap<>();
                ChannelStore productIdFlow = product.store;
                // Same status filter as the previous body, but over every channel with no key
                // filter, keyed by the channel id itself.
                for (Map.Entry entry : (Set<Map.Entry>) productIdFlow.channels.entrySet()) {
                    String channelId = (String) entry.getKey();
                    hp0 download = (hp0) entry.getValue();
                    int state = download.b;
                    if (bf.W(productIdFlow.statuses, state)) {
                        if (download != null) {
                            all.put(channelId, download);
                        }
                    }
                }
                MutableStateFlow channelStateFlow = product.stateFlow;
                channelStateFlow.setValue(all);
                return unit;
            }
            case 8: {
                lc5.i0(o);
                MyListViewModel viewModel = (MyListViewModel) argument;
                BaseViewModel.data(viewModel.data);
                BaseViewModel.refresh(viewModel);
                // The visibility event with true is posted only after data and refresh have run
                // for the same view model.
                viewModel.holder.bus.post(new VisibilityEvent(true));
                return unit;
            }
            case 9: {
                lc5.i0(o);
                BaseViewModel.refresh((ListEvent) argument);
                return unit;
            }
            case 10: {
                lc5.i0(o);
                BaseViewModel.setVisible(false, ((ToggleRequest) argument).data);
                return unit;
            }
            default: {
                lc5.i0(o);
                ((DelayedAction) argument).schedule(new Long(60000L));
                return unit;
            }
        }
    }
}
