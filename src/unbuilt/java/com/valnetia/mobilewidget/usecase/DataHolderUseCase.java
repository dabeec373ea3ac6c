/*
 * Collects its dependencies when constructed: the ValnetiaApi singleton, two values read from
 * repoProvider(), and a newly built RiskConfigUseCase. All of them are kept in public final
 * fields.
 */
package com.valnetia.mobilewidget.usecase;

import androidx.camera.camera2.pipe.compat.a2;
import androidx.camera.video.internal.encoder.D;

import com.google.firebase.firestore.core.W;
import com.google.firebase.firestore.pipeline.N;
import com.valnetia.mobilewidget.api.ValnetiaApi;

public final class DataHolderUseCase extends D {

    public final a2                 sessionPipe;
    public final ValnetiaApi          apiConfig;
    public final W            coreStore;
    public final RiskConfigUseCase dataHolder;

    // Every variant is wired with the same dependencies.
    public DataHolderUseCase(int variant) {
        super(8);
        ValnetiaApi            apiInterface = ValnetiaApi.INSTANCE;
        W storageEngine = N
            .e()
            .repoProvider()
            .firebaseStore;
        a2                sessionWorker = N
            .e()
            .repoProvider()
            .pipeline;
        // Every DataHolderUseCase builds its own RiskConfigUseCase with argument 1, whatever
        // variant it was given. That instance is not shared with other holders.
        RiskConfigUseCase configHolder = new RiskConfigUseCase(1);

        this.apiConfig = apiInterface;
        this.coreStore = storageEngine;
        this.sessionPipe = sessionWorker;
        this.dataHolder = configHolder;
    }
}
