package unnamed;

/** A state a screen can show once its content has loaded, such as a channel with its programme guide. */
public interface LoadState {
}
