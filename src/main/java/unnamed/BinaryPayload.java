/*
 * Immutable holder for one chunk of bytes with its sequence number and key-frame flag. The array
 * is stored as passed, without a copy.
 */
package unnamed;

public final class BinaryPayload {
    public final byte[] payload;
    public final boolean isKeyFrame;
    public final int sequence;

    public BinaryPayload(int sequence, boolean isKeyFrame, byte[] payload) {
        this.sequence = sequence;
        this.payload = payload;
        this.isKeyFrame = isKeyFrame;
    }
}
