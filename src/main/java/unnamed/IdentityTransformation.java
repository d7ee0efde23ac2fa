package unnamed;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

import android.content.Context;

import java.security.MessageDigest;

/**
 * Transformation that returns the resource unchanged and adds nothing to the cache key.
 */
public final class IdentityTransformation implements Transformation {

  public static final IdentityTransformation INSTANCE = new IdentityTransformation();

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // nothing
  }

  @Override
  public Resource transform(Context context, Resource resource, int requiredHeight, int requiredWidth) {
    return resource;
  }
}
