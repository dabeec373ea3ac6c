/*
 * Holds fixed currency code lists and two five-second timing intervals, and builds the URL that
 * opens an invoice. The lists and intervals are set once, when the class is first loaded, and are
 * never changed afterwards.
 */
package com.valnetia.mobilewidget.core;

import com.google.firebase.firestore.pipeline.PipelineUtilsKt;

import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class Currencies {

    public static final Currencies INSTANCE = new Currencies();

    /**
     * Set in the static block, so it keeps its insertion order. Unlike cryptoCodes, it has no EUSD
     * entry.
     */
    public static final LinkedHashSet cryptoCurrencies;
    public static final List<String> cryptoCodes = CollectionsKt.listOf(
        "BTC", "BTC-TESTNET", "ETH","ETH-ROPSTEN", "USDT", "USDT-TRC20", "USDC", "BNBSC", "BNBSC-TESTNET", "EUSD"
    );
    public static final List<String> fiatCurrencies = CollectionsKt.listOf("USD", "EUR", "GBP", "MXN");
    public static final org.threeten.bp.Duration pollInterval;
    public static final org.threeten.bp.Duration retryInterval;

    public static String buildInvoiceUrl(String invoice, boolean useDeepLink) {
        String base;
        String query;

        if (useDeepLink) {
            // Only the deep-link branch calls requireWidget, so the plain web URL can be built
            // without it.
            String appId = PipelineUtilsKt.requireWidget().getApplicationId();

            base = "checkout-sdk://";
            query = "?invoice=";

            return base + appId + query + invoice;
        }
        else {
            base = "https://checkout.example/";
            return base + invoice;
        }
    }

    static {
        // The poll and retry intervals are both five seconds.
        org.threeten.bp.Duration poll = org.threeten.bp.Duration.ofSeconds(5L);
        pollInterval = poll;
        org.threeten.bp.Duration retry = org.threeten.bp.Duration.ofSeconds(5L);
        retryInterval = retry;
        LinkedHashSet set = kotlin.collections.SetsKt.linkedSetOf(new String[]{"BTC", "BTC-TESTNET", "ETH", "ETH-ROPSTEN", "USDT", "USDT-TRC20", "USDC", "BNBSC", "BNBSC-TESTNET"});
        cryptoCurrencies = set;
    }
}
