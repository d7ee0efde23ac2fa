/*
 * Static helpers for several separate jobs: parsing a type/subtype string with parameters, lenient
 * string formatting, reflective trace checks, fade animations, edge-effect and theme-overlay
 * handling, component definitions, coroutine error routing and sharing a flow as state. The shared
 * state is the reflection cache that isTraceEnabled fills in traceTagApp and isTagEnabledMethod,
 * plus the attribute arrays built in the static block that wrapWithOverlays reads. lenientFormat
 * renders each argument through lenientToString, and isTraceEnabled sends failures to
 * handleReflectionError. The two instance buildClient overloads meet in one that throws unless a
 * subclass overrides it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Looper;
import android.os.Trace;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.EdgeEffect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.ClientSettings;
import com.airbnb.epoxy.EpoxyController;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import androidx.work.Tracer;

public abstract class CompatUtils {

    /**
     * Filled together with isTagEnabledMethod on the first pre-API-29 call to isTraceEnabled, then
     * reused for every later invoke.
     */
    public static long traceTagApp;
    public static Method isTagEnabledMethod;
    public static Method secondTraceMethod;
    public static Method thirdTraceMethod;
    public static final ObjectPool2 objectPool = new ObjectPool2(4);
    /**
     * Order matters: wrapWithOverlays reads slot 0 as the platform theme and slot 1 as the
     * fallback used when slot 0 resolves to 0.
     */
    public static final int[] themeAttrs;
    public static final int[] themeOverlayAttr;
    public static final RolloutInfo clientTelemetry;
    public static final RolloutInfo clientNotificationTelemetry;
    /**
     * Holds clientTelemetry and clientNotificationTelemetry in that order, the same instances as
     * the two fields.
     */
    public static final RolloutInfo[] telemetryFeatures;

    static {
        int[] overlayAttrs = new int[2];
        overlayAttrs[0] = android.R.attr.theme;
        overlayAttrs[1] = 2130970028;
        themeAttrs = overlayAttrs;
        int[] overlayAttr = new int[1];
        overlayAttr[0] = 2130969516;
        themeOverlayAttr = overlayAttr;
        RolloutInfo telemetry = new RolloutInfo("CLIENT_TELEMETRY");
        clientTelemetry = telemetry;
        RolloutInfo notificationTelemetry = new RolloutInfo("CLIENT_NOTIFICATION_TELEMETRY");
        clientNotificationTelemetry = notificationTelemetry;
        RolloutInfo[] features = new RolloutInfo[2];
        features[0] = telemetry;
        features[1] = notificationTelemetry;
        telemetryFeatures = features;
    }

    public Api.Client buildClient(Context context, Looper looper, ClientSettings requestChain, Object options, ClientCallbacks clientCallbacks, FailureCallbacks failureCallbacks) {
        // Casts both callback objects to CallbackAdapter and forwards them, so arguments of any
        // other type fail with ClassCastException before the target overload runs.
        return buildClient(context, looper, requestChain, options, (CallbackAdapter) clientCallbacks, (CallbackAdapter) failureCallbacks);
    }

    public Api.Client buildClient(Context context, Looper looper, ClientSettings requestChain, Object options, CallbackAdapter connectionCallbacks, CallbackAdapter failureCallbacks) {
        // Both overloads end here, so a subclass that does not override this one throws on every
        // buildClient call.
        throw new UnsupportedOperationException("buildClient must be implemented");
    }

    // Parses "type/subtype; name=value; ..." into its parts; parameter names and values are collected pairwise.
    public static TrustedEventId parse(String str) {
        // TYPE_PATTERN is searched from index 0; group 1 gives the type and group 2 the subtype,
        // both lowercased with Locale.ROOT so the result does not depend on the device locale.
        RegexMatch match = TrustedEventId.TYPE_PATTERN.find(0, str);
        if (match == null) {
            throw new IllegalArgumentException("No subtype found for: \"" + str + "\"");
        }
        String typeValue = (String) ((GroupValueList) match.groupValues()).get(1);
        Locale locale = Locale.ROOT;
        String type = typeValue.toLowerCase(locale);
        String subtype = ((String) ((GroupValueList) match.groupValues()).get(2)).toLowerCase(locale);
        ArrayList list = new ArrayList<>();
        // end always holds the last index of the previous match. Each pass starts one past it and
        // returns once that start reaches the string length, so trailing text that no parameter
        // match covers ends in the exception below.
        int end = match.range().last;
        int start;
        while (true) {
            start = end + 1;
            if (start >= str.length()) {
                return new TrustedEventId(str, type, subtype, (String[]) list.toArray(new String[0]));
            }
            RegexMatch paramMatch = TrustedEventId.PARAM_PATTERN.find(start, str);
            if (paramMatch == null) {
                // No parameter match from start means the remainder cannot be parsed, and the loop
                // exits to the exception that quotes str.substring(start).
                break;
            }
            MatchGroups groups = (MatchGroups) paramMatch.groups;
            MatchGroupValue nameGroup = groups.get(1);
            String value = null;
            String name;
            if (nameGroup != null) {
                name = nameGroup.value;
            } else {
                name = null;
            }
            if (name == null) {
                // A match without a name group adds nothing to the list, but end still moves past
                // it so the scan keeps going.
                end = paramMatch.range().last;
                continue;
            }
            MatchGroupValue valueGroup = groups.get(2);
            if (valueGroup != null) {
                value = valueGroup.value;
            }
            if (value == null) {
                MatchGroupValue quotedGroup = groups.get(3);
                // Group 3 is read without a null check, so the pattern must supply it whenever
                // group 2 is absent.
                value = quotedGroup.value;
            } else if (value.length() > 0 && CharMatching.charEquals(value.charAt(0), '\'', false) && value.length() > 0
                    && CharMatching.charEquals(value.charAt(value.length() - 1), '\'', false) && value.length() > 2) {
                // Strips one pair of surrounding single quotes only when something lies between
                // them: 'abc' becomes abc, but '' (length 2) is kept as written.
                value = value.substring(1, value.length() - 1);
            }
            list.add(name);
            list.add(value);
            end = paramMatch.range().last;
        }
        String message = "Parameter is not formatted correctly: \"" + str.substring(start) + "\" for: \"" + str + "\"";
        throw new IllegalArgumentException(message);
    }

    public static String interleave(String first, String second) {
        // Accepts only a first string equal in length to the second or one character longer; any
        // other pair goes to Logger4.fail and null is returned.
        if (first.length() - second.length() >= 0) {
            if (first.length() - second.length() <= 1) {
                final StringBuilder stringBuilder = new StringBuilder(first.length() + second.length());
                int i = 0;
                // Takes one character from each string in turn: "ace" and "bd" give a, b, c, d,
                // then e alone because second.length() 2 is not above i 2, producing "abcde".
                while (i < first.length()) {
                    stringBuilder.append(first.charAt(i));
                    if (second.length() > i) {
                        stringBuilder.append(second.charAt(i));
                    }
                    i++;
                }
                return stringBuilder.toString();
            }
        }
        Logger4.fail("Invalid input received");
        return null;
    }

    public static boolean isTraceEnabled() {
        // From API 29 a public call exists; below that, a hidden Trace field and method are
        // reached through reflection.
        if (Build.VERSION.SDK_INT >= 29) {
            return TraceApi29.isEnabled();
        }
        try {
            Method method = isTagEnabledMethod;
            // The lookup runs only while the cache is empty. If getMethod throws,
            // isTagEnabledMethod stays null and the next call retries.
            if (method == null) {
                traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                Class[] parameterTypes = {long.class};
                method = Trace.class.getMethod("isTagEnabled", parameterTypes);
                isTagEnabledMethod = method;
            }
            return (Boolean) method.invoke(null, traceTagApp);
        } catch (Exception e) {
            // Any lookup or invoke failure is passed on and reported as false;
            // handleReflectionError may still rethrow a runtime cause.
            CompatUtils.handleReflectionError("isTagEnabled", e);
            return false;
        }
    }

    public static final Outcome submitAsync(Tracer source, String tag, Executor executor, Block block) {
        Unit unit = Unit.INSTANCE;
        ValueHolder holder = new ValueHolder(Outcome.INITIAL);
        Completer completer = new Completer();
        completer.cancellationFuture = new SettableResult();
        CompleterFuture future = completer.future = new CompleterFuture(completer);
        // tag is TextBuilders.class while execute runs and becomes Unit only after execute returns
        // without throwing.
        completer.tag = TextBuilders.class;
        try {
            executor.execute(new SubmitTask(source, tag, block, holder, completer));
            completer.tag = unit;
        } catch (Exception e) {
            // An executor that rejects the task does not throw to the caller; the exception is set
            // on the returned future instead.
            future.delegate.setException(e);
        }
        // The caller gets the holder, starting at Outcome.INITIAL, paired with the future;
        // SubmitTask receives the same holder and completer.
        return new Outcome(holder, future);
    }

    public static String lenientToString(Object obj) {
        if (obj == null) {
            return "null";
        }
        try {
            return obj.toString();
        } catch (Exception e) {
            // Builds the identity form (class name, '@', hex identity hash) because toString on
            // this object cannot be trusted to work.
            String objectToString = obj.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(obj));
            Logger logger = Logger.getLogger("com.google.common.base.Strings");
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Exception during lenientFormat for ");
            stringBuilder.append(objectToString);
            logger.logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", stringBuilder.toString(), e);
            String name = e.getClass().getName();
            // Capacity is the exact result length: the name, objectToString and the 9 characters
            // of "<", " threw " and ">".
            StringBuilder result = new StringBuilder(((name.length() + 1) + objectToString.length()) + 8);
            result.append("<");
            result.append(objectToString);
            result.append(" threw ");
            result.append(name);
            result.append(">");
            return result.toString();
        }
    }

    public static void handleReflectionError(String str, Exception exception) {
        // InvocationTargetException means the invoked method itself threw: a RuntimeException
        // cause is rethrown unchanged, and any other cause goes to ErrorReporter.report.
        if (exception instanceof InvocationTargetException) {
            Throwable cause = exception.getCause();
            if (cause instanceof RuntimeException) {
                throw ((RuntimeException) cause);
            }
            ErrorReporter.report(cause);
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Unable to call ");
        stringBuilder.append(str);
        stringBuilder.append(" via reflection");
        // Failures to find or access the member are only logged verbosely under the tag "Trace",
        // naming the member.
        Log.v("Trace", stringBuilder.toString(), exception);
    }

    public static final void fadeOut(View view, int visibility, boolean animate, long duration) {
        if (animate) {
            // The animated path changes only alpha and hands the target visibility to
            // FadeOutListener; the direct path sets visibility at once and leaves alpha alone.
            view.animate().alpha(0.0f).setDuration(duration).setListener(new FadeOutListener(view, visibility));
        } else {
            view.setVisibility(visibility);
        }
    }

    public static final NamedElement named(ElementKind kind, String name) {
        return new NamedElement(name, new KindHolder(kind));
    }

    public static final ReadOnlyState readOnly(WritableState state) {
        // The state is wrapped with no job, unlike stateIn, which passes the job of its sharing
        // coroutine.
        return new ReadOnlyState(state, null);
    }

    public static final void addSimpleModel(EpoxyController controller, Action1 block) {
        SimpleModelBuilder builder = new SimpleModelBuilder();
        // The block runs to completion on the builder before its model is added, so the model must
        // be fully configured inside the block.
        block.invoke(builder);
        controller.add(builder.model);
    }

    public static final void addContainerModel(EpoxyController controller, Action1 block) {
        ContainerModelBuilder builder = new ContainerModelBuilder();
        block.invoke(builder);
        controller.add(builder.model);
    }

    public static ComponentDef versionComponent(String name, String version) {
        // The definition is typed as VersionInfo with type 1, and ValueFactory supplies this one
        // fixed name/version pair.
        VersionInfo info = new VersionInfo(name, version);
        ComponentBuilder builder = ComponentDef.builder(VersionInfo.class);
        builder.type = 1;
        builder.factory = new ValueFactory(0, info);
        return builder.build();
    }

    public static ComponentDef contextVersionComponent(String name, VersionExtractor extractor) {
        ComponentBuilder builder = ComponentDef.builder(VersionInfo.class);
        builder.type = 1;
        // Declares Context as a required dependency; ContextVersionFactory then derives the
        // version through the extractor instead of using a fixed string.
        builder.add(DependencySpec.required(Context.class));
        builder.factory = new ContextVersionFactory(name, 15, extractor);
        return builder.build();
    }

    public static float getDistance(EdgeEffect effect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.getDistance(effect);
        }
        // Before API 31 there is no pull distance to read, so 0 is reported.
        return 0.0F;
    }

    public static SharedPreferences getMessagingPreferences(Context context) {
        Context applicationContext = context.getApplicationContext();
        // Prefers the application context when one exists, so every caller reads the same
        // preference file through a long-lived context; mode 0 is Context.MODE_PRIVATE.
        return (applicationContext != null ? applicationContext : context)
                .getSharedPreferences("com.google.firebase.messaging", 0);
    }

    public static final void handleCoroutineException(TaskContext context, Throwable e) {
        if (e instanceof WrappedException) {
            // The wrapper is unwrapped first, so the handler and the fallback both see the
            // original throwable.
            e = ((WrappedException) e).original;
        }
        try {
            ExceptionHandler handler = (ExceptionHandler) context.get(ContextKeys.EXCEPTION_HANDLER);
            if (handler != null) {
                handler.handleException(e);
                return;
            }
        } catch (Throwable handlerError) {
            // A handler failure other than e itself is wrapped, with e added as suppressed, so
            // both traces reach the fallback. If the handler rethrows e, it is passed on
            // unchanged.
            if (e != handlerError) {
                RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
                ErrorUtils.addSuppressed(wrapped, e);
                e = wrapped;
            }
            ContextErrors.handleUncaught(context, e);
            return;
        }
        // Reached when the context has no exception handler.
        ContextErrors.handleUncaught(context, e);
    }

    public static void setInvisible(View view) {
        // 4 is View.INVISIBLE; with animate false the duration is never used.
        fadeOut(view, 4, false, 300L);
    }

    public static float onPullDistance(EdgeEffect effect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.onPullDistance(effect, deltaDistance, displacement);
        }
        // Before API 31 the pull is applied through onPull, and deltaDistance is returned
        // unchanged.
        effect.onPull(deltaDistance, displacement);
        return deltaDistance;
    }

    public static final ReadOnlyState stateIn(DataFlow flow, CoroutineScope scope, StartPolicy policy, Object initialValue) {
        TaggedPair config;
        l1: {
            // A channel-backed flow with an upstream is shared from that upstream under the flow's
            // own context; any other flow is shared as-is under EmptyTaskContext.
            if (flow instanceof ChannelBackedFlow) {
                ChannelBackedFlow channelFlow = (ChannelBackedFlow) flow;
                DataFlow upstream = channelFlow.upstream();
                if (upstream != null) {
                    if (channelFlow.capacity != -3) {}
                    TaskContext context = channelFlow.context;
                    config = new TaggedPair(upstream, 28, context);
                    break l1;
                }
            }
            EmptyTaskContext context = EmptyTaskContext.INSTANCE;
            config = new TaggedPair(flow, 28, context);
        }
        // The state holds initialValue until SharingBlock emits into it.
        WritableState state = WritableStates.of(initialValue);
        TaskContext sharingContext = (TaskContext) config.second;
        DataFlow upstream = (DataFlow) config.first;
        // An eager policy starts the sharing coroutine with StartMode.DEFAULT; every other policy
        // uses UNDISPATCHED.
        TaskHandle job = Launcher.launch(scope, sharingContext,
                policy.equals(EagerStart.INSTANCE) ? StartMode.DEFAULT : StartMode.UNDISPATCHED,
                new SharingBlock(policy, upstream, state, initialValue, null, 4));
        // Exposes the state together with the job of the sharing coroutine.
        return new ReadOnlyState(state, job);
    }

    public static String truncate(String s) {
        // Keeps at most 127 characters: a 200-character string returns its first 127, and a
        // shorter one is returned as the same object.
        if (s.length() <= 127) {
            return s;
        }
        return s.substring(0, 127);
    }

    public static void fadeIn(View view, int flags) {
        // Bit 0 selects animation and bit 1 the shorter duration: flags 3 fade in over 300 ms,
        // flags 1 over 500 ms, and flags 0 show the view at once.
        int animate = (flags & 1) != 0 ? 1 : 0;
        long duration = (flags & 2) != 0 ? 300L : 500L;
        if (animate != 0) {
            view.animate().alpha(1.0F).setDuration(duration).setListener(new IndexedAnimatorListener(8, view));
            return;
        }
        // 0 is View.VISIBLE; the direct path sets visibility and leaves alpha untouched.
        view.setVisibility(0);
    }

    public static Context wrapWithOverlays(int defStyleAttr, int defStyleRes, Context context, AttributeSet attrs, int[] overlayAttrs) {
        int[] overlayIds = new int[1];
        TypedArray array = context.obtainStyledAttributes(attrs, themeOverlayAttr, defStyleAttr, defStyleRes);
        overlayIds[0] = array.getResourceId(0, 0);
        array.recycle();
        int overlayId = overlayIds[0];
        // Skips wrapping when the context is already a ThemedContext for this same overlay, so
        // nested inflation does not stack identical wrappers.
        int alreadyApplied = context instanceof ThemedContext && ((ThemedContext) context).themeResId == overlayId ? 1 : 0;
        if (overlayId != 0 && alreadyApplied == 0) {
            ThemedContext themed = new ThemedContext(context, overlayId);
            int length = overlayAttrs.length;
            int[] styles = new int[length];
            if (overlayAttrs.length > 0) {
                // Overlay styles are read from the original context and attributes before any of
                // them is applied.
                TypedArray styleArray = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
                for (int index = 0; index < overlayAttrs.length; index++) {
                    styles[index] = styleArray.getResourceId(index, 0);
                }
                styleArray.recycle();
            }
            for (int index = 0; index < length; index++) {
                int style = styles[index];
                if (style != 0) {
                    // Each nonzero style is applied with force true, so a later entry overrides an
                    // earlier one.
                    themed.getTheme().applyStyle(style, true);
                }
            }
            TypedArray themeArray = context.obtainStyledAttributes(attrs, themeAttrs);
            int androidTheme = themeArray.getResourceId(0, 0);
            int appTheme = themeArray.getResourceId(1, 0);
            themeArray.recycle();
            // Slot 1 of themeAttrs is used only when the platform theme attribute resolves to 0.
            if (androidTheme == 0) {
                androidTheme = appTheme;
            }
            if (androidTheme != 0) {
                // Applied last, so the view's own theme overrides the overlay styles.
                themed.getTheme().applyStyle(androidTheme, true);
            }
            return themed;
        }
        // The context is returned unwrapped when no overlay is set or the same overlay is already
        // in place.
        return context;
    }

    public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Passes no extra overlay attributes, so only the theme overlay and the theme attributes
        // are applied.
        return wrapWithOverlays(defStyleAttr, defStyleRes, context, attrs, new int[0]);
    }

    // Maps a zero-based ordinal to one of the values 1..3; unmatched ordinals give 1.
    public static int fromOrdinal(int ordinal) {
        int[] values = {1, 2, 3};
        for (int index = 0; index < 3; index++) {
            int value = values[index];
            // ordinal 0 returns 1, ordinal 2 returns 3, and ordinal 5 falls through to 1.
            int valueOrdinal = value - 1;
            if (value == 0) {
                throw null;
            }
            if (valueOrdinal == ordinal) {
                return value;
            }
        }
        return 1;
    }

    public static String lenientFormat(String template, Object... args) {
        int argCount = args.length;
        int templateLength = template.length();
        // Reserves 16 characters per argument on top of the template length.
        StringBuilder builder = new StringBuilder(templateLength + argCount * 16);
        int argIndex = 0;
        int templateStart = 0;
        int total;
        while (true) {
            total = args.length;
            if (argIndex >= total) {
                break;
            }
            // Only "%s" is recognised; other % sequences are copied through as they stand.
            int placeholder = template.indexOf("%s", templateStart);
            if (placeholder == -1) {
                break;
            }
            builder.append(template, templateStart, placeholder);
            builder.append(lenientToString(args[argIndex]));
            templateStart = placeholder + 2;
            argIndex++;
        }
        // Template text after the last filled placeholder is copied verbatim: ("x=%s y=%s", 1)
        // gives "x=1 y=%s".
        builder.append(template, templateStart, template.length());
        // Arguments left without a placeholder are appended in brackets: ("a %s", 1, 2, 3) gives
        // "a 1 [2, 3]".
        if (argIndex < total) {
            String separator = " [";
            while (argIndex < args.length) {
                builder.append(separator);
                builder.append(lenientToString(args[argIndex]));
                argIndex++;
                separator = ", ";
            }
            builder.append(']');
        }
        return builder.toString();
    }
}
