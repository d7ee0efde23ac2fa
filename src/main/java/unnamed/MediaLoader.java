/*
 * Reads frames from a MediaExtractor and metadata from a MediaMetadataRetriever into a
 * caller-supplied object.
 */
package unnamed;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public interface MediaLoader {
    void readFrames(MediaExtractor mediaExtractor, Object obj) throws IOException;

    void readMetadata(MediaMetadataRetriever mediaMetadataRetriever, Object obj);
}
