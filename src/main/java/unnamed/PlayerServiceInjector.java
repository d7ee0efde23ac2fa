package unnamed;

/** The injector side of the player service's component: PlayerService reads its bindings through it. */
public interface PlayerServiceInjector {
}
