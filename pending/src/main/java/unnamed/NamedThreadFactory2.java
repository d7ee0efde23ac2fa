/*
 * Creates threads from the default factory in one of two naming modes, fixed by which constructor
 * was used. The String constructor gives every thread the same name and wraps each task in a
 * PriorityRunnable. The other constructor numbers its threads from an AtomicInteger held in
 * nameRef.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory2 implements ThreadFactory {

	public final int mode;
	
	public final ThreadFactory delegate;
	
	public final Serializable nameRef;

	public NamedThreadFactory2(BillingState billingManager) {
		this.mode = 1;
		this.delegate = Executors.defaultThreadFactory();
		this.nameRef = new AtomicInteger(1);
	}

	public NamedThreadFactory2(String name) {
		this.mode = 0;
		this.delegate = Executors.defaultThreadFactory();
		this.nameRef = name;
	}

	@Override
	public final Thread newThread(Runnable runnable) {
		
		switch (mode) {

			case 0: {
				Thread newThread = delegate.newThread(new PriorityRunnable(runnable, 3));
				newThread.setName((String) nameRef);
				return newThread;
			}

			default: {
				AtomicInteger nameRef = (AtomicInteger) this.nameRef;
				Thread newThread = delegate.newThread(runnable);
				// The counter starts at 1, so suffixes run 1, 2, 3 in creation order, and the
				// atomic increment keeps names distinct when threads are created concurrently.
				newThread.setName("PlayBillingLibrary-" + nameRef.getAndIncrement());
				return newThread;
			}
		}	
	}
}
