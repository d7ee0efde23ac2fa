/*
 * Wraps a CodedInputStream so a message parser can loop over fields: call nextField for each one,
 * check its wire type, then read the value. requireWireType checks the tag that nextField stored.
 */
package unnamed

import com.google.protobuf.ByteString
import com.google.protobuf.CodedInputStream
import com.google.protobuf.InvalidProtocolBufferException

/** Reads a message's fields one tag at a time from [input]. */
class ProtoReader(@JvmField val input: CodedInputStream) {
    /** The last tag read; 0 at the end of input. */
    var tag: Int = 0
        private set

    /** Reads the next tag and returns its field number, or Int.MAX_VALUE at the end of input. */
    fun nextField(): Int {
        tag = input.readTag()
        // The low three bits of a tag are the wire type and the rest are the field number: tag 18
        // gives field 2 with wire type 2. Int.MAX_VALUE lies above the protobuf field number
        // range, so it can only mean the end of input.
        return if (tag == 0) Int.MAX_VALUE else tag ushr 3
    }

    fun requireWireType(wireType: Int) {
        // Compares against the last tag read, so nextField must run before this check.
        if ((tag and 7) != wireType) {
            throw InvalidProtocolBufferException.InvalidWireTypeException("Protocol message tag had invalid wire type.")
        }
    }

    fun readBytes(): ByteString {
        // Wire type 2 is length-delimited. A field sent as a varint or fixed-width value throws
        // InvalidWireTypeException instead of being misread.
        requireWireType(2)
        return input.readBytes()
    }
}
