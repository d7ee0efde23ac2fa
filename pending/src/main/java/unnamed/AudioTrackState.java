/*
 * Holds one audio track's format, sample queue, buffer pool, the buffer in use and a running
 * sample count.
 */
package unnamed;

public final class AudioTrackState {
    public final cl4 bufferPool;
    public final vk4 format;
    public w71 currentBuffer;
    public int sampleCount;
    public final dl4 sampleQueue;
    public final mn4 trueHdHelper;

    public AudioTrackState(vk4 format, dl4 sampleQueue, cl4 bufferPool) {
        this.format = format;
        this.sampleQueue = sampleQueue;
        this.bufferPool = bufferPool;
        // A helper is created only when format.g.o equals "audio/true-hd"; for any other format
        // this field is null.
        this.trueHdHelper = "audio/true-hd".equals(format.g.o) ? new mn4() : null;
    }
}
