/*
 * Holds the per-track state of an H.264 stream reader: the sink samples are written to, two
 * SparseArray tables, a scratch buffer with a bit reader over it, and two slice headers plus
 * timing and flag fields. The constructor only sets up this state and parses nothing.
 */
package unnamed;

import android.util.SparseArray;

public final class AvcStreamReader {

	public final SampleSink trackSink;
	public final boolean ignoreSei;
	public final boolean hasPrefix;
	public final SparseArray spsArray;
	public final SparseArray ppsArray;
	public final BitReader bitReader;

	public int nalLength;
	public byte[] scratchBuffer;
	public SliceHeader currentSlice;
	public SliceHeader previousSlice;
	public boolean seenIdr;
	public boolean sliceStarted;
	public long timestamp;
	public boolean isSync;
	public int sequenceNumber;
	public long lastTimeUs;
	public long durationUs;
	public long timeUs;
	public boolean hasHeader;

	public AvcStreamReader(SampleSink trackSink, boolean ignoreSei, boolean hasPrefix) {
		this.trackSink = trackSink;
		this.ignoreSei = ignoreSei;
		this.hasPrefix = hasPrefix;
		spsArray = new SparseArray();
		ppsArray = new SparseArray();
		currentSlice = new SliceHeader();
		previousSlice = new SliceHeader();
		scratchBuffer = new byte[128];
		bitReader = new BitReader(scratchBuffer, 0, 0);
		sliceStarted = false;
		seenIdr = false;
		// previousSlice starts marked not valid and not IDR, so nothing carries over from a fresh
		// SliceHeader.
		previousSlice.valid = false;
		previousSlice.idr = false;
	}

}
