/*
 * A no-argument callback whose action is picked by the constructor. One form builds name-qualified
 * string descriptors for each enum entry; the other sends an HTTP/2 stream reset. kind records
 * which constructor ran, and target, number and argument are read according to it.
 */
package unnamed;

import java.io.IOException;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import okhttp3.internal.http2.ErrorCode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallableTask implements Function0 {
    public final int kind;
    public final int number;
    public final Object target;
    public final Object argument;

    public CallableTask(int number, String target, EnumDescriptor argument) {
        super();
        this.kind = 0;
        this.number = number;
        this.target = target;
        this.argument = argument;
    }

    public CallableTask(Http2Connection target, int number, ErrorCode argument) {
        this.kind = 1;
        this.target = target;
        this.number = number;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        Object result;
        int kind = this.kind;
        Object argument = this.argument;
        int number = this.number;
        Object target = this.target;
        // Kind 0 returns the descriptor array; every other kind takes the reset path and returns
        // Unit.
        switch (kind) {
            case 0: {
                // Builds one descriptor per enum entry, named "<enum name>.<entry name>".
                TypeDescriptor[] descriptors = new TypeDescriptor[number];
                int index = 0;
                while (index < number) {
                    // number must not exceed the enum's entry count, since names is indexed up to
                    // number - 1.
                    descriptors[index] = WorkDbUtils.buildKindDescriptor(new StringBuilder(((String)target)).append('.').append(((PluginGeneratedSerialDescriptor)((EnumDescriptor)argument)).names[index]).toString(), TypeTag.STRING, new TypeDescriptor[0]);
                    ++index;
                }
                result = descriptors;
                break;
            }
            default: {
                Http2Connection connection = (Http2Connection)target;
                try {
                    connection.writer.rstStream(number, ((ErrorCode)argument));
                }
                catch(IOException e) {
                    // A failed write closes the whole connection, using PROTOCOL_ERROR as both the
                    // connection code and the stream code.
                    ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                    connection.close(errorCode, errorCode, e);
                }
                result = Unit.INSTANCE;
            }
        }
        return result;
    }
}
