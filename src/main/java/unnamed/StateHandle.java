package unnamed;

/** The content state of a details-screen tab (TabInfo.state): loaded, loading or failed. */
public interface StateHandle {
}
