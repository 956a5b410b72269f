// Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing is not served).
// It answers as the store does for a user who owns nothing: the connection is set up at once, purchase
// queries return no purchases, product details come from a small catalogue of the app's products, and a
// purchase flow ends with USER_CANCELED. Listeners are called on the calling thread, before the call returns.
// Only a test's own call to setOwnedPurchasesForTest makes the store report purchases.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Unlike Play Billing, where the connection to the store's service can drop, a client here stays
 * ready once startConnection has run and never calls onBillingServiceDisconnected.
 */
public final class BillingClient {
    private static final List<ProductDetails> CATALOGUE = Arrays.asList(
            new ProductDetails("basic_product_dummy", ProductType.INAPP, "Basic", null),
            subscription("basic_product_monthly", "Basic Monthly", "basic-plan-monthly", "P1M", "$12.99", 12_990_000L,
                    offer("basic_product_monthly", "basic-plan-monthly", "basic-monthly-discount",
                            phase("$6.99", 6_990_000L, "P1M", 1, ProductDetails.RecurrenceMode.FINITE_RECURRING),
                            phase("$12.99", 12_990_000L, "P1M", 0, ProductDetails.RecurrenceMode.INFINITE_RECURRING))),
            subscription("basic_product_yearly", "Basic Yearly", "basic-plan-yearly", "P1Y", "$64.99", 64_990_000L),
            subscription("standard_product_weekly", "Standard Weekly", "standard-plan-weekly", "P1W", "$4.99", 4_990_000L,
                    offer("standard_product_weekly", "standard-plan-weekly", "standard-weekly-trial",
                            phase("Free", 0L, "P3D", 1, ProductDetails.RecurrenceMode.FINITE_RECURRING),
                            phase("$4.99", 4_990_000L, "P1W", 0, ProductDetails.RecurrenceMode.INFINITE_RECURRING))));

    private static volatile List<Purchase> ownedPurchases = Collections.emptyList();

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /**
     * The context is neither kept nor checked.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Test hook, for tests only: the purchases the store reports as owned from now on (none when called
     * without arguments). No app code calls it.
     */
    public static void setOwnedPurchasesForTest(Purchase... purchases) {
        ownedPurchases = Arrays.asList(purchases.clone());
    }

    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    /**
     * Only purchases whose first product id is in the catalogue with the requested type come back,
     * whereas Play Billing filters by the store's own record of each product.
     */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        if (!ready) {
            listener.onQueryPurchasesResponse(disconnected(), new ArrayList<>());
            return;
        }
        List<Purchase> purchases = new ArrayList<>();
        for (Purchase purchase : ownedPurchases) {
            List<String> ids = purchase.getProducts();
            ProductDetails details = ids.isEmpty() ? null : find(ids.get(0));
            if (details != null && details.getProductType().equals(params.productType)) {
                purchases.add(purchase);
            }
        }
        listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), purchases);
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!ready) {
            listener.onProductDetailsResponse(disconnected(), new ArrayList<>());
            return;
        }
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            ProductDetails details = find(product.productId);
            if (details != null && details.getProductType().equals(product.productType)) {
                found.add(details);
            }
        }
        listener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), found);
    }

    /** The flow "opens"; the user then cancels, unless the store already reports the product owned. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        // Only the first product is read; the activity, the offer token and any further products
        // play no part, and the purchases handed to the listener are always null.
        String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        BillingResult outcome = new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled.");
        for (Purchase purchase : ownedPurchases) {
            if (purchase.getProducts().contains(productId)) {
                outcome = new BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED, "Item is already owned.");
            }
        }
        purchasesUpdatedListener.onPurchasesUpdated(outcome, null);
        return new BillingResult(BillingResponseCode.OK, "");
    }

    private static BillingResult disconnected() {
        return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected.");
    }

    private static ProductDetails find(String productId) {
        for (ProductDetails details : CATALOGUE) {
            if (details.getProductId().equals(productId)) {
                return details;
            }
        }
        return null;
    }

    /** A subscription with one base plan at a fixed price, plus the given offers on it. */
    private static ProductDetails subscription(String productId, String title, String basePlanId, String period,
                                               String price, long micros,
                                               ProductDetails.SubscriptionOfferDetails... offers) {
        List<ProductDetails.SubscriptionOfferDetails> all = new ArrayList<>();
        all.add(offer(productId, basePlanId, null,
                phase(price, micros, period, 0, ProductDetails.RecurrenceMode.INFINITE_RECURRING)));
        all.addAll(Arrays.asList(offers));
        return new ProductDetails(productId, ProductType.SUBS, title, all);
    }

    private static ProductDetails.SubscriptionOfferDetails offer(String productId, String basePlanId, String offerId,
                                                                 ProductDetails.PricingPhase... phases) {
        String token = productId + ":" + basePlanId + ":" + (offerId == null ? "base" : offerId);
        return new ProductDetails.SubscriptionOfferDetails(basePlanId, offerId, token,
                new ProductDetails.PricingPhases(Arrays.asList(phases)));
    }

    private static ProductDetails.PricingPhase phase(String price, long micros, String period, int cycles, int mode) {
        return new ProductDetails.PricingPhase(price, micros, period, cycles, mode);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Nothing is recorded, so build never requires this call, whereas Play Billing's build
         * refuses a builder without pending purchases enabled.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_ALREADY_OWNED = 7;

        private BillingResponseCode() {
        }
    }
}
