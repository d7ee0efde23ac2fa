/*
 * Abstract base that gives each chunk source its own SampleTimer and a released flag that starts
 * false. Subclasses supply a time and a result for each index.
 */
package unnamed;

public abstract class ChunkSourceBase {

	public final SampleTimer timer;

	public boolean released;

	public ChunkSourceBase() {
		timer = new SampleTimer();
		released = false;
	}

	public abstract long getTimeUs(int index);

	public abstract ChunkResult createResult(ChunkRequest request, int index);

}
