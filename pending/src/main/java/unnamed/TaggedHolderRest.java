/*
 * Implements many unrelated callback interfaces in one class: each instance stores an integer kind
 * and an untyped payload, and each interface method casts payload to the single type it needs.
 * Which methods suit an instance therefore depends on the constructor that built it, and a cast to
 * the wrong type throws ClassCastException. bind is the only method that reads kind; the int
 * constructor leaves payload null.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import tv.evrodor.kartinatv.tv.fragment.EpgPlaylistSearchFragment;
import retrofit2.Response;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.util.Log;
import kotlin.reflect.KClass;

// The kinds of TaggedHolder that wait: kind 23 (the home invite banner click) and the (int, Object)
// constructor are in src/main/java/unnamed/TaggedHolder.java.
/** Shared implementation of several callbacks; {@code kind} tells which role {@code payload} plays. */
public final class TaggedHolderRest implements MenuPresenterCallback, ValueSupplier, ItemCallback, TypeParser, ItemCounter, InsetsListener, ModelBinder, Configurable, WindowCallback, RequestCallback, ListHolder {
    /**
     * Set once by getInstance, which is synchronized so concurrent first calls share one kind-0
     * instance.
     */
    public static TaggedHolderRest instance;
    public static final RenderOptions emptyOptions = new RenderOptions(0, false, false, 0, 0);
    public static final TaggedHolderRest unspecifiedHolder = new TaggedHolderRest(1);
    public final int kind;
    /**
     * Not final because getHolder fills it lazily.
     */
    public Object payload;

    public static synchronized TaggedHolderRest getInstance() {
        if (instance == null) {
            instance = new TaggedHolderRest(0);
        }
        return instance;
    }

    @Override
    public LoadedResource transform(LoadedResource res, LoadOptions options) {
        Resources resources = (Resources) this.payload;
        if (res == null) {
            return null;
        }
        return new WrappedDrawableResource(resources, res);
    }

    @Override
    public void start() {
        // Each renderer is checked for state 0 and then reset, one at a time in array order.
        for (BaseRenderer baseRenderer : (BaseRenderer[]) this.payload) {
            Checks.checkState(baseRenderer.state == 0);
            baseRenderer.reset();
        }
    }

    @Override
    public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        ((Callback3) this.payload).checkCloseMenu(menu);
    }

    @Override
    public Object create() {
        MapBuilder builder = (MapBuilder) this.payload;
        return new ResultPair((FirstComponent) builder.first, (SecondComponent) builder.second);
    }

    @Override
    public Type getType() {
        return (Type) this.payload;
    }

    @Override
    public void onError(Request request, Throwable t) {
        ((SuspendedCall) this.payload).resume(new Failure(t));
    }

    @Override
    public KindHandler getHolder(int what) {
        if (what == 5) {
            return NeverMatch.instance;
        }
        PlatformAdapter adapter = (PlatformAdapter) this.payload;
        if (adapter == null) {
            adapter = new PlatformAdapter();
            this.payload = adapter;
        }
        return adapter;
    }

    @Override
    public int getSpanCount() {
        return ((EpgPlaylistSearchFragment) this.payload).spanCount;
    }

    @Override
    public boolean onOpenMenu(MenuModel menu) {
        // Returns true whether or not the window has a callback to notify.
        Window.Callback callback = ((Callback3) this.payload).window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menu);
        }
        return true;
    }

    @Override
    public Object parse(ParserContext context) {
        ParseResult result = new ParseResult(context);
        // The registered kind-13 CallbackHolder wraps the same result that is returned, so the
        // context and the caller share one object.
        context.register(new CallbackHolder(13, result));
        return result;
    }

    public void releaseTarget() {
        ((PlaybackHost) this.payload).target.release();
    }

    @Override
    public void onResult(Request request, Response response) {
        SuspendedCall continuation = (SuspendedCall) this.payload;
        // A successful response with a body resumes with that body; a null body resumes with a
        // NullBodyException naming the service class and method from the request's MethodInfo tag;
        // an unsuccessful response resumes with an ApiErrorWrapper around the whole response.
        if (response.raw().isSuccessful()) {
            Object body = response.body();
            if (body == null) {
                RequestChain chain = request.getChain();
                chain.getClass();
                KClass key = ClassKeys.of(MethodInfo.class);
                Class cls = kotlin.jvm.JvmClassMappingKt.getJavaClass(key);
                cls.getClass();
                // cls.cast rejects a registry value that is not a MethodInfo, and tag.getClass
                // throws NullPointerException when nothing is registered for the key.
                Object tag = cls.cast(((ServiceRegistry) chain.registry).get(key));
                tag.getClass();
                MethodInfo info = (MethodInfo) tag;
                Class service = info.service;
                Method method = info.method;
                NullBodyException exception = new NullBodyException("Response from " + service.getName() + "." + method.getName()
                        + " was null but response body type was declared as non-null");
                continuation.resume(new Failure(exception));
                return;
            }
            continuation.resume(body);
            return;
        }
        ApiErrorWrapper error = new ApiErrorWrapper(response);
        continuation.resume(new Failure(error));
    }

    public void dispatchEvent(BillingResponse event) {
        ResultSink sink = (CompletableResult) this.payload;
        // A null event throws NullPointerException before the sink is completed.
        event.getClass();
        sink.complete(event);
    }

    @Override
    public WindowInsetsCompat applyInsets(View v, WindowInsetsCompat insets) {
        InsetsState insetsState = (InsetsState) this.payload;
        // Only left, top and right are copied, and the same insets object is returned unchanged.
        insetsState.leftInset = insets.left();
        insetsState.topInset = insets.top();
        insetsState.rightInset = insets.right();
        insetsState.apply();
        return insets;
    }

    @Override
    public void bind(ListModel model, Object dataBinding, View parentView, int changedProperty) {
        // Kind 23 sends the invite_type action to a HomeScreenDelegate payload, and every other
        // kind calls onClicked on a DetailsController payload. The casts of model and dataBinding
        // run first, so arguments of another type throw before any action.
        switch (this.kind) {
            case 23:
                InviteItem inviteItem = (InviteItem) model;
                InviteEvent inviteEvent = (InviteEvent) dataBinding;
                ((HomeScreenDelegate) this.payload).handleAction("invite_type");
                return;
            default:
                VodDetailsModel vodDetailsModel = (VodDetailsModel) model;
                ViewInfo viewInfo = (ViewInfo) dataBinding;
                ((DetailsController) this.payload).onClicked();
                return;
        }
    }

    public void reportAudioSinkError(Exception e) {
        Log.e("MediaCodecAudioRenderer", "Audio sink error", e);
        EventDispatcher eventDispatcher = ((PlayerAdapter) this.payload).eventDispatcher;
        Handler handler = (Handler) eventDispatcher.handler;
        // With no handler the error is only logged; otherwise an ErrorRunnable is posted to run on
        // that handler.
        if (handler != null) {
            handler.post(new ErrorRunnable(eventDispatcher, e, 1));
        }
    }

    @Override
    public BaseRenderer[] getRenderers() {
        // Builds a new array on each call so callers cannot reorder the stored one, though the
        // renderer objects themselves are shared; a null element throws NullPointerException.
        BaseRenderer[] renderers = (BaseRenderer[]) this.payload;
        BaseRenderer[] copy = new BaseRenderer[renderers.length];
        for (int i = 0; i < renderers.length; i++) {
            renderers[i].getClass();
            copy[i] = renderers[i];
        }
        return copy;
    }

    @Override
    public int size() {
        return ((BaseRenderer[]) this.payload).length;
    }

    public TaggedHolderRest(BaseRenderer[] renderers) {
        this.kind = 15;
        // Copying the array keeps later changes to the caller's array away from this holder. Each
        // renderer then gets its position as index, plus the default clock holder and source; for
        // example the third renderer gets index 2.
        this.payload = (BaseRenderer[]) Arrays.copyOf(renderers, renderers.length);
        for (int i = 0; i < renderers.length; i++) {
            BaseRenderer baseRenderer = ((BaseRenderer[]) this.payload)[i];
            ClockHolder clockHolder = ClockHolder.DEFAULT;
            baseRenderer.index = i;
            baseRenderer.clockHolder = clockHolder;
            baseRenderer.source = Source.DEFAULT;
        }
    }

    public TaggedHolderRest(AppComponent resolver, ComponentHolder serializersModule) {
        this.kind = 13;
        this.payload = resolver;
    }

    public TaggedHolderRest(CallbackHolder builderAction) {
        this.kind = 22;
        // Kind 22 keeps an unmodifiable copy of the map, so later changes to builderAction.value
        // do not show here, and writes through payload throw UnsupportedOperationException.
        this.payload = Collections.unmodifiableMap(new HashMap((HashMap) builderAction.value));
    }

    public TaggedHolderRest(LiveDataPair owner, LiveDataPair handler, InsetsUpdateCallback looper, ArrayList listener) {
        this.kind = 24;
        this.payload = looper;
    }

    public TaggedHolderRest() {
        this.kind = 21;
        this.payload = null;
    }

    public TaggedHolderRest(boolean value) {
        this.kind = 5;
        this.payload = new AtomicBoolean(value);
    }

    public TaggedHolderRest(int i) {
        // Only kind is set; payload stays null, as in the kind-0 singleton and unspecifiedHolder.
        this.kind = i;
    }

}
