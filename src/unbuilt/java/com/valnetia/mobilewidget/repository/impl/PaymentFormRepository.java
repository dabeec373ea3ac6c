/*
 * Builds a payment-form state holder whose dependencies all come from the repository provider. The
 * constructor takes the data source and service helper from it and creates five input fields, each
 * started from null. It derives two card flows from the data source's b value through MappingFlow
 * variant 11 and a PaymentFormTransform. It combines the service helper's savePaymentMethod and
 * billingAddress values into preferences.
 */
package com.valnetia.mobilewidget.repository.impl;

import androidx.camera.camera2.adapter.Z;

import kotlinx.coroutines.flow.I0;
import kotlinx.coroutines.flow.u;

public final class PaymentFormRepository {
    public final com.google.android.gms.identitycredentials.internal.h dataSource;
    public final I0 selectedCardFlow;
    public final I0 cardNumberFlow;
    public final I0 cvvFlow;
    public final I0 expiryFlow;
    public final I0 holderNameFlow;
    public final kotlinx.coroutines.flow.internal.p visibleCardsFlow;
    public final kotlinx.coroutines.flow.internal.p cardsFlow;
    public final io.flutter.plugins.sharedpreferences.q preferences;

    public PaymentFormRepository() {
        ServiceHelper serviceHelper = com.google.firebase.firestore.pipeline.N.e().repoProvider().serviceHelper;
        com.google.android.gms.identitycredentials.internal.h providedDataSource = com.google.firebase.firestore.pipeline.N.e()
                .repoProvider().dataSource;
        this.dataSource = providedDataSource;
        this.selectedCardFlow = u.c(null);
        this.cardNumberFlow = u.c(null);
        this.cvvFlow = u.c(null);
        this.expiryFlow = u.c(null);
        this.holderNameFlow = u.c(null);
        I0 dataState = (I0) this.dataSource.b;
        // Both card flows read the same source through separate MappingFlow instances. They differ
        // only in the PaymentFormTransform mode, 0 here and 1 below, and each transform is handed
        // this repository.
        this.visibleCardsFlow = u.J(new MappingFlow(dataState, 11), new PaymentFormTransform(null, this, 0));
        this.cardsFlow = u.J(new MappingFlow((I0) this.dataSource.b, 11), new PaymentFormTransform(null, this, 1));
        I0 savePaymentMethod = (I0) serviceHelper.savePaymentMethod;
        Z preferencesTransform = new Z(3, null, 5);
        this.preferences = new io.flutter.plugins.sharedpreferences.q(savePaymentMethod, (I0) serviceHelper.billingAddress,
                preferencesTransform);
    }
}
