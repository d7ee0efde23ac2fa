/*
 * Builds one candidate per format in a track group, marking which formats fall under a pixel cap
 * taken from the viewport. The viewport is fallbackPoint when given, otherwise the config's
 * viewport size. The cap is the smallest pixel count among formats that are at least 98% as large
 * as their aspect-fitted viewport size. createCandidates casts the fields back to the types the
 * first constructor stores.
 */
package unnamed;

import android.graphics.Point;

import java.io.Serializable;
import com.google.common.collect.ImmutableList;
import androidx.media3.common.util.Util;
import androidx.media3.common.TrackGroup;

public final class ThumbnailLayoutFactory implements LayoutFactory {
   public final Object config;
   public final Serializable sizes;
   public final Object fallbackPoint;
   public final String label;

   public ThumbnailLayoutFactory(ThumbnailConfig config, String label, int[] sizes, Point fallbackPoint) {
      this.config = config;
      this.label = label;
      this.sizes = sizes;
      this.fallbackPoint = fallbackPoint;
   }

   @Override
   public ImmutableList createCandidates(int groupIndex, TrackGroup group, int[] supports) {
      ThumbnailConfig config = (ThumbnailConfig) this.config;
      int[] sizes = (int[]) this.sizes;
      Point fallbackPoint = (Point) this.fallbackPoint;
      // sizes needs an entry at groupIndex, and supports needs one entry per format in the group.
      int resolution = sizes[groupIndex];
      int width;
      if (fallbackPoint != null) {
         width = fallbackPoint.x;
      } else {
         width = config.viewportWidth;
      }

      int height;
      if (fallbackPoint != null) {
         height = fallbackPoint.y;
      } else {
         height = config.viewportHeight;
      }

      boolean allowRotation = config.allowRotation;
      int maxPixels;
      // An unbounded dimension leaves the cap at Integer.MAX_VALUE, and that cap admits every
      // format.
      if (width != Integer.MAX_VALUE && height != Integer.MAX_VALUE) {
         // smallest pixel count among formats that still fill (98% of) the viewport
         maxPixels = Integer.MAX_VALUE;
         for (int index = 0; index < group.length; index++) {
            MediaMetadata format = group.formats[index];
            int formatWidth = format.width;
            int formatHeight = format.height;
            if (formatWidth > 0 && formatHeight > 0) {
               int targetHeight;
               int targetWidth;
               // When rotation is allowed and the orientations differ, the target is turned: a
               // landscape format on a 1080x1920 viewport is checked against 1920x1080.
               if (allowRotation && (formatWidth > formatHeight) != (width > height)) {
                  targetHeight = width;
                  targetWidth = height;
               } else {
                  targetWidth = width;
                  targetHeight = height;
               }

               int scaledWidth = formatWidth * targetHeight;
               int scaledHeight = formatHeight * targetWidth;
               Point point;
               // Cross-multiplying compares aspect ratios without dividing. With a 1920x1080
               // viewport and a 1280x720 format, both sides are 1382400, so the fitted size is
               // 1920 by ceil(1382400/1280), which is 1080.
               if (scaledWidth >= scaledHeight) {
                  point = new Point(targetWidth, Util.ceilDivide(scaledHeight, formatWidth));
               } else {
                  point = new Point(Util.ceilDivide(scaledWidth, formatHeight), targetHeight);
               }

               int currentWidth = format.width;
               int pixels = currentWidth * formatHeight;
               // That fit needs a width of at least 1881 and a height of at least 1058. 1280x720
               // fails, while 1920x1080 qualifies with 2073600 pixels. If no format qualifies, the
               // cap stays unbounded.
               if (currentWidth >= (int) (point.x * 0.98F) && formatHeight >= (int) (point.y * 0.98F) && pixels < maxPixels) {
                  maxPixels = pixels;
               }
            }
         }
      } else {
         maxPixels = Integer.MAX_VALUE;
      }

      ImmutableList.Builder builder = ImmutableList.builder();
      for (int index = 0; index < group.length; index++) {
         MediaMetadata format = group.formats[index];
         int formatWidth = format.width;
         int formatHeight;
         int pixels;
         if (formatWidth != -1 && (formatHeight = format.height) != -1) {
            pixels = formatWidth * formatHeight;
         } else {
            pixels = -1;
         }

         // A format of unknown size (-1) counts as within the cap only when the cap is unbounded.
         boolean withinMaxPixels = maxPixels == Integer.MAX_VALUE || pixels != -1 && pixels <= maxPixels;
         builder.add(new Candidate(groupIndex, group, index, config, supports[index], this.label, resolution, withinMaxPixels));
      }

      return builder.build();
   }

   public ThumbnailLayoutFactory(Config config, ImmutableList cues, PlaybackController2 controller, String label) {
      this.config = config;
      this.sizes = cues;
      this.fallbackPoint = controller;
      this.label = label;
   }
}
