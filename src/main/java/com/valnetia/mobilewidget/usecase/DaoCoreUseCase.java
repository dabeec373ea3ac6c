package com.valnetia.mobilewidget.usecase;

import com.google.firebase.firestore.pipeline.PipelineUtilsKt;
import com.valnetia.mobilewidget.api.WidgetApi;
import com.valnetia.mobilewidget.core.UseCase;
import com.valnetia.mobilewidget.repository.impl.TokenProvider;
import com.valnetia.mobilewidget.repository.impl.TransactionStore;
import com.valnetia.mobilewidget.repository.impl.TrustlyStore;

/**
 * This is the widest of the sibling use cases. It adds paymentDao to the pipeline, API and
 * firebaseStore wiring. Every field except the ValnetiaApi singleton comes from repoProvider().
 */
public final class DaoCoreUseCase extends UseCase {

    public final TokenProvider sessionPipe;
    public final WidgetApi  apiConfig;
    public final TransactionStore   coreStore;
    public final TrustlyStore dao;

    // Every variant is wired with the same dependencies.
    public DaoCoreUseCase(int variant) {
        // The variant argument is unused.
        super();
        TokenProvider                sessionWorker = PipelineUtilsKt.requireWidget()
            .repoProvider()
            .k;
        WidgetApi            apiInterface = WidgetApi.INSTANCE;
        TransactionStore storageEngine = PipelineUtilsKt
            .requireWidget()
            .repoProvider()
            .e;
        TrustlyStore paymentDao = PipelineUtilsKt
            .requireWidget()
            .repoProvider()
            .trustlyStore;

        this.sessionPipe = sessionWorker;
        this.apiConfig = apiInterface;
        this.coreStore = storageEngine;
        this.dao = paymentDao;
    }
}
