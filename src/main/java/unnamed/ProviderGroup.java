package unnamed;

import dagger.internal.Provider;
import kotlinx.serialization.json.Json;

/**
 * Switching provider over six sources. Kind 1 is the player wrapper MainActivity observes (its
 * injected mediaPlayer); MediaPlayerController takes none of the sources. Kind 2 is the
 * ContentApiClient. The bindings of the other kinds are not known from the callers, so they throw.
 */
public final class ProviderGroup implements Provider {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;
    public final Provider fifth;
    public final Provider sixth;
    public final int kind;

    public ProviderGroup(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, Provider sixth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (this.kind == 1) {
            return new MediaPlayerController();
        }
        if (this.kind == 2) {
            // The TV API client of the channel and VOD repositories (AppComponent.contentClient).
            return new ContentApiClient((ApiService) this.first.get(), (MobileApiService) this.second.get(),
                    (CatalogApiService) this.third.get(), (HttpRequestSender) this.fourth.get(),
                    (String) this.fifth.get(), (Json) this.sixth.get());
        }
        throw new IllegalStateException(String.valueOf(this.kind));
    }
}
