package unnamed;

public final class LiteMessageSubclass extends BaseController {

  public LiteMessageSubclass(ControllerHost host) {
    super(host);
  }
}
