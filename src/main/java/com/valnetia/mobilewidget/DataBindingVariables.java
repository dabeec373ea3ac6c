/*
 * Builds, once at class load, a lookup in a public SparseArray from integer variable ids 0 to 30
 * to variable name strings.
 */
package com.valnetia.mobilewidget;

import android.util.SparseArray;

import org.jetbrains.annotations.NotNull;

public abstract class DataBindingVariables {
    @NotNull
    public static final SparseArray variableNames = new SparseArray(31);

    static {
        // Keys are put in increasing order, so each put lands after the last stored key in
        // SparseArray's sorted key array. Id 0 maps to the entry named "_all".
        variableNames.put(0, "_all");
        variableNames.put(1, "amountReceived");
        variableNames.put(2, "bankDetails");
        variableNames.put(3, "bindingVm");
        variableNames.put(4, "currency");
        variableNames.put(5, "dataSource");
        variableNames.put(6, "fees");
        variableNames.put(7, "firstText");
        variableNames.put(8, "hasConnection");
        variableNames.put(9, "isConfirmDetails");
        variableNames.put(10, "isError");
        variableNames.put(11, "isLoading");
        variableNames.put(12, "isQuoteCreation");
        variableNames.put(13, "isUserBanned");
        variableNames.put(14, "isZeroHash");
        variableNames.put(15, "item");
        variableNames.put(16, "listSubmitted");
        variableNames.put(17, "loading");
        variableNames.put(18, "maxLines");
        variableNames.put(19, "name");
        variableNames.put(20, "payPressed");
        variableNames.put(21, "promoText");
        variableNames.put(22, "receiveEnabled");
        variableNames.put(23, "secondText");
        variableNames.put(24, "selected");
        variableNames.put(25, "showFooterLogo");
        variableNames.put(26, "success");
        variableNames.put(27, "text");
        variableNames.put(28, "txHistoryLoading");
        variableNames.put(29, "viewModel");
        variableNames.put(30, "vm");
    }
}
