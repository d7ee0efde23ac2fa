/*
 * Supplies objects on demand according to an integer fixed at construction. Id 0 fills a cc
 * builder's empty slots with defaults and builds an fq5 from them. Id 1 builds an xo5 repository
 * from the context and static collaborators, then wraps it in pr5. Any other id delegates to
 * yp5.x. The id 0 path nests a provider with id 1 inside Dagger's DoubleCheck, so that repository
 * is built once on first get and then reused.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;
import dagger.internal.DoubleCheck;

public final class ContextProvider implements hb4 {
    public final int id;
    public final Context context;

    public ContextProvider(Context context, int id) {
        this.id = id;
        this.context = context;
    }

    @Override
    public final Object get() {
        // Each call builds a new object and nothing is cached here; caching happens only where a
        // caller wraps this provider in DoubleCheck.
        int id = this.id;
        Context context = this.context;
        switch (id) {
            case 0:
                Object initMarker = fq5.j;
                cc builder = new cc(14, false);
                builder.s = context;
                context.getClass();
                // Each slot is filled only while it is still null, so a value already on the
                // builder is kept.
                if (((hb4) builder.t) == null) {
                    builder.t = fq5.m;
                }
                if (((hb4) builder.u) == null) {
                    context = (Context) builder.s;
                    builder.u = DoubleCheck.provider(new ContextProvider(context, 1));
                }
                if (((bq5) builder.v) == null) {
                    builder.v = new bq5(builder, 1);
                }
                if (((hb4) builder.w) == null) {
                    context = (Context) builder.s;
                    // The list gets two entries in this order, an sv5 wrapping an ls2 over the
                    // context and then an xv5, and jq5 receives it behind a memoizing provider.
                    ArrayList arrayList = new ArrayList();
                    ls2 holder = new ls2(context, 1);
                    sv5 wrapper = new sv5(holder);
                    new ConcurrentHashMap();
                    Collections.addAll(arrayList, wrapper, new xv5());
                    builder.w = DoubleCheck.provider(new jq5(0, arrayList));
                }
                if (((bq5) builder.x) == null) {
                    builder.x = new bq5(builder, 0);
                }
                return new fq5(
                        (Context) builder.s,
                        (hb4) builder.t,
                        (hb4) builder.u,
                        (bq5) builder.v,
                        (hb4) builder.w,
                        (bq5) builder.x);
            case 1:
                Object initMarker2 = fq5.j;
                ja source = ka.a;
                ke1 config = ke1.c;
                bg2 dispatcher = io5.a;
                xo5 repository =
                        new xo5(context, dispatcher, source, config);
                return new pr5(repository);
            default:
                Object initMarker3 = tq5.a;
                return yp5.x(context);
        }
    }
}
