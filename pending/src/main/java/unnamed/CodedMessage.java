/*
 * Final subclass that passes its int code and string unchanged to BaseCodedMessage.
 */
package unnamed;

public final class CodedMessage extends BaseCodedMessage {
    public CodedMessage(int i, String str) {
        super(i, str);
    }
}
