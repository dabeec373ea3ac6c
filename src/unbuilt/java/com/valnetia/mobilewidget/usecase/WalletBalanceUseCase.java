package com.valnetia.mobilewidget.usecase;

import androidx.camera.video.internal.encoder.D;

import com.google.android.gms.identitycredentials.internal.h;
import com.google.firebase.firestore.core.W;
import com.google.firebase.firestore.pipeline.N;
import com.valnetia.mobilewidget.api.ValnetiaApi;

public final class WalletBalanceUseCase extends D {
    public final ValnetiaApi apiClient;
    public final h identity;
    public final W firestore;
    /**
     * Fields are fixed at construction; later replacements in the provider do not affect an
     * existing instance.
     */
    public WalletBalanceUseCase() {
        super(8);
        final W firestoreSource;
        final ValnetiaApi companion;
        final h identitySource;
        firestoreSource = N.e().repoProvider().e;
        companion = ValnetiaApi.INSTANCE;
        identitySource = N.e().repoProvider().d;
        this.firestore = firestoreSource;
        this.apiClient = companion;
        this.identity = identitySource;
    }
}
