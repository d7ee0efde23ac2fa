/*
 * Issues queries as pending tasks through its API client base class. queryByName puts an
 * IndexedCall tagged 3 and carrying the label suffix into a task call builder, then passes the
 * built call to doCall with mode 0.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

public final class ContentRepository extends ApiClientBase {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        Pair.create(new IndexedProvider(28), ApiHelpers.wrap(null));
    }

    public final PendingTask queryByName(final String labelSuffix) {
        final TaskCallBuilder builder = TaskCallBuilder.builder();
        builder.executor = new IndexedCall(3, labelSuffix);
        // The first argument, 0, selects the call mode in the base class; the builder supplies
        // only the executor.
        return this.doCall(0, builder.build());
    }

    public ContentRepository(Context context, ApiDescriptor descriptor, ApiOptions options, ApiSettings settings) {
        super(context, descriptor, options, settings);
    }
}
