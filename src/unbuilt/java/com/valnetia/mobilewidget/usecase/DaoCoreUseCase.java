package com.valnetia.mobilewidget.usecase;

import androidx.camera.camera2.pipe.compat.a2;
import androidx.camera.video.internal.encoder.D;

import com.google.firebase.firestore.core.W;
import com.google.firebase.firestore.pipeline.N;
import com.valnetia.mobilewidget.api.ValnetiaApi;
import com.valnetia.mobilewidget.database.dao.GooglePayKeyDao2;

/**
 * This is the widest of the sibling use cases. It adds paymentDao to the pipeline, API and
 * firebaseStore wiring. Every field except the ValnetiaApi singleton comes from repoProvider().
 */
public final class DaoCoreUseCase extends D {

    public final a2 sessionPipe;
    public final ValnetiaApi  apiConfig;
    public final W   coreStore;
    public final GooglePayKeyDao2 dao;

    // Every variant is wired with the same dependencies.
    public DaoCoreUseCase(int variant) {
        // The variant argument is unused, and 8 goes to the superclass whatever is passed.
        super(8);
        a2                sessionWorker = N.e()
            .repoProvider()
            .pipeline;
        ValnetiaApi            apiInterface = ValnetiaApi.INSTANCE;
        W storageEngine = N
            .e()
            .repoProvider()
            .firebaseStore;
        GooglePayKeyDao2 paymentDao = N
            .e()
            .repoProvider()
            .paymentDao;

        this.sessionPipe = sessionWorker;
        this.apiConfig = apiInterface;
        this.coreStore = storageEngine;
        this.dao = paymentDao;
    }
}
