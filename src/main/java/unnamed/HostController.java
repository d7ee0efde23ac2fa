package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds no behavior of its own beyond GeneratedMessageLite.Builder.
 */
public final class HostController extends GeneratedMessageLite.Builder {
    public HostController(GeneratedMessageLite controllerHost) {
        super(controllerHost);
    }
}
