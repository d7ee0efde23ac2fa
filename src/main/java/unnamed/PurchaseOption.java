/*
 * Immutable value for one billing choice: eight public final fields, each set once in the
 * constructor. The features list is kept as the same reference the caller passed in.
 */
package unnamed;

import java.util.List;

/**
 * A purchase choice on the billing screen: a Play subscription offer (product id and offer token)
 * or a plan described by the app's own texts, with its name, price, note, button label and
 * features.
 */
public final class PurchaseOption {
    public final String productId;
    public final String name;
    public final String priceText;
    public final String note;
    public final String label;
    public final String url;
    /**
     * A raw List; this class sets no element type and does not read the entries.
     */
    public final List features;
    /**
     * Null whenever the seven-argument constructor is used.
     */
    public final String offerToken;

    public PurchaseOption(String productId, String name, String priceText, String note, String label, String url,
                          List features, String offerToken) {
        this.productId = productId;
        this.name = name;
        this.priceText = priceText;
        this.note = note;
        this.label = label;
        this.url = url;
        this.features = features;
        this.offerToken = offerToken;
    }

    /** An option without a Play offer. */
    public PurchaseOption(String productId, String name, String priceText, String note, String label, String url,
                          List features) {
        // Delegates with a null offerToken, so a null token marks an option built this way.
        this(productId, name, priceText, note, label, url, features, null);
    }
}
