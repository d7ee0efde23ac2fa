package unnamed;

public final class ProxyController extends BaseController {
    public ProxyController(ControllerHost host) {
        super(host);
    }

    public final void setSpeed(int speed) {
        // Checked before every setting is forwarded to the player.
        ensureActive();
        ((Player)player).setSpeed(speed);
    }

    public final void setVolume(int volume) {
        ensureActive();
        ((Player)player).setVolume(volume);
    }
}
