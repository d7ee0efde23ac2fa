/*
 * Holds the standard Base64 alphabet as UTF-8 bytes, built once from an okio ByteString when the
 * class is initialised.
 */
package unnamed;

import okio.ByteString;

public abstract class Base64 {
    public static final byte[] STANDARD_ALPHABET;

    static {
        ByteString.Companion ignored = ByteString.Companion;
        STANDARD_ALPHABET = ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();
        // URL-safe alphabet; the result is not kept.
        ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
