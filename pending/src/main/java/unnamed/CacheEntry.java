/*
 * Holds one key's state inside a DiskCache: for each value slot a length, a final file and a
 * temporary file, plus whether the entry is readable and the Handle that is currently editing it.
 */
package unnamed;

import java.io.File;

public final class CacheEntry {
    public final DiskCache cache;
    public final String key;
    public final long[] lengths;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;
    public boolean readable;
    public Handle editor;

    public CacheEntry(DiskCache directory, String key) {
        this.cache = directory;
        this.key = key;
        int valueCount = directory.valueCount;
        this.lengths = new long[valueCount];
        this.cleanFiles = new File[valueCount];
        this.dirtyFiles = new File[valueCount];
        // Finished files are named key.i and in-progress files key.i.tmp; for key "a" and two
        // values these are a.0, a.0.tmp, a.1 and a.1.tmp, and truncateTo resets the builder back
        // to "a." for each slot.
        StringBuilder fileBuilder = new StringBuilder(key).append('.');
        int truncateTo = fileBuilder.length();
        File directory1 = directory.directory;

        for (int i = 0; i < valueCount; ++i) {
            fileBuilder.append(i);
            this.cleanFiles[i] = new File(directory1, fileBuilder.toString());
            fileBuilder.append(".tmp");
            this.dirtyFiles[i] = new File(directory1, fileBuilder.toString());
            fileBuilder.setLength(truncateTo);
        }
    }

    /**
     * Each length gets a leading space, so lengths {5, 12} give " 5 12" and zero value slots give
     * an empty string.
     */
    public final String getLengthsString() {
        StringBuilder result = new StringBuilder();

        for (long length : this.lengths) {
            result.append(' ').append(length);
        }

        return result.toString();
    }
}
