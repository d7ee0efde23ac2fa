/*
 * Reads a versioned record from a protobuf stream and pairs its two parsed parts in an immutable
 * holder. The stream holds a version int, then one more int that is read and dropped, then a
 * length-delimited ProtoRecord, then a compressed ProtoFlags payload that is inflated and parsed.
 * The streamed flag decides the flags path: inflate straight from the input under a pushed limit,
 * or read the whole compressed blob at once and set it as the inflater's input. The Inflater comes
 * from a QueryResult, is reset after each parse attempt, and the QueryResult is closed on both
 * success and failure.
 */
package unnamed;

import java.io.IOException;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;

public final class CompressedFlagsBlob {
    /**
     * Pairs ProtoFlags.DEFAULT with the default ProtoRecord instance, so no parsing is needed to
     * get a blank value.
     */
    public static final CompressedFlagsBlob EMPTY = new CompressedFlagsBlob(ProtoFlags.DEFAULT, ProtoRecord.getDefaultInstance());
    public final ProtoFlags flags;
    public final ProtoRecord registry;

    public CompressedFlagsBlob(ProtoFlags protoFlags, ProtoRecord protoRecord) {
        // A null flags argument throws NullPointerException here; the record argument is not
        // checked.
        protoFlags.getClass();
        this.flags = protoFlags;
        this.registry = protoRecord;
    }

    public static CompressedFlagsBlob parseFrom(CodedInputStream protoInput, boolean streamed) throws IOException {
        ProtoFlags parseFlags;
        int version = protoInput.readInt();
        // Any version up to 1, including zero and negative values, takes this path; anything
        // higher is rejected in the else branch.
        if (version <= 1) {
            protoInput.readInt();
            // The record is length-prefixed, so pushing a limit keeps ProtoRecord.parseFrom from
            // reading past it, and popLimit restores the outer limit afterwards.
            int limit = protoInput.pushLimit(protoInput.readLength());
            ProtoExtensionRegistry registryInstance = ProtoExtensionRegistry.INSTANCE;
            int supportMode = ProtoSupport.MODE;
            ProtoRecord record = ProtoRecord.parseFrom(protoInput, ProtoExtensionRegistry.EMPTY);
            protoInput.popLimit(limit);
            QueryResult queryResult = new QueryResult();
            Inflater inflater = (Inflater) queryResult.inflater;
            try {
                if (streamed) {
                    int blobLimit = protoInput.pushLimit(protoInput.readLength());
                    int remaining = protoInput.bytesUntilLimit();
                    // bytesUntilLimit gives -1 when no limit is active, which falls back to 4096;
                    // otherwise the buffer is capped at the blob length, so a 300-byte blob gets a
                    // 300-byte buffer and a 10000-byte blob gets 4096.
                    int bufferSize = remaining < 0 ? 4096 : Math.min(remaining, 4096);
                    try {
                        ResultInputStream resultInputStream = new ResultInputStream(queryResult, protoInput);
                        parseFlags = ProtoFlags.parseFlags(CodedInputStream.newInstance(new InflaterInputStream(resultInputStream, inflater, bufferSize), 4096));
                    } finally {
                        // Resetting in finally leaves the Inflater ready for reuse whether or not
                        // parsing threw.
                        inflater.reset();
                    }
                    // The flags parse must consume the whole compressed blob; any bytes left under
                    // the limit are treated as trailing data and rejected.
                    if (protoInput.bytesUntilLimit() != 0) {
                        throw new InvalidProtocolBufferException("Unexpected bytes remaining after FlagsBlob parsing.");
                    }
                    protoInput.popLimit(blobLimit);
                } else {
                    inflater.setInput(protoInput.readBytes());
                    try {
                        parseFlags = ProtoFlags.parseFlags(CodedInputStream.newInstance(new ResultInputStream(queryResult, 2), 4096));
                    } finally {
                        inflater.reset();
                    }
                }
            } catch (Throwable error) {
                // A failure while closing is attached as suppressed, so the original error is the
                // one rethrown.
                try {
                    queryResult.close();
                } catch (Throwable closeError) {
                    error.addSuppressed(closeError);
                }
                throw error;
            }
            // Closing here, after the try, means the QueryResult is closed once on the success
            // path and once in the catch on failure.
            queryResult.close();
            return new CompressedFlagsBlob(parseFlags, record);
        } else {
            // The message carries the rejected version, so version 2 produces "Unsupported
            // version: 2. Current version is: 1".
            StringBuilder sb = new StringBuilder(44);
            sb.append("Unsupported version: ");
            sb.append(version);
            sb.append(". Current version is: 1");
            throw new InvalidProtocolBufferException(sb.toString());
        }
    }
}
