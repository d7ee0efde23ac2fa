/*
 * A source factory that builds a ResolverSource for every request, passing itself so the source
 * can reach the public content resolver and enabled flag.
 */
package unnamed;

import android.content.ContentResolver;

public final class ResolverDataSourceFactory implements SourceFactory {
    public final int kind;
    public final boolean enabled;
    public final ContentResolver contentResolver;

    public ResolverDataSourceFactory(ContentResolver contentResolver, boolean enabled, int kind) {
        this.kind = kind;
        this.contentResolver = contentResolver;
        this.enabled = enabled;
    }

    @Override
    public final Source createDataSource(SourceContext context) {
        // All three branches build the same source, so kind does not change the result.
        switch (this.kind) {
            case 0:
                return new ResolverSource(this);
            case 1:
                return new ResolverSource(this);
            default:
                return new ResolverSource(this);
        }
    }
}
