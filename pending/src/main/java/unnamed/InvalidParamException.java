package unnamed;

public final class InvalidParamException extends Exception {
    public InvalidParamException(String message, LayoutResult layoutResult) {
        super(message);
        // layoutResult goes to ListFactory.check. The exception keeps only the message.
        ListFactory.check(layoutResult);
    }
}
