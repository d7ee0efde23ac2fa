/*
 * The twelve constants are the only instances, since the constructor is private. Each one's get()
 * switches on its kind and builds a new value on every call, leaving single creation to the
 * component's DoubleCheck. Kinds 5 to 7 have no value and always throw, and kind 10 throws if the
 * platform lacks the cipher.
 */
package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryPurchasesParams;

import dagger.internal.Provider;
import java.net.CookieManager;
import java.security.GeneralSecurityException;
import javax.crypto.Cipher;
import java.net.CookiePolicy;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.json.Json;
import okhttp3.OkHttpClient;

/**
 * The application component's bindings that need no other binding (module factories without
 * arguments); kind picks the value. The component stores each behind DoubleCheck, so each value is
 * built once. Where nothing shows a binding's value, get() throws naming the binding.
 */
public final class ModuleProviders implements Provider {
    /** The Json the API converters, services and workers decode with. */
    public static final ModuleProviders JSON = new ModuleProviders(0);
    /** The base OkHttpClient; the network bindings derive their clients from it with newBuilder(). */
    public static final ModuleProviders HTTP_CLIENT = new ModuleProviders(1);
    /** The dispatcher billing and purchase acknowledgement run on. */
    public static final ModuleProviders IO_DISPATCHER = new ModuleProviders(2);
    /**
     * A new CacheStore on each get(); CacheStore is the type MyListViewModel reads its io
     * dispatcher from.
     */
    public static final ModuleProviders CACHE_STORE = new ModuleProviders(3);
    /** The purchase query (subscriptions) of the billing manager and the acknowledgement worker. */
    public static final ModuleProviders PURCHASE_QUERY = new ModuleProviders(4);
    /**
     * Kinds 5, 6 and 7 have no value: get() on any of them throws an IllegalStateException naming
     * the binding.
     */
    public static final ModuleProviders PIPELINE_SOURCE = new ModuleProviders(5);
    public static final ModuleProviders MAPPER = new ModuleProviders(6);
    public static final ModuleProviders VALIDATOR = new ModuleProviders(7);
    /** The channel store's task executor; nothing calls a member of it. */
    public static final ModuleProviders TASK_EXECUTOR = new ModuleProviders(8);
    /**
     * A new Repository3 on each get().
     */
    public static final ModuleProviders KEYS = new ModuleProviders(9);
    /** The channel store's download ticket cipher: an RSA instance no key is given to (none is in the code). */
    public static final ModuleProviders CIPHER = new ModuleProviders(10);
    /** The session cookie store; the API client's cookie jar (Provider5 kind 10) wraps it. */
    public static final ModuleProviders COOKIE_MANAGER = new ModuleProviders(11);

    public final int kind;

    /**
     * Private, so these twelve constants are the only kinds get() ever sees.
     */
    private ModuleProviders(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                // The library's default Json settings, the shared instance rather than a new one.
                return Json.Default;
            case 1:
                // A client with OkHttp's defaults; clients derived from it through newBuilder()
                // share its connection pool and dispatcher.
                return new OkHttpClient();
            case 2:
                return Dispatchers.getIO();
            case 3:
                return new CacheStore();
            case 4:
                // Subscriptions only, so one-time in-app products are not queried.
                return QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build();
            case 5:
                throw new IllegalStateException("pipeline source binding is not known");
            case 6:
                throw new IllegalStateException("controller mapper binding is not known");
            case 7:
                throw new IllegalStateException("controller validator binding is not known");
            case 8:
                // The channel store and the player controller only pass it along: a plain instance.
                return new TaskExecutor();
            case 9:
                return new Repository3();
            case 10:
                // The download ticket cipher (resolveMediaUri encrypts the ticket in 117-byte blocks, as
                // RSA with a 1024-bit key and PKCS#1 padding does). No key is in the code, so it stays
                // uninitialized: encrypting fails and the code's own fallback sends an empty ticket.
                try {
                    return Cipher.getInstance("RSA/ECB/PKCS1Padding");
                } catch (GeneralSecurityException e) {
                    // A platform without the RSA transformation makes get() throw, wrapping the
                    // security exception.
                    throw new IllegalStateException(e);
                }
            default:
                // Kind 11 and any other number land here; a null store gives CookieManager its own
                // in-memory cookie store.
                return new CookieManager(null, CookiePolicy.ACCEPT_ALL);
        }
    }
}
