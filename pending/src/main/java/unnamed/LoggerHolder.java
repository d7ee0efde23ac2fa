/*
 * Builds the single static LOGGER when the class initializes. If DeferredBackend.configRef already
 * holds a configuration, a ConfiguredBackend is made from it directly. Otherwise a DeferredBackend
 * is created, given a delegate chosen by the DeferredBackend mode flags, and queued in
 * PendingBackends.queue. If a configuration has appeared by then, every queued backend gets a
 * configured delegate and flushPending runs.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

public abstract class LoggerHolder {
	public static final LoggerFacade LOGGER;

	static {
		Object facadeDefault = LoggerFacade.defaultValue;
		AtomicReference configRef = DeferredBackend.configRef;
		Object config = configRef.get();
		String name = "Phlogger";
		LogBackend backend;
		if (config == null) {
			// Nested class names use '$'; they are reported with dots instead
			for (int i = 7; i >= 0; i--) {
				char charAt = "Phlogger".charAt(i);
				if (charAt == '$') {
					name = "Phlogger".replace('$', '.');
					break;
				}
				if (charAt == '.') {
					break;
				}
			}
			DeferredBackend deferred = new DeferredBackend(name);
			backend = deferred;
			// simpleMode or simpleFallback gives a SimpleBackend; otherwise silentMode gives a
			// default-config backend at Level.OFF, and without silentMode the delegate stays null.
			if (!DeferredBackend.simpleMode && !DeferredBackend.simpleFallback) {
				if (DeferredBackend.silentMode) {
					BackendConfig defaults = ConfiguredBackend.DEFAULT_CONFIG;
					Set filters = defaults.filters;
					LogSink sink = defaults.sink;
					Level level = Level.OFF;
					deferred.delegate = new ConfiguredBackend(name, level, filters, sink);
				} else {
					deferred.delegate = null;
				}
			} else {
				deferred.delegate = new SimpleBackend(name);
			}
			ConcurrentLinkedQueue pending = PendingBackends.queue;
			// Queuing before configRef is read a second time means that a configuration set after
			// the first read still reaches this backend through the loop below.
			pending.offer(backend);
			// A configuration arrived meanwhile: attach it to every queued backend
			if (configRef.get() != null) {
				while (true) {
					DeferredBackend queued = (DeferredBackend) pending.poll();
					if (queued == null) {
						break;
					}
					// configRef is read again on each pass, so every queued backend gets the
					// latest configuration.
					BackendConfig current = (BackendConfig) configRef.get();
					String queuedName = (String) queued.name;
					Level level = current.level;
					Set filters = current.filters;
					LogSink sink = current.sink;
					queued.delegate = new ConfiguredBackend(queuedName, level, filters, sink);
				}
				DeferredBackend.flushPending();
			}
		} else {
			BackendConfig current = (BackendConfig) configRef.get();
			Level level = current.level;
			Set filters = current.filters;
			LogSink sink = current.sink;
			backend = new ConfiguredBackend("Phlogger", level, filters, sink);
		}
		LOGGER = new LoggerFacade(2, backend);
	}
}
