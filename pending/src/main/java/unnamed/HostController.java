package unnamed;

/**
 * Adds no behavior of its own beyond BaseController.
 */
public final class HostController extends BaseController {
    public HostController(ControllerHost controllerHost) {
        super(controllerHost);
    }
}
