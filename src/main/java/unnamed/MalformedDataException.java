package unnamed;

import java.io.IOException;

/**
 * IOException that also records whether the content itself was malformed and a data type code.
 * Each factory fixes both values.
 */
public class MalformedDataException extends IOException {

    /** Whether the content itself is malformed. */
    public final boolean contentIsMalformed;
    /** The type of the data being read. */
    public final int dataType;

    public MalformedDataException(
            String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
        this.dataType = dataType;
    }

    /**
     * Creates an instance for malformed content of data type 1, caused by the given runtime
     * exception.
     */
    public static MalformedDataException fromRuntimeException(
            RuntimeException cause, String message) {
        return new MalformedDataException(message, cause, true, 1);
    }

    /**
     * Creates an instance for malformed content of data type 4.
     */
    public static MalformedDataException createMalformed(String message) {
        return new MalformedDataException(message, null, true, 4);
    }


    /**
     * Creates an instance for data type 1 where the content itself is not malformed.
     */
    public static MalformedDataException createInvalid(String message) {
        return new MalformedDataException(message, null, false, 1);
    }

    /** Returns a human-readable representation of the error */
    @Override
    public String getMessage() {
        String message = super.getMessage();
        // A null message adds no prefix. Otherwise the message and one space come before the field
        // list.
        StringBuilder builder = new StringBuilder(message != null ? message.concat(" ") : "")
                .append("{contentIsMalformed=").append(contentIsMalformed).append(", dataType=");
        return builder.append(dataType).append("}").toString();
    }
}
