/*
 * Component with no bindings of its own. Its collectBindings returns the frozen scope SpanExtras
 * given at construction, merged with its own bindings when both are non-empty. The merge walks
 * each SpanExtras and its parent chain, sizes a BindingMap to the total count and copies every key
 * and value into it. SKIP_TRACE is a shared instance built once with a random UUID, an empty scope
 * and the default base scope.
 */
package unnamed;

import java.util.Set;
import java.util.UUID;

public final class RootComponent extends ComponentBase {
    public static final RootComponent SKIP_TRACE;
    public final SpanExtras scope;

    static {
        UUID uuid;
        // The random UUID is passed both directly and through idFor, so SKIP_TRACE gets a fresh id
        // each time the class is loaded.
        SKIP_TRACE = new RootComponent("<skip trace>", uuid = UUID.randomUUID(), ComponentBase.idFor(uuid), SpanExtrasBuilder.EMPTY, Scopes.defaultScope());
    }

    @Override
    public final SpanExtras collectBindings() {
        SpanExtras bindings = getOwnBindings();
        SpanExtras scopeBindings = this.scope;
        scopeBindings.getClass();
        SpanExtras empty = SpanExtrasBuilder.EMPTY;
        // The comparison is by identity with SpanExtrasBuilder.EMPTY, not by contents, so a
        // distinct but empty SpanExtras goes down the merge path.
        if (scopeBindings != empty) {
            bindings.getClass();
            if (bindings == empty) {
                bindings = scopeBindings;
            } else {
                Set set = SetUtils.setOf(2, scopeBindings, bindings);
                if (set.isEmpty()) {
                    bindings = empty;
                } else if (set.size() == 1) {
                    bindings = (SpanExtras) set.iterator().next();
                } else {
                    // count all bindings along each parent chain
                    int total = 0;
                    for (SpanExtras extras : (Set<SpanExtras>) set) {
                        do {
                            total += extras.bindings.size;
                            extras = extras.parent;
                        } while (extras != null);
                    }
                    if (total == 0) {
                        bindings = SpanExtrasBuilder.EMPTY;
                    } else {
                        BindingMap merged = new BindingMap(total);
                        for (SpanExtras extras : (Set<SpanExtras>) set) {
                            do {
                                int index = 0;
                                while (true) {
                                    BindingMap map = extras.bindings;
                                    if (index >= map.size) {
                                        break;
                                    }
                                    Preconditions.v(merged.put((BindingKey) map.keyAt(index), map.valueAt(index)) == null, "Duplicate bindings: %s", map.keyAt(index));
                                    index++;
                                }
                                extras = extras.parent;
                            } while (extras != null);
                        }
                        bindings = new SpanExtrasBuilder(null, merged).build();
                    }
                }
            }
        }
        return bindings;
    }

    public RootComponent(String name, UUID id, String str, SpanExtras scope, ComponentScope baseScope) {
        super(name, id, str, baseScope);
        Preconditions.t(scope.frozen);
        this.scope = scope;
    }

    @Override
    public final SpanExtras getOwnBindings() {
        // Always returns EMPTY, so the merge in collectBindings takes the scope bindings directly
        // at the first check.
        return SpanExtrasBuilder.EMPTY;
    }
}
