package unnamed;

import android.graphics.ImageDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Mode 0 expects a ByteBuffer. Any other mode expects an InputStream, which is read fully into a
 * buffer first. handles always returns true, so a source of the wrong type fails at the cast in
 * decode.
 */
public final class BitmapImageDecoder implements SourceDecoder {
  public final int mode;
  public final BitmapSourceDecoder delegate;

  public BitmapImageDecoder(int mode) {
    this.mode = mode;
    switch (mode) {
      case 1:
        delegate = new BitmapSourceDecoder();
        break;
      default:
        delegate = new BitmapSourceDecoder();
    }
  }

  @Override public final boolean handles(Object source, DecodeOptions options) {
    return true;
  }

  @Override public final bj3 decode(Object obj, int width, int height, DecodeOptions options) throws IOException {
    switch (this.mode) {
      case 0:
        ImageDecoder.Source createSource = ImageDecoder.createSource((ByteBuffer) obj);
        BitmapSourceDecoder decoder = this.delegate;
        return decoder.decode(createSource, width, height, options);
      default:
        ImageDecoder.Source createSource2 = ImageDecoder.createSource(StreamBuffers.toByteBuffer((InputStream) obj));
        BitmapSourceDecoder decoder2 = this.delegate;
        return decoder2.decode(createSource2, width, height, options);
    }
  }
}
