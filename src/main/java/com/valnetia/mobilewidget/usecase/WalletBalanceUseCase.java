/*
 * Bundles what a wallet-balance call reads: the shared API object, the request store and the
 * transaction store. The two stores are taken from the widget's repository provider at
 * construction and stay fixed for the instance's life.
 */
package com.valnetia.mobilewidget.usecase;

import com.google.firebase.firestore.pipeline.PipelineUtilsKt;
import com.valnetia.mobilewidget.api.WidgetApi;
import com.valnetia.mobilewidget.core.UseCase;
import com.valnetia.mobilewidget.repository.impl.RequestStore;
import com.valnetia.mobilewidget.repository.impl.TransactionStore;

public final class WalletBalanceUseCase extends UseCase {
    public final WidgetApi apiClient;
    public final RequestStore identity;
    public final TransactionStore firestore;
    public WalletBalanceUseCase() {
        super();
        final TransactionStore firestoreSource;
        final WidgetApi companion;
        final RequestStore identitySource;
        // Each source is read into a local first and the fields are set afterwards. If any
        // requireWidget call throws, construction fails before any field is assigned.
        firestoreSource = PipelineUtilsKt.requireWidget().repoProvider().e;
        companion = WidgetApi.INSTANCE;
        identitySource = PipelineUtilsKt.requireWidget().repoProvider().d;
        this.firestore = firestoreSource;
        this.apiClient = companion;
        this.identity = identitySource;
    }
}
