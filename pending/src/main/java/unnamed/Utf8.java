/*
 * Computes the UTF-8 byte length of a string, rejecting unpaired surrogates and totals past int
 * range; it also fixes an ImageLoader mode once at class load.
 */
package unnamed;

public abstract class Utf8 {
    public static final ImageLoader STRATEGY;

    static {
        ImageLoader strategy;
        // Mode 1 is picked only when both MemoryAccess flags are set and the platform is not
        // restricted; otherwise mode 0.
        if (!MemoryAccess.supported || !MemoryAccess.arraysSupported || PlatformInfo.isRestricted()) {
            strategy = new ImageLoader(0);
        } else {
            strategy = new ImageLoader(1);
        }
        STRATEGY = strategy;
    }

    public static int utf8Length(String str) {
        int length = str.length();
        int extra = 0;
        int index = 0;
        // Skips the leading ASCII run, since those chars are already counted as one byte each by
        // starting the total at the char count.
        while (index < length && str.charAt(index) < 128) {
            index++;
        }
        int total = length;
        while (true) {
            if (index < length) {
                char charAt = str.charAt(index);
                int delta = 127 - charAt;
                if (charAt < 2048) {
                    // Adds 1 for every char above 0x7F.
                    total += delta >>> 31;
                    index++;
                } else {
                    // From the first char at or above 0x800 on, this loop finishes the string:
                    // such chars add 2 extra bytes, and a valid surrogate pair adds 2 for its high
                    // half, then skips the low half, giving 4 bytes; e.g. a euro sign counts 3.
                    int fullLength = str.length();
                    for (; index < fullLength; index++) {
                        char next = str.charAt(index);
                        int nextDelta = 127 - next;
                        if (next < 2048) {
                            extra += nextDelta >>> 31;
                        } else {
                            extra += 2;
                            if (55296 <= next && next <= 57343) {
                                if (Character.codePointAt(str, index) < 65536) {
                                    throw new UnpairedSurrogateException(index, fullLength);
                                }
                                index++;
                            }
                        }
                    }
                    total += extra;
                    break;
                }
            } else {
                break;
            }
        }
        // A total below the char count means the int sum wrapped; the message reports the true
        // value by adding 2^32.
        if (total < length) {
            throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (((long) total) + 4294967296L));
        }
        return total;
    }
}
