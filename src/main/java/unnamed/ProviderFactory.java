package unnamed;

import dagger.internal.Provider;

import android.content.Context;

import java.util.HashSet;
import java.util.List;
import com.google.common.collect.ImmutableList;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.serialization.json.Json;

/**
 * Builds one of two objects chosen by kind; each get() call reads all four providers again and
 * returns a new instance.
 */
public final class ProviderFactory implements Provider {
  public final int kind;
  public final Provider firstProvider;

  public final Provider secondProvider;

  public final Provider thirdProvider;

  public final Provider fourthProvider;

  public ProviderFactory(Provider firstProvider, Provider secondProvider,
      Provider thirdProvider, Provider fourthProvider, int kind) {
    this.kind = kind;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  @Override
  public final Object get() {
    // Kind 0 builds a BillingState. Any other kind, negative values included, builds a ProductViewModel.
    switch (kind) {
    case 0: {
    Context context = (Context) firstProvider.get();
    List products = (List) secondProvider.get();
    CoroutineDispatcher callbackDispatcher = (CoroutineDispatcher) thirdProvider.get();
    QueryPurchasesParams purchaseRepository = (QueryPurchasesParams) fourthProvider.get();
    // The product query is built when the plans are loaded, not here: its product is not known.
    return new BillingState(context, products, callbackDispatcher, purchaseRepository, ProviderFactory::productQuery);
    }
    default: {
    // Provider order must match the ProductViewModel constructor: store, sink, codec, dispatchers.
    ChannelStore channelStore = (ChannelStore) firstProvider.get();
    PurchaseSink purchaseSink = (PurchaseSink) secondProvider.get();
    Json json = (Json) thirdProvider.get();
    CacheStore dispatchers = (CacheStore) fourthProvider.get();
    return new ProductViewModel(channelStore, purchaseSink, json, dispatchers);
    }
    }
  }

  /** The query for the Play subscription product whose offers are the app's plans. */
  public static QueryProductDetailsParams productQuery() {
    QueryProductDetailsParams.Product product = subscriptionProduct();
    QueryProductDetailsParams.Builder builder = QueryProductDetailsParams.newBuilder();
    List productList = CollectionsKt.listOf(product);
    // Stays null unless all three checks below pass, so callers can receive null.
    QueryProductDetailsParams result = null;
    if (!productList.isEmpty()) {
      HashSet productTypes = new HashSet<>();
      // every product contributes the subscription type
      for (QueryProductDetailsParams.Product item : (List<QueryProductDetailsParams.Product>) productList) {
        productTypes.add("subs");
      }
      // Each product adds the same single type, so this size is always 0 or 1 here.
      if (productTypes.size() <= 1) {
        // The copy is stored in builder before ProductQuery wraps builder, so the query sees the
        // list.
        if (builder.setProductList(ImmutableList.copyOf(productList)) != null) {
          QueryProductDetailsParams query = builder.build();
          result = query;
        } else {
          ErrorReporter.report("Product list must be set to a non empty list.");
        }
      } else {
        ErrorReporter.report("All products should be of the same product type.");
      }
    } else {
      ErrorReporter.report("Product list cannot be empty.");
    }
    return result;
  }

  /**
   * The Play subscription product whose offers are the app's plans. The code does not show its
   * product id, so it cannot be built.
   */
  private static QueryProductDetailsParams.Product subscriptionProduct() {
    throw new IllegalStateException("The Play subscription product id is not known");
  }
}
