/*
 * Static helpers that build and cache a content URI for the measurement package, and that append
 * the app's package name to a base package after a '#' separator.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

public abstract class PhenotypeUris {
    public static final ArrayMap uriCache = new ArrayMap(0);

    /**
     * Returns the Phenotype content URI for the measurement package, cached after the first call.
     */
    public static synchronized Uri getMeasurementUri() {
        // Because the method is synchronized, concurrent calls cannot both miss the cache and
        // store two separate URIs.
        final SimpleArrayMap cacheStore = uriCache;
        final String str = "com.google.android.gms.measurement";
        Uri uri = (Uri) cacheStore.get(str);
        if (uri == null) {
            String encode = Uri.encode("com.google.android.gms.measurement");
            // The package name is URI-encoded before it is appended to the provider's base path.
            uri = Uri.parse("content://com.google.android.gms.phenotype/"
                    .concat(String.valueOf(encode)));
            cacheStore.put("com.google.android.gms.measurement", uri);
        }
        return uri;
    }

    public static String buildSubpackage(Context context, String basePackage) {
        // Only a base without '#' is extended; e.g. base "a.b" in app "x.y" gives "a.b#x.y". A
        // base that already has one is reported and null is returned.
        if (!basePackage.contains("#")) {
            String packageName = context.getPackageName();
            int length = basePackage.length();
            // The builder's capacity is sized to the exact result length: base length, one
            // separator and package length.
            int packageLength = String.valueOf(packageName).length();
            return StringConcat.appendAll(
                    new StringBuilder(length + 1 + packageLength), basePackage, "#", packageName);
        } else {
            ErrorReporter.report(
                    "The passed in package cannot already have a subpackage: "
                            .concat(basePackage));
            return null;
        }
    }
}
