/*
 * Builds a client session around the application context and a checked config. It adds a
 * dispatcher created with 15, two empty bundles, and three list fields that all start as the same
 * empty list. instanceRef is a static slot shared by all sessions and starts null.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;
import com.google.common.collect.ImmutableList;

public final class ClientSession {

	public static final AtomicReference instanceRef = new AtomicReference<>(null);

	public final ClientConfig config;
	public final Context context;

	public final ReferrerDispatcher cache;
	public final Bundle extras;
	public final Bundle savedExtras;
	public final ImmutableList sentinel;
	public final ImmutableList lastValue;
	public final ImmutableList currentValue;

	public boolean connected;
	public PendingIntent pendingIntent;
	public Listener listener;

	public ClientSession(Context context, ClientConfig config) {
		ReferrerDispatcher dispatcher = new ReferrerDispatcher(15);
		Context applicationContext = context.getApplicationContext();
		// getClass() throws NullPointerException when the application context is null, so a bad
		// context fails before any field is set.
		applicationContext.getClass();
		this.context = applicationContext;
		// A null config fails here the same way, before isValid is called.
		config.getClass();
		this.config = config;
		// checkArgument rejects a config whose isValid returns false.
		Checks.checkArgument(config.isValid());
		this.cache = dispatcher;
		extras = new Bundle();
		savedExtras = new Bundle();
		ItemCollection empty = ItemDefaults.EMPTY;
		sentinel = ImmutableList.of();
		lastValue = sentinel;
		currentValue = lastValue;
	}

}
