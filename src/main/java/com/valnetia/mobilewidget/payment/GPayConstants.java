/*
 * Holds the fixed authentication methods and card networks that GooglePayRequest turns into JSON
 * arrays when it loads.
 */
package com.valnetia.mobilewidget.payment;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class GPayConstants {

    public static final List SUPPORTED_AUTH_METHODS = CollectionsKt.listOf(new String[]{"PAN_ONLY", "CRYPTOGRAM_3DS"});
    public static final List SUPPORTED_CARD_NETWORKS = CollectionsKt.listOf(new String[]{"MASTERCARD", "VISA"});

}
