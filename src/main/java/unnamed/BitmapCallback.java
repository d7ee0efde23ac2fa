/*
 * Callback receiving a loaded Bitmap with its BitmapPool, or a failure notice.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapLoaded(BitmapPool bitmapPool, Bitmap bitmap);

    void onFailed();
}
