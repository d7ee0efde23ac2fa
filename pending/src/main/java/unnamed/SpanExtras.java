package unnamed;
import com.google.common.base.Preconditions;

/**
 * A set of extras that may be chained to a parent set and frozen.
 */
public abstract class SpanExtras {

	public static final SpanExtrasKey KEY = new SpanExtrasKey();

	public boolean frozen = false;
	public final SpanExtras parent;
	public final ny3 extras;

	public SpanExtras(SpanExtras parent, ny3 extras) {
		if (parent != null) {
			// A parent must already be frozen before a child set is built on it.
			Preconditions.checkState(parent.frozen);
		}
		this.parent = parent;
		this.extras = extras;
	}

	/**
	 * Freezes this set; an empty set with a parent is replaced by the parent.
	 */
	public final SpanExtras freeze() {
		// Callers must use the returned set. When nothing was added, freezing yields the parent
		// instead of this set.
		if(!frozen) {
			frozen = true;
			if(parent != null && extras.isEmpty()) return parent;
			else return this;
		} else {
			// Freezing a second time goes to yl.k, and the result is null if that call returns.
			yl.k("Already frozen");
			return null;
		}
	}

	public final boolean hasExtra() {
		// The lookup walks the whole parent chain.
		return extras.containsKey(KEY) || (parent != null && parent.hasExtra());
	}

	@Override
	public final String toString() {
		final StringBuilder builder = new StringBuilder("SpanExtras<");
		// This set's extras are listed first, then each ancestor's in turn.
		for(SpanExtras position = this; position != null; position = position.parent)
			for(int i = 0; i < position.extras.t; i++)
				builder.append("[").append(position.extras.j(i)).append("], ");
		return builder.append(">").toString();
	}
}
