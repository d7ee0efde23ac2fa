/*
 * Finds the byte position of a target timestamp by interpolation search between a low and a high
 * bound. startSeek must run first to create the SearchState. searchForTimestamp then reads at the
 * estimated position, lets TimestampSeeker classify what it finds, and narrows the bounds until
 * the window is small or a match is found. A return of 0 means keep reading at the current
 * position; 1 means the caller must seek to positionHolder.position and call again. Whenever a
 * search ends, the state is dropped and the seeker reset.
 */
package unnamed;

public final class BinarySearchSeeker {
    public SearchState searchState;
    public final TimestampSeeker timestampSeeker;
    /**
     * Byte width at or below which the search stops and settles on the low bound.
     */
    public final int minSearchRange;
    public final SeekMapBase seekMap;

    public BinarySearchSeeker(SeekPositionSource seekPositionSource, TimestampSeeker timestampSeeker, long duration, long startTimestamp, long endTimestamp, long dataStartPosition, long dataEndPosition, int minSearchRange) {
        this.timestampSeeker = timestampSeeker;
        this.minSearchRange = minSearchRange;
        this.seekMap = new SeekMapBase(seekPositionSource, duration, startTimestamp, endTimestamp, dataStartPosition, dataEndPosition);
    }

    /**
     * Reads four bytes from index i as a big-endian int, e.g. 01 02 03 04 gives 0x01020304 =
     * 16909060; i + 3 must lie inside the array.
     */
    public static int readBigEndianInt(int i, byte[] bArr) {
        int high = ((bArr[i] & 255) << 24) | ((bArr[i + 1] & 255) << 16) | ((bArr[i + 2] & 255) << 8);
        return (bArr[i + 3] & 255) | high;
    }

    public static int seekToPosition(ExtractorInput extractorInput, long position, PositionHolder positionHolder) {
        // Already at the position: 0 tells the caller to keep reading without seeking.
        if (position == extractorInput.getPosition()) {
            return 0;
        }
        positionHolder.position = position;
        return 1;
    }

    public final int searchForTimestamp(ExtractorInput extractorInput, PositionHolder positionHolder) {
        while (true) {
            SearchState searchState = this.searchState;
            // Throws if startSeek has not created a search state.
            searchState.getClass();
            long lowPosition = searchState.lowPosition;
            long highPosition = searchState.highPosition;
            long nextPosition = searchState.nextPosition;
            if (highPosition - lowPosition <= this.minSearchRange) {
                this.searchState = null;
                this.timestampSeeker.reset();
                return seekToPosition(extractorInput, lowPosition, positionHolder);
            }
            // Distance from the current read position to the estimate; only a forward gap of at
            // most 262144 bytes (256 KiB) is skipped in place.
            long bytesToSkip = nextPosition - extractorInput.getPosition();
            // Too far away (or behind): seek instead of skipping
            if (bytesToSkip < 0 || bytesToSkip > 262144L) {
                return seekToPosition(extractorInput, nextPosition, positionHolder);
            }
            extractorInput.skipFully((int) bytesToSkip);
            // Peeking must restart at the new position before the seeker inspects bytes.
            extractorInput.resetPeekPosition();
            WindowCounter result = this.timestampSeeker.search(extractorInput, searchState.seekPosition);
            int type = result.streamId;
            long resultTimestamp = result.total;
            long resultPosition = result.acknowledged;
            // -3 ends the search at the estimate, -2 raises the low bound to the result, -1 lowers
            // the high bound to it, and 0 accepts the result position.
            if (type != -3) {
                if (type != -2) {
                    if (type != -1) {
                        if (type == 0) {
                            long bytesToResult = resultPosition - extractorInput.getPosition();
                            // A close forward result is skipped to here, so seekToPosition below
                            // then returns 0 and no seek is needed.
                            if (bytesToResult >= 0 && bytesToResult <= 262144L) {
                                extractorInput.skipFully((int) bytesToResult);
                            }
                            this.searchState = null;
                            this.timestampSeeker.reset();
                            return seekToPosition(extractorInput, resultPosition, positionHolder);
                        }
                        Logger4.fail("Invalid case");
                        return 0;
                    }
                    searchState.seekTimestampHigh = resultTimestamp;
                    searchState.highPosition = resultPosition;
                    // Re-estimates inside the narrowed window, then loops to read again at the new
                    // estimate without returning.
                    searchState.nextPosition = SearchState.computeNextPosition(searchState.seekPosition, searchState.lowTimestamp, searchState.seekTimestampHigh, searchState.lowPosition, searchState.highPosition, searchState.offset);
                    continue;
                }
                searchState.lowTimestamp = resultTimestamp;
                searchState.lowPosition = resultPosition;
                searchState.nextPosition = SearchState.computeNextPosition(searchState.seekPosition, searchState.lowTimestamp, searchState.seekTimestampHigh, searchState.lowPosition, searchState.highPosition, searchState.offset);
            } else {
                this.searchState = null;
                this.timestampSeeker.reset();
                return seekToPosition(extractorInput, nextPosition, positionHolder);
            }
        }
    }

    public final void startSeek(long timestamp) {
        SearchState searchState = this.searchState;
        // A repeat call for the same target keeps the bounds already narrowed.
        if (searchState == null || searchState.targetTimestamp != timestamp) {
            SeekMapBase seekMapBase = this.seekMap;
            this.searchState = new SearchState(timestamp, seekMapBase.source.getSeekPosition(timestamp), seekMapBase.startTimestamp, seekMapBase.endTimestamp, seekMapBase.dataStartPosition, seekMapBase.dataEndPosition);
        }
    }
}
