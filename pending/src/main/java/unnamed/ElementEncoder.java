package unnamed;

import java.io.IOException;

/**
 * Each method returns an encoder, so field writes can be chained.
 */
public interface ElementEncoder {
	ElementEncoder encodeObject(m31 fieldDescriptor, Object fieldValue) throws IOException;
	ElementEncoder encodeInt(m31 fieldDescriptor, int fieldValue) throws IOException;
	ElementEncoder encodeLong(m31 fieldDescriptor, long fieldValue) throws IOException;
}
