package unnamed;

public final class LiteMessageSubclassAlt extends BaseController {

    public LiteMessageSubclassAlt(ControllerHost host) {
        super(host);
    }
}
