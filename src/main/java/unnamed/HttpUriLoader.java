/*
 * Glide ModelLoader that accepts a Uri only when its scheme is exactly "http" or "https". It turns
 * the whole Uri string into a GlideUrl and hands loading to the wrapped loader.
 */
package unnamed;

import android.net.Uri;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoader.LoadData;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** A wrapper around a {@link ModelLoader} that converts {@link Uri} s into {@link GlideUrl} s. */
public final class HttpUriLoader implements ModelLoader {
  /**
   * Matching is case-sensitive, so "HTTP" is not handled; a Uri with no scheme yields null, which
   * the set does not contain.
   */
  public static final Set<String> SCHEMES =
      Collections.unmodifiableSet(new HashSet<>(Arrays.asList("http", "https")));

  public final ModelLoader delegate;

  public HttpUriLoader(ModelLoader delegate) {
    this.delegate = delegate;
  }

  @Override
  public final boolean handles(Object model) {
    // A model that is not a Uri throws ClassCastException here.
    return SCHEMES.contains(((Uri) model).getScheme());
  }

  @Override
  public final LoadData buildLoadData(Object model, int width, int height, Options options) {
    final Uri uri = (Uri) model;

    final GlideUrl glideUrl = new GlideUrl(uri.toString());

    return delegate.buildLoadData(glideUrl, width, height, options);
  }
}
