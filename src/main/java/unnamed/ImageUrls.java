/*
 * Works out image and poster layout sizes from screen metrics and dimension resources, and
 * rewrites image URLs so that a server returns an image at a requested width and height.
 * buildImageUrl checks its inputs and then picks a rewrite by host, or by the source tag when no
 * host matches. The rewrites are a fixed path suffix, a single size query parameter,
 * addSizeToPath, addDsizeParams and addSizeParams. The layout helpers return PosterSize values
 * built from a width and a height in pixels. The class also holds a static cache map read by two
 * getters, base-URL helpers for relative paths, navigation animations chosen by screen width, and
 * a lazily built cross-fade transition.
 */
package unnamed;

import tv.evrodor.kartinatv.R;
import androidx.navigation.NavOptions;
import android.content.res.Resources;
import android.net.Uri;
import android.widget.ImageView;
import android.webkit.URLUtil;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import kotlin.LazyThreadSafetyMode;

import java.util.LinkedHashMap;
import java.util.Set;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class ImageUrls {
    /**
     * Maps a key to a Pair of two strings; getCachedFirst and getCachedSecond return null for a
     * missing key.
     */
    public static final LinkedHashMap cache;
    /**
     * Matches a path segment of digits, "x" and digits between slashes, such as "/300x450/".
     */
    public static final Regex SIZE_PATTERN = new Regex("/\\d+x\\d+/");
    /**
     * Built on the first call to getLazyInstance. Mode NONE adds no synchronization between
     * threads.
     */
    public static final Lazy lazyInstance$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, DrawableTransitionOptions::withCrossFade);

    public static PosterSize getRowItemSize(int i) {
        // Item width is the screen width minus two side margins and i - 1 gaps, divided among i
        // items, and the height keeps the ratio of two dimension resources. For example, width
        // 1080, margins of 40, a gap of 20 and i = 4 give (1080 - 80 - 60) / 4 = 235.
        float i2 = Resources.getSystem().getDisplayMetrics().widthPixels;
        Resources resources = AppUtils.getResources2();
        float dimensionPixelSize = ((i2 - (resources.getDimensionPixelSize(2131165388) * 2)) - (resources.getDimensionPixelSize(2131165387) * (i - 1))) / i;
        return new PosterSize((int) dimensionPixelSize, (int) ((((float) resources.getDimensionPixelSize(2131165405)) * dimensionPixelSize) / ((float) resources.getDimensionPixelSize(2131165406))));
    }

    public static PosterSize getRowItemSizeFromDimens(int i) {
        // Computes the width as getRowItemSize does, but the height ratio uses 90 dp in place of
        // the first dimension resource.
        float i2 = Resources.getSystem().getDisplayMetrics().widthPixels;
        Resources resources = AppUtils.getResources2();
        float dimensionPixelSize = ((i2 - (resources.getDimensionPixelSize(2131165388) * 2)) - (resources.getDimensionPixelSize(2131165387) * (i - 1))) / i;
        return new PosterSize((int) dimensionPixelSize, (int) ((((float) CommonUtils2.dpToPx(90)) * dimensionPixelSize) / ((float) resources.getDimensionPixelSize(2131165406))));
    }

    public static PosterSize getTabletColumnSize(int i) {
        int i2;
        // Two columns are used only when the smallest screen width is at least 600 dp and the
        // orientation is portrait (value 1); otherwise one column is used.
        if (Resources.getSystem().getConfiguration().smallestScreenWidthDp < 600 || AppUtils.getResources2().getConfiguration().orientation != 1) {
            i2 = 1;
        } else {
            i2 = 2;
        }
        Resources resources = AppUtils.getResources2();
        // Unlike the row helpers, this starts from the argument i rather than the screen width.
        // Integer division drops the remainder, so 1001 available pixels split over 2 columns
        // gives 500.
        int dimensionPixelSize = (i - (resources.getDimensionPixelSize(2131165388) * 2)) - (resources.getDimensionPixelSize(2131165387) * (i2 - 1));
        int i3 = dimensionPixelSize / i2;
        return new PosterSize(i3, (int) ((((float) i3) * resources.getDimensionPixelSize(2131165405)) / ((float) resources.getDimensionPixelSize(2131165406))));
    }

    public static PosterSize getSizeForRatio(int i, float f) {
        // Each of i columns gets an equal share of the screen width after 4 dp per column is
        // subtracted, and the height is that width times f. For example, 1080 px, 3 columns and 4
        // dp = 12 px give (1080 - 36) / 3 = 348 wide, and 522 tall at f = 1.5.
        float dpToPx = (((float) Resources.getSystem().getDisplayMetrics().widthPixels) - (CommonUtils2.dpToPx(4) * i)) / ((float) i);
        return new PosterSize((int) dpToPx, (int) (dpToPx * f));
    }

    public static PosterSize getPosterSize() {
        // Wide layouts use the full width and a height of width / 1.2, so 1920 gives 1600.
        if (NavArgsBundleFactory.isWideLayout()) {
            float f = (float) Resources.getSystem().getDisplayMetrics().widthPixels;
            return new PosterSize((int) f, (int) (f / 1.2f));
        } else if (NavArgsBundleFactory.isLandscapeLayout()) {
            // Uses 66% of the screen height and that height times 1.7777778 as the width; for
            // example, a height of 1080 gives 712 tall and 1267 wide.
            float f2 = 0.66f * ((float) Resources.getSystem().getDisplayMetrics().heightPixels);
            return new PosterSize((int) (1.7777778f * f2), (int) f2);
        } else {
            float f3 = ((float) Resources.getSystem().getDisplayMetrics().heightPixels) * 0.66f;
            return new PosterSize((int) ((float) Resources.getSystem().getDisplayMetrics().widthPixels), (int) f3);
        }
    }

    // Rebuilds the query with action=resize and the given width and height.
    public static String addSizeParams(Uri uri, int i, int i2) {
        Set<String> queryParameterNames = uri.getQueryParameterNames();
        Uri.Builder buildUpon = uri.buildUpon().clearQuery();
        // Adds action, width and height to the existing names, so each name appears once and every
        // other parameter keeps its value. A name that had several values keeps only the first
        // one, which is what getQueryParameter returns.
        for (String str2 : (Set<String>) SetOperations.plus(SetOperations.plus(SetOperations.plus(CollectionsKt.toMutableSet(queryParameterNames), "action"), "width"), "height")) {
            String str;
            if (str2 != null) {
                // The hash-code switch is only a first filter: each branch confirms the name with
                // equals, and any other name, including a colliding one, keeps its old value.
                int hashCode = str2.hashCode();
                if (hashCode != -1422950858) {
                    if (hashCode != -1221029593) {
                        if (hashCode == 113126854 && str2.equals("width")) {
                            str = String.valueOf(i);
                        } else {
                            str = uri.getQueryParameter(str2);
                        }
                    } else if (str2.equals("height")) {
                        str = String.valueOf(i2);
                    } else {
                        str = uri.getQueryParameter(str2);
                    }
                } else if (str2.equals("action")) {
                    str = "resize";
                } else {
                    str = uri.getQueryParameter(str2);
                }
            } else {
                str = uri.getQueryParameter(str2);
            }
            buildUpon.appendQueryParameter(str2, str);
        }
        String uri2 = buildUpon.build().toString();
        return uri2;
    }

    // Replaces an existing "/WxH/" path segment, or appends one.
    public static String addSizeToPath(Uri uri, int i, int i2) {
        String uri2 = uri.toString();
        String str = i + "x" + i2;
        // Every "/WxH/" segment is replaced, so ".../100x100/a.jpg" with 300 and 450 becomes
        // ".../300x450/a.jpg". If there is no such segment, "300x450/" is appended as an encoded
        // path segment.
        if (SIZE_PATTERN.toPattern().matcher(uri2).find()) {
            return SIZE_PATTERN.replace(uri2, "/" + str + "/");
        }
        String uri3 = uri.buildUpon().appendEncodedPath(str.concat("/")).build().toString();
        return uri3;
    }

    public static String getCachedFirst(String str) {
        // A missing key returns null instead of throwing.
        Pair insetValues = (Pair) cache.get(str);
        if (insetValues == null) {
            return null;
        }
        return (String) insetValues.getFirst();
    }

    public static String resolveUrl(String str) {
        if (str == null) {
            return "";
        }
        // Absolute http or https URLs pass through unchanged; anything else is treated as a
        // relative path and prefixed with ApiUrls.baseUrl.
        if (URLUtil.isNetworkUrl(str)) {
            return str;
        }
        return ApiUrls.baseUrl.concat(str);
    }

    public static NavOptions createImageOptions() {
        // Screens at least 600 dp wide at their smallest width fade for all four transitions;
        // smaller screens slide horizontally.
        if (Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600) {
            return new NavOptions(false, false, -1, false, false, R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
        }
        return new NavOptions(false, false, -1, false, false, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
    }

    // The screen transitions used when a click names no others; the same as createImageOptions.
    public static NavOptions defaultNavOptions() {
        return createImageOptions();
    }

    // Picks the resize scheme by host, falling back to the original host's scheme.
    public static String buildImageUrl(int i, int i2, String str, String str2) {
        String str3;
        // A null or empty URL, or a size in which neither side is positive, returns the input
        // unchanged. If only one side is positive, the rewrite still happens, so width 300 with
        // height 0 yields "300x0".
        if (str == null || str.length() == 0 || (i <= 0 && i2 <= 0)) {
            OrientationHelper.logVerbose(new Object[0]);
            str3 = null;
        } else {
            str3 = str;
        }
        if (str3 == null) {
            return str;
        }
        Uri parse = Uri.parse(str3);
        String host = parse.getHost();
        // A null host, as with a relative URL, skips straight to the fallback chosen by str2.
        if (host != null) {
            switch (host) {
                case "cdn-imaze.com":
                    // Appends two fixed segments, "r" and then "WxH", giving for example
                    // "/r/300x450"; the query string is left as it was.
                    String uri = parse.buildUpon().appendEncodedPath("r").appendEncodedPath(i + "x" + i2).toString();
                    OrientationHelper.logVerbose(new Object[0]);
                    return uri;
                case "api.ivi.ru": {
                    String addSizeToPath = addSizeToPath(parse, i, i2);
                    OrientationHelper.logVerbose(new Object[0]);
                    return addSizeToPath;
                }
                case "thumbs.dfs.ivi.ru": {
                    String addSizeToPath2 = addSizeToPath(parse, i, i2);
                    OrientationHelper.logVerbose(new Object[0]);
                    return addSizeToPath2;
                }
                case "api.start.ru": {
                    String addDsizeParams = addDsizeParams(parse, i, i2);
                    OrientationHelper.logVerbose(new Object[0]);
                    return addDsizeParams;
                }
                case "pic.uma.media": {
                    // This host receives only the width, as the size parameter; the height is
                    // dropped.
                    Set<String> queryParameterNames = parse.getQueryParameterNames();
                    Uri.Builder buildUpon = parse.buildUpon().clearQuery();
                    for (String str4 : (Set<String>) SetOperations.plus(CollectionsKt.toMutableSet(queryParameterNames), "size")) {
                        String str5 = null;
                        if (Intrinsics.areEqual(str4, "size")) {
                            str5 = String.valueOf(i);
                        } else {
                            str5 = parse.getQueryParameter(str4);
                        }
                        buildUpon.appendQueryParameter(str4, str5);
                    }
                    String uri2 = buildUpon.build().toString();
                    OrientationHelper.logVerbose(new Object[0]);
                    return uri2;
                }
                case "imaze.torrovo.stream":
                    String addSizeParams = addSizeParams(parse, i, i2);
                    OrientationHelper.logVerbose(new Object[0]);
                    return addSizeParams;
                case "imgcdnv2.torrovo.stream":
                    String addSizeParams2 = addSizeParams(parse, i, i2);
                    OrientationHelper.logVerbose(new Object[0]);
                    return addSizeParams2;
            }
        }
        // When the host is unknown or null, str2 decides: two specific tags select addDsizeParams
        // or addSizeToPath, and anything else, including null, gets addSizeParams.
        if (Intrinsics.areEqual(str2, "startru")) {
            String addDsizeParams2 = addDsizeParams(parse, i, i2);
            OrientationHelper.logVerbose(new Object[0]);
            return addDsizeParams2;
        } else if (Intrinsics.areEqual(str2, "iviru")) {
            String addSizeToPath3 = addSizeToPath(parse, i, i2);
            OrientationHelper.logVerbose(new Object[0]);
            return addSizeToPath3;
        } else {
            String addSizeParams3 = addSizeParams(parse, i, i2);
            OrientationHelper.logVerbose(new Object[0]);
            return addSizeParams3;
        }
    }

    public static String buildImageUrlForView(ImageView imageView, String str, String str2) {
        // Measured sizes are 0 before the view has been laid out, and in that case buildImageUrl
        // returns the URL unchanged.
        return buildImageUrl(imageView.getMeasuredWidth(), imageView.getMeasuredHeight(), str, str2);
    }

    // Replaces an existing "/WxH/" path segment, or sets the dsize query parameter.
    public static String addDsizeParams(Uri uri, int i, int i2) {
        String str;
        String uri2 = uri.toString();
        String str2 = i + "x" + i2;
        Regex dateFormatHolder = SIZE_PATTERN;
        // A path that already has a size segment is edited in place and its query is left alone.
        // Otherwise dsize is set to WxH, for example dsize=300x450, replacing any old dsize value.
        if (dateFormatHolder.toPattern().matcher(uri2).find()) {
            return dateFormatHolder.replace(uri2, "/" + str2 + "/");
        }
        Set<String> queryParameterNames = uri.getQueryParameterNames();
        Uri.Builder buildUpon = uri.buildUpon().clearQuery();
        for (String str3 : (Set<String>) SetOperations.plus(CollectionsKt.toMutableSet(queryParameterNames), "dsize")) {
            if (Intrinsics.areEqual(str3, "dsize")) {
                str = str2;
            } else {
                str = uri.getQueryParameter(str3);
            }
            buildUpon.appendQueryParameter(str3, str);
        }
        String uri3 = buildUpon.build().toString();
        return uri3;
    }

    public static String prependStartBaseUrl(String str) {
        if (str == null) {
            return "";
        }
        if (URLUtil.isNetworkUrl(str)) {
            return str;
        }
        // Applies the same checks as resolveUrl, but relative paths get a fixed https host prefix
        // instead of ApiUrls.baseUrl.
        return "https://api.start.ru" + str;
    }

    public static String getCachedSecond(String str) {
        Pair insetValues = (Pair) cache.get(str);
        if (insetValues == null) {
            return null;
        }
        return (String) insetValues.getSecond();
    }

    public static DrawableTransitionOptions getLazyInstance() {
        // The first call builds the cross-fade options, and later calls return that same instance.
        return (DrawableTransitionOptions) lazyInstance$delegate.getValue();
    }

    static {
        cache = new LinkedHashMap();
    }
}
