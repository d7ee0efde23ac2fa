/*
 * Contract for reading facts from an image header: its format type, whether it has alpha, and its
 * orientation. Each query comes in a ByteBuffer form and an InputStream form, and the alpha
 * queries may throw DecodeException.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageHeaderReader {
    ImageHeaderParser$ImageType getTypeFromBuffer(final ByteBuffer p0);

    ImageHeaderParser$ImageType getTypeFromStream(final InputStream p0);

    boolean hasAlphaFromBuffer(final ByteBuffer p0, final DecodeOptions p1) throws DecodeException;

    boolean hasAlphaFromStream(final InputStream p0, final DecodeOptions p1) throws DecodeException;

    int getOrientationFromBuffer(final ByteBuffer p0, final DecodeOptions p1);

    int getOrientationFromStream(final InputStream p0, final DecodeOptions p1);
}
