package unnamed;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

/**
 * Switching provider over one source object, which is a module or another provider depending on
 * kind.
 */
public final class ProviderHolder implements Provider {
    public final int kind;
    public final Object source;

    public ProviderHolder(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 1:
                return ApplicationContextModule_ProvideContextFactory.provideContext((ApplicationContextModule) this.source);
            case 3:
                return new HeaderInterceptor((Dispatcher2) ((Provider) this.source).get());
            case 6:
                return new HeaderInterceptor((AuthStore) ((Provider) this.source).get());
            default:
                throw new IllegalStateException(String.valueOf(this.kind));
        }
    }
}
