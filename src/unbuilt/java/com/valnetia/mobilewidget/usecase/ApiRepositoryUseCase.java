package com.valnetia.mobilewidget.usecase;

import androidx.camera.camera2.pipe.compat.a2;
import androidx.camera.video.internal.encoder.D;

import com.google.firebase.firestore.pipeline.N;
import com.valnetia.mobilewidget.api.ValnetiaApi;
import com.valnetia.mobilewidget.repository.impl.UserPreferencesRepository;

/**
 * Holds the ValnetiaApi singleton plus the pipeline and profile repository read from repoProvider()
 * at construction. The fields are final, so a later provider change is not seen here.
 */
public final class ApiRepositoryUseCase extends D {

    public final a2                      sessionPipe;
    public final ValnetiaApi               apiConfig;
    public final UserPreferencesRepository repository;

    // Every variant is wired with the same dependencies.
    public ApiRepositoryUseCase(int variant) {
        // The variant argument is never read. The superclass always receives 8.
        super(8);
        ValnetiaApi                   apiInterface = ValnetiaApi.INSTANCE;
        a2                       sessionWorker = N.e()
            .repoProvider()
            .pipeline;
        UserPreferencesRepository profileRepo = N
            .e()
            .repoProvider()
            .profileRepository;

        this.apiConfig   = apiInterface;
        this.sessionPipe = sessionWorker;
        this.repository  = profileRepo;
    }
}
