/*
 * A Glide ResourceDecoder that decodes images through android.graphics.ImageDecoder, handing the
 * work to BitmapImageDecoderResourceDecoder. Mode 0 takes a ByteBuffer. Any other mode takes an
 * InputStream, which ByteBufferUtil reads fully into a ByteBuffer first. handles() accepts every
 * source, so the data given must already match the mode.
 */
package unnamed;

import android.graphics.ImageDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapImageDecoderResourceDecoder;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class BitmapImageDecoder implements ResourceDecoder {
  public final int mode;
  public final BitmapImageDecoderResourceDecoder delegate;

  public BitmapImageDecoder(int mode) {
    this.mode = mode;
    switch (mode) {
      case 1:
        delegate = new BitmapImageDecoderResourceDecoder();
        break;
      default:
        delegate = new BitmapImageDecoderResourceDecoder();
    }
  }

  @Override public final boolean handles(Object source, Options options) {
    return true;
  }

  @Override public final Resource decode(Object obj, int width, int height, Options options) throws IOException {
    switch (this.mode) {
      case 0:
        // A source of the wrong type for the mode fails here with ClassCastException.
        ImageDecoder.Source createSource = ImageDecoder.createSource((ByteBuffer) obj);
        BitmapImageDecoderResourceDecoder decoder = this.delegate;
        return decoder.decode(createSource, width, height, options);
      default:
        ImageDecoder.Source createSource2 = ImageDecoder.createSource(ByteBufferUtil.fromStream((InputStream) obj));
        BitmapImageDecoderResourceDecoder decoder2 = this.delegate;
        return decoder2.decode(createSource2, width, height, options);
    }
  }
}
