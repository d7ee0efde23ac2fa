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
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Internal;
import com.google.protobuf.GeneratedMessageLite;
import okio.Buffer;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import androidx.media3.common.Format;

/**
 * One class implementing many interfaces. type selects the behaviour in transform,
 * getRequiredCount and apply.
 */
public final class AppUtils implements Releasable, ServiceProvider, EventEmitter, Category,
											Mapper, ContextDispatcher, MediaFilter, Transformer, ValueConverter {

    public static Application application;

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
     * These two are TypeSelector instances, not AppUtils.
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
    
    public AppUtils(int type) {
        super();
        this.type = type;
    }

	@Override
	public Resource passThrough(Resource prev, Params args) {
		return prev;
	}

    /**
     * Returns the cached application. Otherwise it is fetched by reflection from
     * ActivityThread.currentApplication and cached.
     */
    public static Context getContext() {
        if(AppUtils.application != null) {
            return AppUtils.application;
        }

        try {
            Object currentApp = (Application)Class.forName("android.app.ActivityThread").getDeclaredMethod("currentApplication", new Class[0]).invoke(null, new Object[0]);
            // A null result throws NullPointerException here. That exception is not in the catch
            // list, so it escapes.
            currentApp.getClass();
            AppUtils.application = (Application)currentApp;
        }
        catch(IllegalAccessException | InvocationTargetException | NoSuchMethodException | ClassNotFoundException | ClassCastException e) {
        }

        if(AppUtils.application == null) {
            Objects2.fail("context");
            // Raises NullPointerException if fail returns normally.
            throw null;
        }

        return AppUtils.application;
    }

    public static Resources getResources2() {
        Resources res = getContext().getResources();
        res.getClass();
        return res;
    }

    public static Drawable getIconDrawable(Context context, boolean visible, boolean checked) {
        if(visible) {
        	// checked chooses between two drawable resources. Nothing is returned unless visible.
        	int resId = checked ? 2131230877 : 2131230876;
            return context.getDrawable(resId);
        }
        return null;
    }

    public static boolean isActivityAlive(Context context) {
        // Only an Activity that is neither finishing nor destroyed counts as alive. Any other
        // Context is not.
        if(!(context instanceof Activity) || (((Activity)context).isFinishing()) || (((Activity)context).isDestroyed())) {
            return false;
        }
        return true;
    }

    public static void startBillingActivity(BaseFragment fragment) {
        Context context = fragment.requireContext();
        Intent intent = new Intent(context, BillingActivity.class);
        intent.putExtra("item", (String)null);
        context.startActivity(intent);
    }

    /**
     * Parses the proto and stores each entry under a typed key. The result wraps a copy of the
     * map, built with flag true.
     */
    public static PreferenceStore readPreferences(FileInputStream stream) {
        try {
            PreferenceMapProto proto;
            try {
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                proto = PreferenceMapProto.parseFrom(stream);
            }
            catch(InvalidProtocolBufferException e) {
                throw new PreferencesException("Unable to parse preferences proto.", e);
            }

            Pair2[] pairs = new Pair2[0];
            PreferenceStore prefs = new PreferenceStore(false);
            Pair2[] pairsCopy = Arrays.copyOf(pairs, 0);
            prefs.init();
            if(pairsCopy.length > 0) {
                Pair2 first = pairsCopy[0];
                throw null;
            }

            Map entries = proto.getPreferencesMap();
            entries.getClass();
            for(Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
                String name = (String) entry.getKey();
                PreferenceValue value = (PreferenceValue) entry.getValue();
                name.getClass();
                value.getClass();
                int valueCase = value.getValueCase();
                // Value case 0 means no value and becomes -1. Other cases go through the mapping
                // table, and case 9 is also rejected.
                switch(valueCase == 0 ? -1 : WhenMappings.valueCaseIndex[BuilderHelper.ordinalOf(valueCase)]) {
                    case -1:
                        throw new PreferencesException("Value case is null.", null);
                    case 1:
                        prefs.set(new PreferenceKey(name), value.getBoolean());
                        continue;
                    case 2:
                        prefs.set(new PreferenceKey(name), value.getFloat());
                        continue;
                    case 3:
                        prefs.set(new PreferenceKey(name), value.getDouble());
                        continue;
                    case 4:
                        prefs.set(new PreferenceKey(name), value.getInteger());
                        continue;
                    case 5:
                        prefs.set(new PreferenceKey(name), value.getLong());
                        continue;
                    case 6: {
                        PreferenceKey key = new PreferenceKey(name);
                        String text = value.getString();
                        text.getClass();
                        prefs.set(key, text);
                        continue;
                    }
                    case 7: {
                        PreferenceKey key = new PreferenceKey(name);
                        Internal.ProtobufList strings = value.getStringSet().getStringsList();
                        strings.getClass();
                        prefs.set(key, CollectionHelpers.toSet(strings));
                        continue;
                    }
                    case 8: {
                        PreferenceKey key = new PreferenceKey(name);
                        ByteSequence bytes = value.getBytes();
                        int size = bytes.size();
                        byte[] array;
                        // Empty bytes reuse the shared EMPTY array instead of allocating.
                        if(size == 0) {
                            array = ByteArrays.EMPTY;
                        } else {
                            array = new byte[size];
                            bytes.copyInto(size, array);
                        }
                        array.getClass();
                        prefs.set(key, array);
                        continue;
                    }
                    case 9:
                        throw new PreferencesException("Value not set.", null);
                    default:
                        WhenErrors.noBranchMatched();
                        return null;
                }
            }

            Map prefsMap = prefs.asMap();
            LinkedHashMap copy = new LinkedHashMap<>(prefsMap);
            return new PreferenceStore(copy, true);
        }
        catch(Throwable thrown) {
            // Rethrows any Throwable unchanged, checked exceptions included, without wrapping.
            throw rethrow(thrown);
        }
    }

    public static void setTextViewIcons(View view, boolean checked) {
        TextView tv = view instanceof TextView ? ((TextView)view) : null;
        if(tv == null) {
            return;
        }

        Context context = tv.getContext();
        context.getClass();
        // Only the top slot (second argument) gets a drawable. The left, right and bottom calls
        // pass visible false and so get null.
        tv.setCompoundDrawablesWithIntrinsicBounds(getIconDrawable(context, false, checked), getIconDrawable(context, true, checked),
                getIconDrawable(context, false, checked), getIconDrawable(context, false, checked));
    }

    /**
     * Tries the view's context, then the base of a ContextWrapper2, then the base of either theme
     * wrapper (unwrapping one more ContextWrapper2). Each step starts from the context the
     * previous step left. Returns null if none is alive.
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
        if((context instanceof ThemeContextWrapper)) {
            context = ((ThemeContextWrapper) context).getBaseContext();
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
     * Writes each entry as a typed proto value. An unsupported value type logs an error and
     * returns before anything is written to the stream.
     */
    public static void writePreferences(Object prefs, OutputSink stream) throws IOException {

        Map prefsMap = ((PreferenceStore) prefs).asMap();
        MessageBuilder mapBuilder = PreferenceMapProto.newBuilder();
        for(Object o : prefsMap.entrySet()) {
            PreferenceKey key = (PreferenceKey)((Map.Entry)o).getKey();
            Object obj = ((Map.Entry)o).getValue();
            String name = key.name;
            PreferenceValue value;
            if((obj instanceof Boolean)) {
                MessageBuilder valueBuilder = PreferenceValue.newBuilder();
                boolean bool = ((Boolean)obj).booleanValue();
                valueBuilder.prepare();
                ((PreferenceValue)valueBuilder.instance).setBoolean(bool);
                value = (PreferenceValue)valueBuilder.build();
            }
            else if((obj instanceof Float)) {
                MessageBuilder valueBuilder = PreferenceValue.newBuilder();
                float f = ((Float)obj).floatValue();
                valueBuilder.prepare();
                ((PreferenceValue)valueBuilder.instance).setFloat(f);
                value = (PreferenceValue)valueBuilder.build();
            }
            else if((obj instanceof Double)) {
                MessageBuilder valueBuilder = PreferenceValue.newBuilder();
                double value2 = ((Double)obj).doubleValue();
                valueBuilder.prepare();
                ((PreferenceValue)valueBuilder.instance).setDouble(value2);
                value = (PreferenceValue)valueBuilder.build();
            }
            else if((obj instanceof Integer)) {
                MessageBuilder valueBuilder = PreferenceValue.newBuilder();
                int width = ((Integer)obj).intValue();
                valueBuilder.prepare();
                ((PreferenceValue)valueBuilder.instance).setInteger(width);
                value = (PreferenceValue)valueBuilder.build();
            }
            else if((obj instanceof Long)) {
                MessageBuilder valueBuilder = PreferenceValue.newBuilder();
                long l = ((Long)obj).longValue();
                valueBuilder.prepare();
                ((PreferenceValue)valueBuilder.instance).setLong(l);
                value = (PreferenceValue)valueBuilder.build();
            }
            else if((obj instanceof String)) {
                MessageBuilder valueBuilder = PreferenceValue.newBuilder();
                String tmp = (String)obj;
                valueBuilder.prepare();
                ((PreferenceValue)valueBuilder.instance).setString(tmp);
                value = (PreferenceValue)valueBuilder.build();
            }
            else if((obj instanceof Set)) {
                MessageBuilder valueBuilder = PreferenceValue.newBuilder();
                MessageBuilder setBuilder = StringSetValue.newBuilder();
                Set tmp2 = (Set)obj;
                setBuilder.prepare();
                ((StringSetValue)setBuilder.instance).addAll(tmp2);
                valueBuilder.prepare();
                ((PreferenceValue)valueBuilder.instance).setStringSet((StringSetValue)setBuilder.build());
                value = (PreferenceValue)valueBuilder.build();
            }
            else if((obj instanceof byte[])) {
                MessageBuilder valueBuilder = PreferenceValue.newBuilder();
                byte[] array = (byte[])obj;
                ByteSequence byteString = ByteSequence.copyFrom(array, 0, array.length);
                valueBuilder.prepare();
                ((PreferenceValue)valueBuilder.instance).setBytes(byteString);
                value = (PreferenceValue)valueBuilder.build();
            }
            else {
                Logger4.logError("PreferencesSerializer does not support type: " + (obj.getClass().getName()));
                return;
            }
            mapBuilder.getClass();
            name.getClass();
            mapBuilder.prepare();
            ((PreferenceMapProto)mapBuilder.instance).getMutablePreferencesMap().put(name, value);
        }

        GeneratedMessageLite mp = (PreferenceMapProto)mapBuilder.build();
        int size = mp.getSerializedSize(null);
        Logger logger = CodedOutput.logger;
        // The buffer is the serialized size, capped at 4096: 300 bytes gives 300, 10000 gives
        // 4096.
        if(size > 4096) {
            size = 4096;
        }

        CodedOutput cos = new CodedOutput(stream, size);
        mp.writeTo(cos);
        // Flush only if bytes are still buffered.
        if(cos.position > 0) {
            cos.flush();
        }
    }

    @Override
    public Object transform(Object call) {
    	switch(type) {
    	case 3:
            try {
                Buffer bf = new Buffer();
                ((ResponseData)call).source().readInto(bf);
                Header contentType = ((ResponseData)call).contentType();
                long contentLength = ((ResponseData)call).contentLength();
                return new StaticDataSource(contentType, contentLength, bf);
            }
            finally {
            	((ResponseData)call).close();
            }
    	case 4:
            return (ResponseData)call;
    	}
        ((ResponseData)call).close();
        return null;
    }

	@Override
	public int getRequiredCount() {
        // Every type returns 1.
        switch(type) {
        case 12:
            return 1;
        case 15:
            return 1;
        }
        return 1;
	}

	@Override
	public Object apply(ComponentResolver c) {
    	// Type 10 resolves the Executor qualified by Publisher; every other type uses Marker. A
    	// null result throws at getClass().
    	switch(type) {
    	case 10:
            Object param = c.resolve(new Dependency(Publisher.class, Executor.class));
            param.getClass();
            return StateHandle.of((Executor)param);
        default:
             Object param2 = c.resolve(new Dependency(Marker.class, Executor.class));
             param2.getClass();
             return StateHandle.of((Executor)param2);
    	}
	}

    @Override
    public boolean isSupportedClass(Class type) {
        // Only ProtoMessageBase subclasses are supported.
        return ProtoMessageBase.class.isAssignableFrom(type);
    }

   public boolean isMetadataMimeType(Format format2) {
        String mimeType = format2.mimeType;
        // Same five MIME types that createDecoder handles.
        return "application/id3".equals(mimeType) || "application/x-emsg".equals(mimeType) || "application/x-scte35".equals(mimeType) || "application/x-icy".equals(mimeType) || "application/vnd.dvb.ait".equals(mimeType);
    }

    @Override
    public ProtoSchemaInfo getMessageInfo(Class type) {
        if(ProtoMessageBase.class.isAssignableFrom(type)) {
            try {
                // Any failure is reported and null returned, rather than thrown.
                return (ProtoSchemaInfo) ProtoMessageBase.getDefaultInstanceFor(type.asSubclass(ProtoMessageBase.class)).buildMessageInfo(3);
            } catch(Exception e) {
                ErrorReporter.report("Unable to get message info for " + (type.getName()), e);
                return null;
            }
        }

        Logger4.logWarning("Unsupported message type: " + (type.getName()));
        return null;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable error) throws T {
        throw (T) error;
    }

    /**
     * emsg and AIT both use EventDecoder, with kind 1 and 0. A null or unknown MIME type logs a
     * warning and returns null.
     */
    public MetadataDecoder createDecoder(Format format) {
        String mimeType = format.mimeType;
        if (mimeType != null) {
            switch (mimeType) {
                case "application/x-emsg":
                    return new EventDecoder(1);
                case "application/x-scte35":
                    return new Scte35MetadataDecoder();
                case "application/x-icy":
                    return new IcyMetadataDecoder();
                case "application/vnd.dvb.ait":
                    return new EventDecoder(0);
                case "application/id3":
                    return new Id3MetadataDecoder(null);
            }
        }
        Logger4.logWarning(Compat.concat("Attempted to create decoder for unsupported MIME type: ", mimeType));
        return null;
    }
}
