package com.valnetia.mobilewidget.usecase;

import androidx.camera.camera2.pipe.compat.a2;
import androidx.camera.video.internal.encoder.D;

import com.google.firebase.firestore.core.W;
import com.google.firebase.firestore.pipeline.N;
import com.valnetia.mobilewidget.api.ValnetiaApi;

/**
 * This has the same wiring as ApiRepositoryUseCase, with firebaseStore in place of the profile
 * repository.
 */
public final class FirestoreCoreUseCase extends D {

    public final a2 sessionPipe;
    public final ValnetiaApi  apiConfig;
    public final W   coreStore;

    // Every variant is wired with the same dependencies.
    public FirestoreCoreUseCase(int variant) {
        // The variant argument is ignored, and 8 is always passed up.
        super(8);
        ValnetiaApi            apiInterface = ValnetiaApi.INSTANCE;
        a2                sessionWorker = N.e()
            .repoProvider()
            .pipeline;
        W storageEngine = N
            .e()
            .repoProvider()
            .firebaseStore;

        this.apiConfig = apiInterface;
        this.sessionPipe = sessionWorker;
        this.coreStore = storageEngine;
    }
}
