/*
 * Describes a byte range of the resource at a URI, together with the HTTP method, body, headers,
 * key and flags used to request it. The full constructor checks the range and normalizes the body
 * and headers, and the short constructor fills in request defaults. subrange derives a narrower
 * spec, buildUpon copies every field into a DataSpecBuilder, and toString prints a summary using
 * getHttpMethodName.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import com.google.common.base.Preconditions;

public final class DataSpec {

    public final Uri uri;
    public final long absolutePosition;
    public final int httpMethod;
    public final byte[] httpBody;
    public final Map httpRequestHeaders;
    public final long position;
    public final long length;
    public final String key;
    public final int flags;

    static {
        LibraryLoader.load("media3.datasource");
    }

    public DataSpec(Uri uri, long position, long length) {
        // Defaults are absolutePosition 0, method code 1 (printed as GET), no body, no headers, no
        // key and flags 0.
        this(uri, 0L, 1, null, Collections.EMPTY_MAP, position, length, null, 0);
    }

    public DataSpec(Uri uri, long absolutePosition, int httpMethod, byte[] httpBody, Map httpRequestHeaders, long position, long length, String key, int flags) {
        // These checks run before the null test on uri, so a bad range throws
        // IllegalArgumentException even when uri is null. length must be positive or exactly -1; 0
        // and every other negative value are rejected.
        Preconditions.checkArgument(absolutePosition + position >= 0L);
        Preconditions.checkArgument(position >= 0L);
        Preconditions.checkArgument(length > 0 || length == -1L);
        if (uri != null) {
            this.uri = uri;
            this.absolutePosition = absolutePosition;
            this.httpMethod = httpMethod;
            // An empty body array is stored as null, so the field holds either null or a body with
            // at least one byte.
            this.httpBody = httpBody == null || httpBody.length == 0 ? null : httpBody;
            // Headers are copied and then wrapped read-only, so later changes to the caller's map
            // do not show and this map cannot be modified.
            this.httpRequestHeaders = Collections.unmodifiableMap(new HashMap(httpRequestHeaders));
            this.position = position;
            this.length = length;
            this.key = key;
            this.flags = flags;
        } else {
            throw new NullPointerException();
        }
    }

    public static String getHttpMethodName(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    return "HEAD";
                }
                // Codes other than 1, 2 and 3 go to Message2.unknown(); if that call returns, the
                // name is null.
                Message2.unknown();
                return null;
            }
            return "POST";
        }
        return "GET";
    }

    /**
     * The builder receives the same body array and read-only header map references, not copies of
     * them.
     */
    public final DataSpecBuilder buildUpon() {
        DataSpecBuilder builder = new DataSpecBuilder();
        builder.uri = this.uri;
        builder.absolutePosition = this.absolutePosition;
        builder.httpMethod = this.httpMethod;
        builder.httpBody = this.httpBody;
        builder.httpRequestHeaders = this.httpRequestHeaders;
        builder.position = this.position;
        builder.length = this.length;
        builder.key = this.key;
        builder.flags = this.flags;
        return builder;
    }

    public final DataSpec subrange(long offset, long length) {
        DataSpec result;
        // Returns this when the range is unchanged. Otherwise offset counts from the current
        // position: position 100 with subrange(50, 200) gives position 150 and length 200, and the
        // constructor checks the new range again.
        if (offset == 0 && this.length == length) {
            result = this;
        } else {
            result = new DataSpec(this.uri, this.absolutePosition, this.httpMethod, this.httpBody, this.httpRequestHeaders, this.position + offset, length, this.key, this.flags);
        }

        return result;
    }

    @Override
    public final String toString() {
        int method = this.httpMethod;
        Uri uri = this.uri;
        long position = this.position;
        long length = this.length;
        String key = this.key;
        int flags = this.flags;
        StringBuilder builder = new StringBuilder("DataSpec[");
        // Prints the method, uri, position, length and key; absolutePosition, body and headers are
        // left out, and appendTail adds the flags and the closing bracket.
        builder.append(getHttpMethodName(method)).append(" ").append(uri).append(", ").append(position).append(", ").append(length).append(", ").append(key).append(", ");
        return BuilderHelper.appendTail(flags, "]", builder);
    }
}
