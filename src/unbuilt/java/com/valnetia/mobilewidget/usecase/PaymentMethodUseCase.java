package com.valnetia.mobilewidget.usecase;

import androidx.camera.video.internal.encoder.D;

import com.google.android.gms.common.api.internal.E;
import com.google.crypto.tink.aead.m;
import com.google.firebase.firestore.pipeline.N;
import com.valnetia.mobilewidget.api.ValnetiaApi;
import com.valnetia.mobilewidget.repository.impl.OtpSessionStore;
import com.valnetia.mobilewidget.repository.impl.UserPreferencesRepository;

public final class PaymentMethodUseCase extends D {
    public final ValnetiaApi apiClient;
    public final m cipher;
    public final OtpSessionStore sessionStore;
    public final E storage;
    public final UserPreferencesRepository userRepo;
    public final long timeoutMillis;
    public final org.threeten.bp.d timeout;
    /**
     * Dependencies are read once into final fields; later replacements in the provider are not
     * picked up.
     */
    public PaymentMethodUseCase() {
        super(8);
        final ValnetiaApi companion;
        final m aead;
        final OtpSessionStore session;
        final E store;
        final UserPreferencesRepository preferences;
        companion = ValnetiaApi.INSTANCE;
        aead = N.e().repoProvider().a;
        session = N.e().repoProvider().b;
        store = N.e().repoProvider().f;
        preferences = N.e().repoProvider().j;
        this.apiClient = companion;
        this.cipher = aead;
        this.sessionStore = session;
        this.storage = store;
        this.userRepo = preferences;
        // This 5 and the 5 passed below are set independently, so change them together.
        this.timeoutMillis = 5L;
        this.timeout = org.threeten.bp.d.b(0, 5L);
    }
}
