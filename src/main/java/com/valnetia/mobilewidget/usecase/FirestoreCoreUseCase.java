/*
 * Gathers three dependencies once, at construction: the WidgetApi singleton and two values read
 * from repoProvider() on the widget that PipelineUtilsKt.requireWidget() returns. It keeps them in
 * public final fields for callers to use.
 */
package com.valnetia.mobilewidget.usecase;

import com.google.firebase.firestore.pipeline.PipelineUtilsKt;
import com.valnetia.mobilewidget.api.WidgetApi;
import com.valnetia.mobilewidget.core.UseCase;
import com.valnetia.mobilewidget.repository.impl.TokenProvider;
import com.valnetia.mobilewidget.repository.impl.TransactionStore;

public final class FirestoreCoreUseCase extends UseCase {

    public final TokenProvider sessionPipe;
    public final WidgetApi  apiConfig;
    public final TransactionStore   coreStore;

    // Every variant is wired with the same dependencies.
    public FirestoreCoreUseCase(int variant) {
        // The variant argument is ignored.
        super();
        WidgetApi            apiInterface = WidgetApi.INSTANCE;
        // Each field repeats the requireWidget().repoProvider() lookup rather than sharing one
        // result. The final fields keep the references taken here, so a later provider change does
        // not reach this instance.
        TokenProvider                sessionWorker = PipelineUtilsKt.requireWidget()
            .repoProvider()
            .k;
        TransactionStore storageEngine = PipelineUtilsKt
            .requireWidget()
            .repoProvider()
            .e;

        this.apiConfig = apiInterface;
        this.sessionPipe = sessionWorker;
        this.coreStore = storageEngine;
    }
}
