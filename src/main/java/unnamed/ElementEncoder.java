/*
 * Declares an encoder that writes single values under a field descriptor; each method returns an
 * ElementEncoder, allowing calls to be chained.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;

public interface ElementEncoder {
	ElementEncoder encodeObject(FieldDescriptor fieldDescriptor, Object fieldValue) throws IOException;
	ElementEncoder encodeInt(FieldDescriptor fieldDescriptor, int fieldValue) throws IOException;
	ElementEncoder encodeLong(FieldDescriptor fieldDescriptor, long fieldValue) throws IOException;
}
