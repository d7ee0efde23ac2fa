package unnamed;

/**
 * Holds the standard Base64 alphabet as bytes, indexed by a 6-bit value from 0 to 63.
 */
public abstract class Base64 {
    public static final byte[] STANDARD_ALPHABET;

    static {
        ByteStringCompanion ignored = ByteStringCompanion.INSTANCE;
        // 64 characters; index 62 is '+' and index 63 is '/'.
        STANDARD_ALPHABET = ByteStringFactory.fromUtf8String("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").bytes;
        // URL-safe alphabet; the result is not kept.
        ByteStringFactory.fromUtf8String("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
