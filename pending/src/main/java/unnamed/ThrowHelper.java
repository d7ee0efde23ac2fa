/*
 * Groups small static helpers that either read newer platform constants or throw an exception with
 * a message built from their arguments. The class also serves as a one-argument component factory
 * whose apply passes the ComponentSource to one of three TransportRegistrar methods, chosen by
 * kind. Each throw helper is declared void but never returns, so a call ends the caller's path
 * with an exception.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.view.WindowInsets;

import com.google.firebase.datatransport.TransportRegistrar;

import java.io.FileNotFoundException;
import java.util.NoSuchElementException;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ThrowHelper implements ArityProvider, Mapper, ContextDispatcher {

    /**
     * Picks the factory branch: 13 and 14 have their own branches, and every other value,
     * including 7 through 11 used by the shared instances, takes the default.
     */
    public final int kind;

    public static int getFontWeightAdjustment(Configuration configuration) {
        // Configuration.fontWeightAdjustment exists from API level 31, so this needs that level or
        // higher.
        return configuration.fontWeightAdjustment;
    }

    public static Bitmap.Config rgbaF16Config() {
        // Bitmap.Config.RGBA_F16 needs API level 26 or higher.
        return Bitmap.Config.RGBA_F16;
    }

    public static WindowInsets consumedInsets() {
        // WindowInsets.CONSUMED needs API level 30 or higher.
        return WindowInsets.CONSUMED;
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void throwUnknownFieldIndex(int i) {
        throw new UnknownFieldIndexException(Compat.concat(i, "An unknown field for index "));
    }

    public static void throwNegativeSerializedSize(int i, int i2) {
        // The first argument only sets the builder's starting capacity; the message ends with i2.
        throw new IllegalStateException(new StringBuilder(i).append((Object) "serialized size must be non-negative, was ").append(i2).toString());
    }

    public static void throwIndexOutOfBounds(int i, int i2, Object obj, String str) {
        // Parts join as str, i, obj, i2 and then ").", so "Index (", 5, " not below ", 3 gives
        // "Index (5 not below 3).".
        throw new IndexOutOfBoundsException(new StringBuilder(str).append(i).append(obj).append(i2).append((Object) ").").toString());
    }

    public static void throwFileNotFound(Object obj, String str) throws FileNotFoundException {
        throw new FileNotFoundException(new StringBuilder(str).append(obj).toString());
    }

    public static void throwRuntime(String str) {
        throw new RuntimeException(str);
    }

    public static void throwIllegalArgumentWithFloat(String str, float f) {
        throw new IllegalArgumentException(new StringBuilder(str).append(f).toString());
    }

    public static void throwIllegalArgumentWithValues(String str, Object obj, Object obj2, Object obj3) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).append(obj3).toString());
    }

    public static void throwIllegalArgumentFromBuilder(StringBuilder sb, Object obj, Object obj2) {
        // The caller's builder is changed in place before its text becomes the message.
        sb.append(obj);
        sb.append(obj2);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwIoFailure(String str) throws IoFailureException {
        throw new IoFailureException(str);
    }

    public static void throwProtoFormat() throws ProtoFormatException {
        throw new ProtoFormatException();
    }

    public static void throwProtoParse(String str) throws InvalidProtocolBufferException {
        throw new InvalidProtocolBufferException(str);
    }

    /**
     * All five shared instances take the default branch of apply.
     */
    public static final ThrowHelper FIRST_STATIC_INSTANCE = new ThrowHelper(7);
    public static final ThrowHelper SECOND_STATIC_INSTANCE = new ThrowHelper(8);
    public static final ThrowHelper THIRD_STATIC_INSTANCE = new ThrowHelper(9);
    public static final ThrowHelper FOURTH_STATIC_INSTANCE = new ThrowHelper(10);
    public static final ThrowHelper FIFTH_STATIC_INSTANCE = new ThrowHelper(11);

    public ThrowHelper(int i) {
        this.kind = i;
    }

    @Override
    public int getArity() {
        // Reports that apply takes exactly one argument.
        return 1;
    }

    @Override
    public Object apply(ComponentSource c) {
        switch (kind) {
            case 13:
                return TransportRegistrar.c(c);
            case 14:
                return TransportRegistrar.b(c);
            default:
                return TransportRegistrar.a(c);
        }
    }
}
