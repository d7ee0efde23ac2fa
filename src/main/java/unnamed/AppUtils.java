/*
 * Static helpers for the app context, resources, billing navigation, DataStore preferences and
 * views. An instance of the class also serves several library callbacks: a Glide transcoder, a
 * Firebase component factory, an Epoxy span-size callback, a media3 metadata decoder factory and a
 * Retrofit converter. The type number given to the constructor decides which branch convert,
 * create and getSpanSize take, and the static typeN fields are the shared instances. getContext
 * caches the Application in a static field, and every context and resource helper goes through it.
 * readPreferences and writePreferences convert between a DataStore PreferenceMap proto and
 * MutablePreferences.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

import tv.evrodor.kartinatv.main.activity.BillingActivity;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;
import androidx.datastore.preferences.protobuf.Internal;
import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import okio.Buffer;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import androidx.media3.common.Format;
import java.io.OutputStream;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.PreferencesProto.PreferenceMap;
import androidx.datastore.preferences.PreferencesProto.StringSet;
import androidx.datastore.preferences.PreferencesProto.Value;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.fragment.app.Fragment;
import androidx.media3.exoplayer.metadata.MetadataDecoderFactory;
import androidx.media3.extractor.metadata.MetadataDecoder;
import androidx.media3.extractor.metadata.dvbsi.AppInfoTableDecoder;
import androidx.media3.extractor.metadata.emsg.EventMessageDecoder;
import androidx.media3.extractor.metadata.icy.IcyDecoder;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.metadata.scte35.SpliceInfoDecoder;
import com.airbnb.epoxy.EpoxyModel;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.annotations.concurrent.Lightweight;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import java.lang.reflect.Method;
import java.util.List;
import kotlinx.coroutines.ExecutorsKt;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class AppUtils implements ResourceTranscoder, ComponentFactory, EpoxyModel.SpanSizeOverrideCallback,
											MetadataDecoderFactory, Converter {

    /**
     * Cached application: getContext sets it on the first successful lookup and returns it from
     * then on.
     */
    public static Application application;

    /**
     * Selects the branch in convert, create and getSpanSize; a value not named in a switch takes
     * the default branch.
     */
    public final int type;

    public static final AppUtils typeTwo = new AppUtils(2);
    public static final AppUtils typeThree = new AppUtils(3);
    public static final AppUtils typeFour = new AppUtils(4);
    public static final AppUtils typeFive = new AppUtils(5);
    public static final AppUtils typeSix = new AppUtils(6);
    public static final AppUtils typeSeven = new AppUtils(7);
    public static final AppUtils typeEight = new AppUtils(8);
    public static final AppUtils typeNine = new AppUtils(9);
    public static final AppUtils typeTen = new AppUtils(10);
    public static final AppUtils typeEleven = new AppUtils(11);
    public static final AppUtils typeTwelve = new AppUtils(12);
    public static final AppUtils typeThirteen = new AppUtils(13);
    public static final AppUtils typeFourteen = new AppUtils(14);
    public static final AppUtils typeFifteen = new AppUtils(15);
    public static final AppUtils typeSixteen = new AppUtils(16);
    /**
     * Types 0 and 1 are held as TypeSelector instances, not AppUtils.
     */
    public static final TypeSelector typeOne = new TypeSelector(1);
    public static final TypeSelector typeZero = new TypeSelector(0);
    public static final AppUtils typeTwenty = new AppUtils(20);
    public static final AppUtils typeTwentyOne = new AppUtils(21);
    public static final AppUtils typeTwentyTwo = new AppUtils(22);
    public static final AppUtils typeTwentyThree = new AppUtils(23);
    public static final AppUtils typeTwentyFour = new AppUtils(24);
    public static final AppUtils typeTwentyFive = new AppUtils(25);
    public static final AppUtils typeTwentySix = new AppUtils(26);
    public static final AppUtils typeTwentyEight = new AppUtils(28);
    
    /** Preferences value cases in the order of the readPreferences switch cases 1 to 9. */
    private static final List<Value.ValueCase> VALUE_CASE_INDEX = Arrays.asList(Value.ValueCase.BOOLEAN,
            Value.ValueCase.FLOAT, Value.ValueCase.DOUBLE, Value.ValueCase.INTEGER, Value.ValueCase.LONG,
            Value.ValueCase.STRING, Value.ValueCase.STRING_SET, Value.ValueCase.BYTES, Value.ValueCase.VALUE_NOT_SET);

    public AppUtils(int type) {
        super();
        this.type = type;
    }

	@Override
	public Resource transcode(Resource prev, Options args) {
		return prev;
	}

    /**
     * Returns the cached Application, or finds it through ActivityThread.currentApplication by
     * reflection. If neither works, it throws the Kotlin uninitialized-property exception for
     * "context".
     */
    public static Context getContext() {
        if(AppUtils.application != null) {
            return AppUtils.application;
        }

        try {
            Object currentApp = (Application)Class.forName("android.app.ActivityThread").getDeclaredMethod("currentApplication", new Class[0]).invoke(null, new Object[0]);
            currentApp.getClass();
            AppUtils.application = (Application)currentApp;
        }
        catch(IllegalAccessException | InvocationTargetException | NoSuchMethodException | ClassNotFoundException | ClassCastException e) {
        }

        // Still null here only when the reflective lookup threw one of the caught exceptions.
        if(AppUtils.application == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }

        return AppUtils.application;
    }

    /**
     * Fails the same way as getContext when no application can be found.
     */
    public static Resources getResources2() {
        Resources res = getContext().getResources();
        res.getClass();
        return res;
    }

    /** The app's shared preferences provider, as the screens read it. */
    public static final Injector preferences = Injector.preferences;

    /** Same as getContext. */
    public static Context context() {
        return getContext();
    }

    /** Same as getContext. */
    public static Context appContext() {
        return getContext();
    }

    /** Same as getResources2. */
    public static Resources resources() {
        return getResources2();
    }

    /** Same as getResources2. */
    public static Resources getResources() {
        return getResources2();
    }

    /** The app's string resource resId. */
    public static String getString(int resId) {
        return getResources2().getString(resId);
    }

    /** Records the server time (seconds) from the X-Api-Servertime header. */
    public static void setServerTime(long serverTimeSeconds) {
        ClockUtils.setServerTime(serverTimeSeconds);
    }

    /** Same as setServerTime. */
    public static void syncTime(long serverTimeSeconds) {
        ClockUtils.setServerTime(serverTimeSeconds);
    }

    /** Same as setServerTime. */
    public static void updateServerTime(long serverTimeSeconds) {
        ClockUtils.setServerTime(serverTimeSeconds);
    }

    /** Same as startBillingActivity. */
    public static void openSubscription(Fragment fragment) {
        startBillingActivity(fragment);
    }

    /**
     * Returns null when not visible; otherwise one of two drawables, chosen by checked.
     */
    public static Drawable getIconDrawable(Context context, boolean visible, boolean checked) {
        if(visible) {
        	int resId = checked ? 2131230877 : 2131230876;
            return context.getDrawable(resId);
        }
        return null;
    }

    /**
     * True only for an Activity that is neither finishing nor destroyed; any other Context gives
     * false.
     */
    public static boolean isActivityAlive(Context context) {
        if(!(context instanceof Activity) || (((Activity)context).isFinishing()) || (((Activity)context).isDestroyed())) {
            return false;
        }
        return true;
    }

    /**
     * Opens BillingActivity with an "item" extra set to null; requireContext throws if the
     * fragment is not attached.
     */
    public static void startBillingActivity(Fragment fragment) {
        Context context = fragment.requireContext();
        Intent intent = new Intent(context, BillingActivity.class);
        intent.putExtra("item", (String)null);
        context.startActivity(intent);
    }

    /**
     * Parses a PreferenceMap proto from the stream and copies each entry into preferences
     * according to its value case. A parse error, a null case and an unset case all become
     * CorruptionException. Any throwable leaves through rethrow unchecked, so checked exceptions
     * pass without being declared.
     */
    public static MutablePreferences readPreferences(FileInputStream stream) {
        try {
            PreferenceMap proto;
            try {
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                proto = PreferenceMap.parseFrom(stream);
            }
            catch(InvalidProtocolBufferException e) {
                throw new CorruptionException("Unable to parse preferences proto.", e);
            }

            Preferences.Pair[] pairs = new Preferences.Pair[0];
            // Entries are collected in a new, empty, mutable preferences object that keeps
            // insertion order.
            MutablePreferences prefs = new MutablePreferences(new LinkedHashMap(), false);
            Preferences.Pair[] pairsCopy = Arrays.copyOf(pairs, 0);
            prefs.putAll(pairsCopy);
            if(pairsCopy.length > 0) {
                Preferences.Pair first = pairsCopy[0];
                throw null;
            }

            Map entries = proto.getPreferencesMap();
            entries.getClass();
            for(Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
                String name = (String) entry.getKey();
                Value value = (Value) entry.getValue();
                name.getClass();
                value.getClass();
                Value.ValueCase valueCase = value.getValueCase();
                // The value case maps to 1..9 by its position in VALUE_CASE_INDEX; for example,
                // STRING is index 5, which gives case 6. A null case gives -1, and a case missing
                // from the list gives -1 + 1 = 0, which reaches the default branch.
                switch(valueCase == null ? -1 : VALUE_CASE_INDEX.indexOf(valueCase) + 1) {
                    case -1:
                        throw new CorruptionException("Value case is null.", null);
                    case 1:
                        prefs.set(new Preferences.Key(name), value.getBoolean());
                        continue;
                    case 2:
                        prefs.set(new Preferences.Key(name), value.getFloat());
                        continue;
                    case 3:
                        prefs.set(new Preferences.Key(name), value.getDouble());
                        continue;
                    case 4:
                        prefs.set(new Preferences.Key(name), value.getInteger());
                        continue;
                    case 5:
                        prefs.set(new Preferences.Key(name), value.getLong());
                        continue;
                    case 6: {
                        Preferences.Key key = new Preferences.Key(name);
                        String text = value.getString();
                        text.getClass();
                        prefs.set(key, text);
                        continue;
                    }
                    case 7: {
                        Preferences.Key key = new Preferences.Key(name);
                        List strings = value.getStringSet().getStringsList();
                        strings.getClass();
                        // The string list becomes a Set, so duplicate strings collapse into one.
                        prefs.set(key, CollectionsKt.toSet(strings));
                        continue;
                    }
                    case 8: {
                        Preferences.Key key = new Preferences.Key(name);
                        ByteString bytes = value.getBytes();
                        int size = bytes.size();
                        byte[] array;
                        // An empty ByteString maps to the shared empty array instead of a new one.
                        if(size == 0) {
                            array = Internal.EMPTY_BYTE_ARRAY;
                        } else {
                            array = new byte[size];
                            bytes.copyTo(array, 0);
                        }
                        array.getClass();
                        prefs.set(key, array);
                        continue;
                    }
                    case 9:
                        throw new CorruptionException("Value not set.", null);
                    default:
                        Errors.noWhenBranchMatched();
                        return null;
                }
            }

            Map prefsMap = prefs.asMap();
            // The result wraps a copy of the entries with the second flag set to true, separate
            // from the working object.
            LinkedHashMap copy = new LinkedHashMap<>(prefsMap);
            return new MutablePreferences(copy, true);
        }
        catch(Throwable thrown) {
            // rethrow's generic cast lets any Throwable, checked or not, escape a method that
            // declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Only a TextView gets icons. The top slot gets the drawable chosen by checked; left, right
     * and bottom pass visible false and so get null.
     */
    public static void setTextViewIcons(View view, boolean checked) {
        TextView tv = view instanceof TextView ? ((TextView)view) : null;
        if(tv == null) {
            return;
        }

        Context context = tv.getContext();
        context.getClass();
        tv.setCompoundDrawablesWithIntrinsicBounds(getIconDrawable(context, false, checked), getIconDrawable(context, true, checked),
                getIconDrawable(context, false, checked), getIconDrawable(context, false, checked));
    }

    /**
     * Walks from the view's context to a live Activity. It checks the context itself, then one
     * Hilt FragmentContextWrapper, then an appcompat and a framework ContextThemeWrapper, each
     * with an optional FragmentContextWrapper below it. Each check works on the context left by
     * the previous step, and the method returns null if none is alive.
     */
    public static Context findActivityContext(View view) {
    	Context context;
        view.getClass();
        context = view.getContext();
        if(isActivityAlive(context)) {
            return context;
        }
        if((context instanceof ViewComponentManager.FragmentContextWrapper)) {
            context = ((ViewComponentManager.FragmentContextWrapper) context).getBaseContext();
            if(isActivityAlive(context)) {
                return context;
            }
        }
        if((context instanceof androidx.appcompat.view.ContextThemeWrapper)) {
            context = ((androidx.appcompat.view.ContextThemeWrapper) context).getBaseContext();
            if((context instanceof ViewComponentManager.FragmentContextWrapper)) {
                context = ((ViewComponentManager.FragmentContextWrapper) context).getBaseContext();
            }
            if(isActivityAlive(context)) {
                return context;
            }
        }
        if ((context instanceof ContextThemeWrapper)) {
            context = ((ContextThemeWrapper) context).getBaseContext();
            if((context instanceof ViewComponentManager.FragmentContextWrapper)) {
                context = ((ViewComponentManager.FragmentContextWrapper) context).getBaseContext();
            }
            if(isActivityAlive(context)) {
                return context;
            }
        }
        return null;
    }

    /**
     * Builds a PreferenceMap proto from each key's name and value, choosing the Value field by the
     * value's Java type, and writes it to the stream. An unsupported type logs an error and
     * returns without writing anything, even for entries already built.
     */
    public static void writePreferences(Object prefs, OutputStream stream) throws IOException {

        Map prefsMap = ((MutablePreferences) prefs).asMap();
        PreferenceMap.Builder mapBuilder = PreferenceMap.newBuilder();
        for(Object o : prefsMap.entrySet()) {
            Preferences.Key key = (Preferences.Key)((Map.Entry)o).getKey();
            Object obj = ((Map.Entry)o).getValue();
            String name = key.getName();
            Value value;
            if((obj instanceof Boolean)) {
                Value.Builder valueBuilder = Value.newBuilder();
                boolean bool = ((Boolean)obj).booleanValue();
                valueBuilder.setBoolean(bool);
                value = valueBuilder.build();
            }
            else if((obj instanceof Float)) {
                Value.Builder valueBuilder = Value.newBuilder();
                float f = ((Float)obj).floatValue();
                valueBuilder.setFloat(f);
                value = valueBuilder.build();
            }
            else if((obj instanceof Double)) {
                Value.Builder valueBuilder = Value.newBuilder();
                double value2 = ((Double)obj).doubleValue();
                valueBuilder.setDouble(value2);
                value = valueBuilder.build();
            }
            else if((obj instanceof Integer)) {
                Value.Builder valueBuilder = Value.newBuilder();
                int width = ((Integer)obj).intValue();
                valueBuilder.setInteger(width);
                value = valueBuilder.build();
            }
            else if((obj instanceof Long)) {
                Value.Builder valueBuilder = Value.newBuilder();
                long l = ((Long)obj).longValue();
                valueBuilder.setLong(l);
                value = valueBuilder.build();
            }
            else if((obj instanceof String)) {
                Value.Builder valueBuilder = Value.newBuilder();
                String tmp = (String)obj;
                valueBuilder.setString(tmp);
                value = valueBuilder.build();
            }
            else if((obj instanceof Set)) {
                Value.Builder valueBuilder = Value.newBuilder();
                StringSet.Builder setBuilder = StringSet.newBuilder();
                Set tmp2 = (Set)obj;
                setBuilder.addAllStrings(tmp2);
                valueBuilder.setStringSet(setBuilder.build());
                value = valueBuilder.build();
            }
            else if((obj instanceof byte[])) {
                Value.Builder valueBuilder = Value.newBuilder();
                byte[] array = (byte[])obj;
                // copyFrom copies the bytes, so later changes to the array do not reach the proto.
                ByteString byteString = ByteString.copyFrom(array, 0, array.length);
                valueBuilder.setBytes(byteString);
                value = valueBuilder.build();
            }
            else {
                Logger4.logError("PreferencesSerializer does not support type: " + (obj.getClass().getName()));
                return;
            }
            mapBuilder.getClass();
            name.getClass();
            mapBuilder.putPreferences(name, value);
        }

        GeneratedMessageLite mp = mapBuilder.build();
        int size = mp.getSerializedSize();
        Logger logger = Logger.getLogger(CodedOutputStream.class.getName());
        // The buffer is the serialized size capped at 4096 bytes; for example, a 10000-byte
        // message uses a 4096-byte buffer.
        if(size > 4096) {
            size = 4096;
        }

        CodedOutputStream cos = CodedOutputStream.newInstance(stream, size);
        mp.writeTo(cos);
        // Flushing pushes the buffered bytes to the stream; when nothing was written, the flush is
        // skipped.
        if(cos.getTotalBytesWritten() > 0) {
            cos.flush();
        }
    }

    @Override
    public Object convert(Object call) throws IOException {
    	switch(type) {
    	case 3:
            try {
                Buffer bf = new Buffer();
                ((ResponseBody)call).source().readAll(bf);
                MediaType contentType = ((ResponseBody)call).contentType();
                long contentLength = ((ResponseBody)call).contentLength();
                return ResponseBody.create(contentType, contentLength, bf);
            }
            finally {
            	((ResponseBody)call).close();
            }
    	case 4:
            return (ResponseBody)call;
    	}
        ((ResponseBody)call).close();
        return null;
    }

	@Override
	public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        switch(type) {
        case 12:
            return 1;
        case 15:
            return 1;
        }
        return 1;
	}

	@Override
	public Object create(ComponentContainer c) {
    	// Type 10 resolves the Executor qualified by Background; every other type uses Lightweight. A
    	// null result throws at getClass().
    	switch(type) {
    	case 10:
            Object param = c.get(Qualified.qualified(Background.class, Executor.class));
            param.getClass();
            return ExecutorsKt.from((Executor)param);
        default:
             Object param2 = c.get(Qualified.qualified(Lightweight.class, Executor.class));
             param2.getClass();
             return ExecutorsKt.from((Executor)param2);
    	}
	}

    /**
     * True for protobuf-lite generated message classes and their subclasses.
     */
    public boolean isSupportedClass(Class type) {
        return GeneratedMessageLite.class.isAssignableFrom(type);
    }

   /**
    * Accepts exactly the five MIME types that createDecoder handles; a null MIME type gives false.
    */
   public boolean supportsFormat(Format format2) {
        String mimeType = format2.sampleMimeType;
        return "application/id3".equals(mimeType) || "application/x-emsg".equals(mimeType) || "application/x-scte35".equals(mimeType) || "application/x-icy".equals(mimeType) || "application/vnd.dvb.ait".equals(mimeType);
    }

    /**
     * A class that is not a generated message gets a warning and null.
     */
    public Object getMessageInfo(Class type) {
        if(GeneratedMessageLite.class.isAssignableFrom(type)) {
            try {
                // Any failure is reported and null returned, rather than thrown.
                // buildMessageInfo is protected in the library, so it is reached by reflection.
                Method buildMessageInfo = GeneratedMessageLite.class.getDeclaredMethod("buildMessageInfo");
                buildMessageInfo.setAccessible(true);
                return buildMessageInfo.invoke(Internal.getDefaultInstance(type.asSubclass(GeneratedMessageLite.class)));
            } catch(Exception e) {
                ErrorReporter.report("Unable to get message info for " + (type.getName()), e);
                return null;
            }
        }

        Logger4.logWarning("Unsupported message type: " + (type.getName()));
        return null;
    }

    /**
     * T is inferred as an unchecked type at each call site, while the throw still carries the
     * original object.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable error) throws T {
        throw (T) error;
    }

    /**
     * Returns a decoder for the same five types that supportsFormat accepts. Any other type,
     * including a null MIME type, logs a warning and returns null.
     */
    public MetadataDecoder createDecoder(Format format) {
        String mimeType = format.sampleMimeType;
        if (mimeType != null) {
            switch (mimeType) {
                case "application/x-emsg":
                    return new EventMessageDecoder();
                case "application/x-scte35":
                    return new SpliceInfoDecoder();
                case "application/x-icy":
                    return new IcyDecoder();
                case "application/vnd.dvb.ait":
                    return new AppInfoTableDecoder();
                case "application/id3":
                    return new Id3Decoder(null);
            }
        }
        Logger4.logWarning(Compat.format("Attempted to create decoder for unsupported MIME type: ", mimeType));
        return null;
    }

    /**
     * The bottom navigation's host for a graph: found by its tag, or created for the graph and
     * added to the main screen's container (0x7f0a0208) under that tag at once.
     */
    public static androidx.navigation.fragment.NavHostFragment obtainNavHostFragment(
            androidx.fragment.app.FragmentManager fragmentManager, String fragmentTag, int navGraphId) {
        androidx.navigation.fragment.NavHostFragment existing =
                (androidx.navigation.fragment.NavHostFragment) fragmentManager.findFragmentByTag(fragmentTag);
        if (existing != null) {
            return existing;
        }
        androidx.navigation.fragment.NavHostFragment created = androidx.navigation.fragment.NavHostFragment.create(navGraphId);
        // commitNow adds the fragment synchronously, so a later findFragmentByTag with the same
        // tag finds it.
        fragmentManager.beginTransaction().add(0x7f0a0208, created, fragmentTag).commitNow();
        return created;
    }

    /** Registers an app-internal receiver (not exported) on every API level. */
    public static android.content.Intent registerReceiverCompat(Context context, android.content.BroadcastReceiver receiver,
            android.content.IntentFilter filter, String broadcastPermission) {
        return androidx.core.content.ContextCompat.registerReceiver(context, receiver, filter, broadcastPermission, null,
                androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED);
    }
}
