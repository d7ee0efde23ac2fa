package unnamed;

import kotlinx.serialization.json.Json;

public final class ResolvedSource extends Json {

	/**
	 * Both arguments go straight to Json, and this class adds no state of its own.
	 */
	public ResolvedSource(fy1 unifiedInstance, rx0 outcomeFactory) {
		super(unifiedInstance, outcomeFactory);
	}
}
