/*
 * Extends SeekMap with a duration, a long-to-long getOffset lookup and a segment count.
 */
package unnamed;

import androidx.media3.extractor.SeekMap;

public interface SeekTable extends SeekMap {

    long getDurationUs();

    long getOffset(long time);

    int getSegmentCount();
}
