/*
 * Builds the JSON pieces of a wallet payment request: a base object with API version 2.0, a
 * merchant info object, and transaction info made on each call. The static initializer fills
 * baseRequest and merchantInfo once, reading ValnetiaWidgetManager.gpayConfiguration at that
 * moment. The configuration must therefore be set before this class is first used, or the defaults
 * stay for the life of the process. transactionInfo reads the same configuration again on every
 * call.
 */
package com.valnetia.mobilewidget.payment;

import com.valnetia.mobilewidget.ValnetiaGPayConfiguration;
import com.valnetia.mobilewidget.ValnetiaGPayEnvironment;
import com.valnetia.mobilewidget.ValnetiaWidgetManager;
import com.valnetia.mobilewidget.core.Currencies;
import com.valnetia.mobilewidget.core.EnvironmentSwitchMaps;

import java.math.BigDecimal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GooglePayRequest {
    public static final GooglePayRequest INSTANCE;
    public static final JSONObject baseRequest;
    public static final BigDecimal HUNDRED = new BigDecimal(100);
    /**
     * Builds JSON arrays from the constant lists in list order, e.g. ["PAN_ONLY","CRYPTOGRAM_3DS"]
     * and ["MASTERCARD","VISA"].
     */
    public static final JSONArray allowedAuthMethods = new JSONArray(GPayConstants.SUPPORTED_AUTH_METHODS);
    public static final JSONArray allowedCardNetworks = new JSONArray(GPayConstants.SUPPORTED_CARD_NETWORKS);
    public static final JSONObject merchantInfo;

    static {
        GooglePayRequest googlePayRequest = new GooglePayRequest();
        INSTANCE = googlePayRequest;
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("apiVersion", 2);
            jSONObject.put("apiVersionMinor", 0);
            baseRequest = jSONObject;
            JSONObject merchantInfoObject = new JSONObject();
            Currencies currencies = Currencies.INSTANCE;
            kotlinx.serialization.json.Json json = ValnetiaWidgetManager.json;
            ValnetiaGPayConfiguration valnetiaGPayConfiguration = ValnetiaWidgetManager.gpayConfiguration;
            String merchantName;
            // A missing configuration and a configuration with no merchant name both fall back to
            // the fixed default name.
            if (valnetiaGPayConfiguration == null || (merchantName = valnetiaGPayConfiguration.getMerchantName()) == null) {
                merchantName = "Example Merchant";
            }
            // JSONObject.put returns the same object, so namedMerchantInfo, and later
            // merchantInfo, are merchantInfoObject itself with keys added.
            JSONObject namedMerchantInfo = merchantInfoObject.put("merchantName", merchantName);
            ValnetiaGPayConfiguration valnetiaGPayConfiguration2 = ValnetiaWidgetManager.gpayConfiguration;
            String merchantId;
            if (valnetiaGPayConfiguration2 == null || (merchantId = valnetiaGPayConfiguration2.getMerchantId()) == null) {
                ValnetiaGPayConfiguration valnetiaGPayConfiguration3 = ValnetiaWidgetManager.gpayConfiguration;
                ValnetiaGPayEnvironment environment;
                if (valnetiaGPayConfiguration3 != null) {
                    environment = valnetiaGPayConfiguration3.getEnvironment();
                } else {
                    environment = null;
                }
                // A null configuration or environment gives -1. Otherwise the environment ordinal
                // is looked up in the switch table; only the table value 1 selects the first
                // placeholder id, and every other value selects the second.
                int environmentCase = environment == null ? -1
                        : EnvironmentSwitchMaps.$SwitchMap$com$valnetia$mobilewidget$ValnetiaGPayEnvironment[environment.ordinal()];
                if (environmentCase == 1) {
                    merchantId = "YOUR_GOOGLE_PAY_MERCHANT_ID";
                } else {
                    merchantId = "1234567890";
                }
            }
            merchantInfo = namedMerchantInfo.put("merchantId", merchantId);
        } catch (Throwable thrown) {
            // put declares the checked JSONException; sneakyThrow lets it leave the static
            // initializer unwrapped, where the JVM turns it into an ExceptionInInitializerError.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns a new object with the caller's price string unchanged, status fixed to FINAL, the
     * configured merchant country (or GB when none is set) and the given currency code.
     */
    public static JSONObject transactionInfo(String totalPrice, String currencyCode) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("totalPrice", totalPrice);
        jSONObject.put("totalPriceStatus", "FINAL");
        Currencies currencies = Currencies.INSTANCE;
        kotlinx.serialization.json.Json json = ValnetiaWidgetManager.json;
        ValnetiaGPayConfiguration valnetiaGPayConfiguration = ValnetiaWidgetManager.gpayConfiguration;
        String merchantCountry;
        if (valnetiaGPayConfiguration == null || (merchantCountry = valnetiaGPayConfiguration.getMerchantCountry()) == null) {
            merchantCountry = "GB";
        }
        jSONObject.put("countryCode", merchantCountry);
        jSONObject.put("currencyCode", currencyCode);
        return jSONObject;
    }

    // Rethrows the original exception without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
