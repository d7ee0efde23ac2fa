/*
 * Thread factory that gives every thread it creates the same stored name, with no counter or
 * suffix added.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String name;

    public NamedThreadFactory(String str) {
        this.name = str;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread;
        thread = new Thread(runnable, this.name);
        return thread;
    }
}
