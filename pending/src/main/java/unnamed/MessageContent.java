/*
 * Serializable value holding an optional text and an optional code, with equality, hashing and
 * toString all based on those two fields.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class MessageContent {
    public String text;
    public Integer code;
    public static final Companion Companion;

    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("MessageContent(text=");
        sb.append(text);
        sb.append(", code=");
        // A missing field prints as null, for example MessageContent(text=null, code=7).
        sb.append(code);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // A null field counts as 0; for example, text null and code 5 give 0 * 31 + 5 = 5.
        int n = 0;
        final String text = this.text;
        int hashCode;
        if (text == null) {
            hashCode = 0;
        } else {
            hashCode = text.hashCode();
        }
        final int n2 = hashCode * 31;
        final Integer code = this.code;
        if (code != null) {
            n = code.hashCode();
        }
        return n2 + n;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test also rejects null.
        if (!(o instanceof MessageContent)) {
            return false;
        }
        final MessageContent messageContent = (MessageContent)o;
        // areEqual treats two nulls as equal, so two empty contents are equal.
        return Intrinsics.areEqual(text, messageContent.text) && Intrinsics.areEqual(code, messageContent.code);
    }

    static {
        Companion = new Companion();
    }
}
