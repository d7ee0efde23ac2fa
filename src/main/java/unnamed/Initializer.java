/*
 * Callers pass a Context to init first and read getConfig only afterwards.
 */
package unnamed;

import android.content.Context;

/**
 * Something the Application sets up once at start: it has no config until init has run.
 */
public interface Initializer {
    Object getConfig();

    void init(Context context);
}
