/*
 * Function that ignores its argument: each apply builds a fresh PendingLoad from the stored
 * ProcessFlags and LibraryLoader, wraps it in a LoadHandle, and sets the TaskSaver's applied flag
 * before returning that handle.
 */
package unnamed;

import java.util.function.Function;

public final class ItemMapper implements Function {
    public final ProcessFlags promiseSource;

    public final LibraryLoader libraryLoader;

    public final TaskSaver taskSaver;

    public ItemMapper(ProcessFlags source, LibraryLoader loader, TaskSaver saver) {
        promiseSource = source;
        libraryLoader = loader;
        taskSaver = saver;
    }

    @Override
    public Object apply(Object track) {
        PendingLoad load = new PendingLoad(promiseSource, libraryLoader);
        LoadHandle handle = new LoadHandle(load);

        // Set on every call, before the handle is returned; no step ever clears it.
        taskSaver.applied = true;

        return handle;
    }
}
