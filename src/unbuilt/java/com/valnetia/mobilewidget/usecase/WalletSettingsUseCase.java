package com.valnetia.mobilewidget.usecase;

import androidx.camera.video.internal.encoder.D;

import com.google.android.gms.common.api.internal.E;
import com.google.crypto.tink.aead.m;
import com.google.firebase.firestore.pipeline.N;
import com.valnetia.mobilewidget.api.ValnetiaApi;
import com.valnetia.mobilewidget.repository.impl.GooglePayKeyRepository;
import com.valnetia.mobilewidget.repository.impl.OtpSessionStore;
import com.valnetia.mobilewidget.repository.impl.UserPreferencesRepository;

import kotlinx.coroutines.flow.n0;

public final class WalletSettingsUseCase extends D {
    public final ValnetiaApi apiClient;
    public final m cipher;
    public final UserPreferencesRepository userRepo;
    public final OtpSessionStore sessionStore;
    public final E storage;
    public final n0 widgetShouldClose;
    public final GooglePayKeyRepository keyRepo;
    /**
     * Fields are fixed at construction; later replacements in the provider do not affect an
     * existing instance.
     */
    public WalletSettingsUseCase() {
        super(8);
        final ValnetiaApi companion;
        final m aead;
        final UserPreferencesRepository preferences;
        final OtpSessionStore session;
        final E store;
        final n0 shouldClose;
        final GooglePayKeyRepository keyRepository;
        companion = ValnetiaApi.INSTANCE;
        aead = N.e().repoProvider().a;
        preferences = N.e().repoProvider().j;
        session = N.e().repoProvider().b;
        store = N.e().repoProvider().f;
        // Unlike the other dependencies, this comes from N.e() directly rather than from
        // repoProvider().
        shouldClose = N.e().getWidgetShouldClose();
        keyRepository = N.e().repoProvider().o;
        this.apiClient = companion;
        this.cipher = aead;
        this.userRepo = preferences;
        this.sessionStore = session;
        this.storage = store;
        this.widgetShouldClose = shouldClose;
        this.keyRepo = keyRepository;
    }
}
