/*
 * Firebase ValueEncoder that writes a value as a String when kind is 0 and as a Boolean for any
 * other kind.
 */
package unnamed;

import java.io.IOException;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

public final class PrimitiveWriter implements ValueEncoder {
    // 0 writes a String value, anything else a Boolean value
    public final int kind;

    public PrimitiveWriter(int i) {
        this.kind = i;
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                ((ValueEncoderContext) obj2).add(str);
                return;
            default:
                Boolean bool = (Boolean) obj;
                ((ValueEncoderContext) obj2).add(bool);
                return;
        }
    }
}
