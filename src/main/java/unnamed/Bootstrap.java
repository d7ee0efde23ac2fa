/*
 * A process-wide singleton that keeps the first Context passed to init, preferring its application
 * context. getConfig returns null until init has run.
 */
package unnamed;

import android.content.Context;

/**
 * The app's start-up state, set up once by the Application before its component is built: init
 * keeps the application context the app started with, and later calls find it as the config.
 */
public final class Bootstrap implements Initializer {
    public static final Bootstrap INSTANCE = new Bootstrap();

    private volatile Context config;

    private Bootstrap() {
    }

    @Override
    public Object getConfig() {
        return config;
    }

    @Override
    public synchronized void init(Context context) {
        // Later init calls are ignored, so the first context wins. The volatile field lets
        // getConfig, which is not synchronized, see the value once it is set.
        if (config == null) {
            config = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }
}
