// Stand-in for Google Play's billing service under Robolectric: connects, sells nothing and finds no purchase unless a test sets one.
// (In the library's package, because product details are built through a package-private constructor.)
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;

/**
 * On a device the billing client talks to the Play Store; here this Robolectric shadow of
 * {@code BillingClient.Builder} (registered in robolectric.properties) builds a client that answers
 * in its place: the connection succeeds, product details exist only for the products a test added,
 * the user holds no purchase, and a purchase flow ends cancelled by the user. Only a purchase a test
 * sets with {@link #setPurchase} exists: Play then tells the connected clients' listeners about it
 * (as it does for a purchase completed while the app runs), a purchase flow ends with it, purchase
 * queries list it, and acknowledging it is recorded ({@link #isAcknowledged}).
 */
@Implements(BillingClient.Builder.class)
public class PlayBillingStandIn {
    private static final Map<String, String> products = new LinkedHashMap<>();
    private static final Map<String, JSONObject> purchases = new LinkedHashMap<>();
    private static final Set<String> acknowledged = new LinkedHashSet<>();
    private static final List<Client> connected = new ArrayList<>();

    @RealObject
    private BillingClient.Builder builder;
    private PurchasesUpdatedListener listener;

    @Implementation
    protected BillingClient.Builder setListener(PurchasesUpdatedListener listener) {
        this.listener = listener;
        return builder;
    }

    @Implementation
    protected BillingClient build() {
        return new Client(listener);
    }

    /** Adds a product the store sells, as Play's product details JSON (productId, type, title, offers...). */
    public static synchronized void addProduct(String detailsJson) throws JSONException {
        products.put(new JSONObject(detailsJson).getString("productId"), detailsJson);
    }

    /** The user buys a subscription in the store: connected clients hear of it, later queries list it. */
    public static void setPurchase(String productId, String orderId, String token) throws JSONException {
        List<Client> clients;
        synchronized (PlayBillingStandIn.class) {
            JSONObject json = new JSONObject()
                    .put("orderId", orderId)
                    .put("packageName", "")
                    .put("productIds", new JSONArray().put(productId))
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("purchaseToken", token)
                    .put("autoRenewing", true);
            purchases.put(token, json);
            clients = new ArrayList<>(connected);
        }
        for (Client client : clients) client.deliver(BillingClient.BillingResponseCode.OK);
    }

    public static synchronized boolean isAcknowledged(String token) {
        return acknowledged.contains(token);
    }

    private static synchronized List<Purchase> currentPurchases() {
        List<Purchase> out = new ArrayList<>();
        try {
            for (JSONObject json : purchases.values()) {
                JSONObject copy = new JSONObject(json.toString());
                copy.put("acknowledged", acknowledged.contains(json.getString("purchaseToken")));
                // The purchase carries an empty signature and an empty packageName, whereas Play
                // signs the purchase data and names the app.
                out.add(new Purchase(copy.toString(), ""));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage("").build();
    }

    @Resetter
    public static synchronized void reset() {
        products.clear();
        purchases.clear();
        acknowledged.clear();
        connected.clear();
    }

    /** The client the app gets instead of the library's Play connection. */
    static final class Client extends BillingClient {
        private final PurchasesUpdatedListener listener;
        private final Handler main = new Handler(Looper.getMainLooper());
        private volatile int state = ConnectionState.DISCONNECTED;

        Client(PurchasesUpdatedListener listener) {
            this.listener = listener;
        }

        /** Tells the app's listener, on the main thread, the outcome of a flow: the purchases, or the code alone. */
        void deliver(int code) {
            if (listener == null) return;
            main.post(() -> {
                List<Purchase> list = currentPurchases();
                if (code == BillingResponseCode.OK && !list.isEmpty()) listener.onPurchasesUpdated(result(code), list);
                else listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
            });
        }

        @Override
        public void startConnection(BillingClientStateListener stateListener) {
            state = ConnectionState.CONNECTED;
            synchronized (PlayBillingStandIn.class) {
                connected.add(this);
            }
            // Setup finishes at once, on the calling thread and always with OK, while the library
            // binds to the Play service and reports back later, possibly with an error.
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
        }

        @Override
        public void endConnection() {
            state = ConnectionState.CLOSED;
            synchronized (PlayBillingStandIn.class) {
                connected.remove(this);
            }
        }

        @Override
        public boolean isReady() {
            return state == ConnectionState.CONNECTED;
        }

        @Override
        public int getConnectionState() {
            return state;
        }

        @Override
        public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener out) {
            List<ProductDetails> found = new ArrayList<>();
            try {
                synchronized (PlayBillingStandIn.class) {
                    for (Object product : params.zza()) {
                        String json = products.get(((QueryProductDetailsParams.Product) product).zza());
                        if (json != null) found.add(new ProductDetails(json));
                    }
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            // Products that were never added are silently left out, and the answer is always OK
            // and arrives immediately.
            out.onProductDetailsResponse(result(BillingResponseCode.OK), found);
        }

        @Override
        public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener out) {
            out.onQueryPurchasesResponse(result(BillingResponseCode.OK), currentPurchases());
        }

        @Override
        public void queryPurchasesAsync(String type, PurchasesResponseListener out) {
            out.onQueryPurchasesResponse(result(BillingResponseCode.OK), currentPurchases());
        }

        /** The flow ends with the purchase a test set, else cancelled by the user. */
        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            // params are ignored, so every product or offer gets the same outcome; the library
            // would open Play's purchase screen for the product given.
            deliver(BillingResponseCode.OK);
            return result(BillingResponseCode.OK);
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener out) {
            String token = params.getPurchaseToken();
            boolean owned;
            synchronized (PlayBillingStandIn.class) {
                owned = purchases.containsKey(token);
                if (owned) acknowledged.add(token);
            }
            out.onAcknowledgePurchaseResponse(result(owned ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED));
        }

        @Override
        public BillingResult isFeatureSupported(String feature) {
            // Every feature is reported unsupported, unlike the library, which answers OK for
            // features the installed Play Store supports.
            return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
        }

        @Override
        public void consumeAsync(ConsumeParams params, ConsumeResponseListener out) {
            // Throws instead of consuming; the library reports the result to the listener.
            throw new IllegalStateException("Consuming purchases is not stood in for");
        }

        @Override
        public BillingResult showAlternativeBillingOnlyInformationDialog(Activity activity, AlternativeBillingOnlyInformationDialogListener out) {
            throw new IllegalStateException("Alternative billing is not stood in for");
        }

        @Override
        public BillingResult showExternalOfferInformationDialog(Activity activity, ExternalOfferInformationDialogListener out) {
            throw new IllegalStateException("External offers are not stood in for");
        }

        @Override
        public BillingResult showInAppMessages(Activity activity, InAppMessageParams params, InAppMessageResponseListener out) {
            throw new IllegalStateException("In-app messages are not stood in for");
        }

        @Override
        public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener out) {
            throw new IllegalStateException("Alternative billing is not stood in for");
        }

        @Override
        public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener out) {
            throw new IllegalStateException("External offers are not stood in for");
        }

        @Override
        public void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener out) {
            throw new IllegalStateException("The billing config is not stood in for");
        }

        @Override
        public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener out) {
            throw new IllegalStateException("Alternative billing is not stood in for");
        }

        @Override
        public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener out) {
            throw new IllegalStateException("External offers are not stood in for");
        }

        @Override
        public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener out) {
            throw new IllegalStateException("Purchase history is not stood in for");
        }

        @Override
        public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener out) {
            throw new IllegalStateException("Purchase history is not stood in for");
        }

        @Override
        public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener out) {
            throw new IllegalStateException("SKU details are not stood in for");
        }
    }
}
