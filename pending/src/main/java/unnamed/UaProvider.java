/*
 * A singleton whose get returns its LazyProvider delegate's instance field, cast to UserAgent; the
 * delegate wraps a UserAgent built when the singleton is created.
 */
package unnamed;

public final class UaProvider implements hb4 {
    public static final UaProvider INSTANCE = new UaProvider();
    public final LazyProvider delegate = new LazyProvider(new UserAgent());

    @Override
    public final Object get() {
        return (UserAgent) this.delegate.instance;
    }
}
