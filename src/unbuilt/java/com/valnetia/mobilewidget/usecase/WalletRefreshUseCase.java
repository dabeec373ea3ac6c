package com.valnetia.mobilewidget.usecase;

import androidx.camera.camera2.pipe.compat.a2;
import androidx.camera.video.internal.encoder.D;

import com.google.android.gms.identitycredentials.internal.h;
import com.google.firebase.firestore.pipeline.N;
import com.valnetia.mobilewidget.api.ValnetiaApi;

public final class WalletRefreshUseCase extends D {
    public final ValnetiaApi apiClient;
    public final a2 pipeline;
    public final h identity;
    /**
     * Both branches assign the same three dependencies, so index 1 and every other value build
     * identical objects.
     */
    public WalletRefreshUseCase(int index) {
        super(8);
        // Dependencies are read once into final fields; later replacements in the provider are not
        // picked up.
        final ValnetiaApi companion;
        final a2 pipelineSource;
        final h identitySource;
        switch (index) {
            case 1: {
                companion = ValnetiaApi.INSTANCE;
                pipelineSource = N.e().repoProvider().k;
                identitySource = N.e().repoProvider().d;
                this.apiClient = companion;
                this.pipeline = pipelineSource;
                this.identity = identitySource;
                break;
            }
            default: {
                companion = ValnetiaApi.INSTANCE;
                pipelineSource = N.e().repoProvider().k;
                identitySource = N.e().repoProvider().d;
                this.apiClient = companion;
                this.pipeline = pipelineSource;
                this.identity = identitySource;
            }
        }
    }
}
