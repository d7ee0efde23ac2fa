package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

public final class InvalidParamException extends Exception {
    public InvalidParamException(String message, ImmutableList layoutResult) {
        super(message);
        // layoutResult goes to Preconditions.checkNotNull. The exception keeps only the message.
        Preconditions.checkNotNull(layoutResult);
    }
}
