package unnamed;

import android.graphics.Bitmap;

/**
 * A pool for attempting to reuse {@link android.graphics.Bitmap}s.
 */
public interface BitmapPool {

    void put(Bitmap bitmap);

    Bitmap getDirty(int width, int height, Bitmap.Config config);

    Bitmap get(int width, int height, Bitmap.Config config);

    /**
     * Clears any cached {@link android.graphics.Bitmap}s.
     */
    void clearMemory();

    /**
     * Reduces the size of the pool for the given memory level.
     *
     * @param level The memory warning level.
     */
    void trimMemory(int level);
}
