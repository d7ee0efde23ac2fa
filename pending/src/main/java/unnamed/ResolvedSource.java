package unnamed;

public final class ResolvedSource extends yx1 {

	/**
	 * Both arguments go straight to yx1, and this class adds no state of its own.
	 */
	public ResolvedSource(fy1 unifiedInstance, rx0 outcomeFactory) {
		super(unifiedInstance, outcomeFactory);
	}
}
