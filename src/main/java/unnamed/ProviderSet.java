/*
 * A provider that chooses what to build by kind. With kind 0, each get pulls fresh values from the
 * first, fifth and fourth sources and builds a new ApiClient from them. Any other kind throws an
 * IllegalStateException whose message is the kind.
 */
package unnamed;

import dagger.internal.Provider;
import java.net.CookieManager;
import kotlinx.serialization.json.Json;

/**
 * Switching provider over five sources. Kind 0 is the ApiClient of LoginManager (AppComponent's
 * lifecycleSet): the app's ApiService (first), the CookieManager that the ApiService's cookie jar
 * also wraps (fourth) and the Json (fifth); the IPTV service (second) and the third source are not
 * parameters of ApiClient as written, so they are not read. Other kinds are not known and throw.
 */
public final class ProviderSet implements Provider {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;
    public final Provider fifth;
    public final int kind;

    public ProviderSet(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (this.kind == 0) {
            // ApiClient takes ApiService, Json and CookieManager in that order, so the fifth
            // source is read before the fourth; a source that yields another type fails the cast
            // with ClassCastException.
            return new ApiClient((ApiService) this.first.get(), (Json) this.fifth.get(), (CookieManager) this.fourth.get());
        }
        throw new IllegalStateException(String.valueOf(this.kind));
    }
}
