/*
 * Declares an extractor-style contract of sniff, init, read, seek and release over ExtractorInput
 * and an output sink. getChildren defaults to the shared empty list ArrayImmutableList.EMPTY.
 */
package unnamed;

import java.io.EOFException;
import java.util.List;

public interface Item {
    default List getChildren() {
        ListCursor ignored = ImmutableListBase.EMPTY_CURSOR;
        return ArrayImmutableList.EMPTY;
    }

    int read(ExtractorInput extractorInput, SeekPosition seekPosition) throws EOFException, ExtractorReadException,
            InputFormatException, StreamDataException, ContainerException, TrackDataException, SampleReadException,
            HeaderParseException;

    boolean sniff(ExtractorInput extractorInput) throws EOFException;

    void seek(long timeUs, long position);

    void init(ExtractorOutputSink output);

    void release();
}
