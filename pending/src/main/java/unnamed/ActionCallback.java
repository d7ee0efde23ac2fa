/*
 * Runs one of four home-screen actions when invoked, chosen by switchingField: rebuild the list
 * around a looked-up item, rebuild it with a placeholder, start trailer playback or show a message
 * after a navigation result, or add the placeholder model itself. All four branches share the
 * presenter and the DimensionRecyclerView captured at construction. Variant 1 creates a variant 3
 * instance and passes it to ViewUtils.buildModels, so the default branch runs as that rebuild's
 * model-building step. Every branch returns Unit2.INSTANCE.
 */
package unnamed;

import tv.evrodor.kartinatv.base.view.DimensionRecyclerView;
import tv.evrodor.kartinatv.main.activity.MainActivity;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import androidx.lifecycle.LifecycleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.Fragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import tv.evrodor.kartinatv.base.dto.Links;
import tv.evrodor.kartinatv.base.dto.Link;
import kotlin.collections.EmptyList;

public final class ActionCallback implements Function1 {
    /**
     * Selects the branch of invoke; any value other than 0, 1 and 2 falls through to the
     * placeholder-model branch.
     */
    public final int switchingField;
    public final HomePresenter this$0;
    public final DimensionRecyclerView view;

    public ActionCallback(HomePresenter homePresenter, DimensionRecyclerView dimensionRecyclerView, int i) {
        this.switchingField = i;
        this.this$0 = homePresenter;
        this.view = dimensionRecyclerView;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.switchingField;
        Unit2 unit = Unit2.INSTANCE;
        DimensionRecyclerView view = this.view;
        HomePresenter presenter = this.this$0;
        switch (i) {
            case 0:
                boolean enabled = ((LoadFlagsAlt) obj).enabled;
                DataSource dataSource = presenter.source;
                if (enabled) {
                    // The item is looked up only when the flag is enabled; a disabled flag leaves
                    // the list untouched.
                    Item item = dataSource.find(presenter.key);
                    ViewUtils.buildModels(view, new ActionHandler2(11, item));
                }
                return unit;
            case 1:
                boolean loaded = ((LoadFlags) obj).enabled;
                if (loaded) {
                    ActionCallback actionCallback = new ActionCallback(presenter, view, 3);
                    ViewUtils.buildModels(view, actionCallback);
                }
                return unit;
            case 2:
                Fragment fragment = presenter.fragment;
                NavigationPayload navigationPayload = (NavigationPayload) obj;
                String value = navigationPayload.value;
                String str = navigationPayload.value;
                // A valid value starts playback; otherwise the same string, unchanged and possibly
                // null, is shown as a snackbar on the host activity.
                if (CurveFit.isValid(value)) {
                    FragmentActivity hostActivity = fragment.getHostActivity();
                    MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
                    // Without a MainActivity host the method returns here, which also skips the
                    // coroutine launch further down.
                    if (mainActivity == null) {
                        return unit;
                    }
                    // A null value becomes an empty subtitle for the player.
                    if (str == null) {
                        str = "";
                    }
                    PlayerScreen playerStore = (PlayerScreen) mainActivity.playerStore.getValue();
                    ContentBuilder contentBuilder = new ContentBuilder();
                    Metadata metadata = new Metadata(null, null, null);
                    Links linkSet = new Links();
                    Details details = new Details("", "", metadata, linkSet);
                    ContentType contentType = ContentType.TRAILER;
                    EmptyList emptyList = EmptyList.INSTANCE;
                    // A trailer playback with empty details, metadata and links; only title and
                    // subtitle are filled in after construction.
                    Playback playback = new Playback(contentType, contentBuilder, null, emptyList, details, "fallback", 0L, "", "", null);
                    String string = mainActivity.getString(2132017455);
                    string.getClass();
                    playback.title = string;
                    playback.subtitle = str;
                    playerStore.submit(playback);
                } else {
                    AppSessionHelper.showSnackbarText(4, fragment.getHostActivity(), str);
                }
                // Runs after either branch; when there is no current lifecycle owner, no coroutine
                // is started.
                LifecycleOwner lifecycleOwner = (LifecycleOwner) fragment.currentOwner.getValue();
                if (lifecycleOwner != null) {
                    BuildersKt.launch(LifecycleKt.getCoroutineScope(lifecycleOwner.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppCoroutine(presenter, view, null, 23));
                }
                return unit;
            default:
                // Placeholder branch: obj must be a ModelListController, and the cast fails for
                // any other type.
                EpoxyController modelController = (ModelListController) obj;
                modelController.getClass();
                ModelBuilder modelBuilder = new ModelBuilder();
                // The fixed id "empty_view" gives the placeholder the same model identity on every
                // rebuild.
                modelBuilder.id("empty_view");
                TaggedHandler taggedHandler = new TaggedHandler(20, presenter);
                modelBuilder.validate();
                modelBuilder.clickListener = new WrappedEpoxyModelClickListener(taggedHandler);
                modelBuilder.binder = new ViewBinder(view, 17, presenter);
                modelController.add(modelBuilder);
                return unit;
        }
    }
}
