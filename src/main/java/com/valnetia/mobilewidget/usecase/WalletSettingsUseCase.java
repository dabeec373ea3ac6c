/*
 * Bundles what the wallet settings calls need: the shared API object, four repositories from the
 * widget's provider, the widget's close flag and a key repository. All are read once in the
 * constructor and stored in final fields, so the use case sees the provider as it stood at
 * construction. Each requireWidget call is made separately, one per dependency.
 */
package com.valnetia.mobilewidget.usecase;

import com.google.firebase.firestore.pipeline.PipelineUtilsKt;
import com.valnetia.mobilewidget.api.WidgetApi;
import com.valnetia.mobilewidget.core.UseCase;
import com.valnetia.mobilewidget.repository.impl.GooglePayKeyRepository;
import com.valnetia.mobilewidget.repository.impl.OtpSessionStore;
import com.valnetia.mobilewidget.repository.impl.TokenRepository;
import com.valnetia.mobilewidget.repository.impl.UserEmailStore;
import com.valnetia.mobilewidget.repository.impl.UserPreferencesRepository;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class WalletSettingsUseCase extends UseCase {
    public final WidgetApi apiClient;
    public final TokenRepository cipher;
    public final UserPreferencesRepository userRepo;
    public final OtpSessionStore sessionStore;
    public final UserEmailStore storage;
    /**
     * The close flag is kept as the MutableStateFlow the widget returned, not as a Boolean, so its
     * current value is read from the flow at the time of use.
     */
    public final MutableStateFlow<Boolean> widgetShouldClose;
    public final GooglePayKeyRepository keyRepo;
    public WalletSettingsUseCase() {
        super();
        final WidgetApi companion;
        final TokenRepository aead;
        final UserPreferencesRepository preferences;
        final OtpSessionStore session;
        final UserEmailStore store;
        final MutableStateFlow<Boolean> shouldClose;
        final GooglePayKeyRepository keyRepository;
        // Every source goes into a local before the fields are set together. If any requireWidget
        // or provider read throws, the constructor fails before any field is assigned.
        companion = WidgetApi.INSTANCE;
        aead = PipelineUtilsKt.requireWidget().repoProvider().a;
        preferences = PipelineUtilsKt.requireWidget().repoProvider().j;
        session = PipelineUtilsKt.requireWidget().repoProvider().b;
        store = PipelineUtilsKt.requireWidget().repoProvider().f;
        // Unlike the other dependencies, this comes from PipelineUtilsKt.requireWidget() directly rather than from
        // repoProvider().
        shouldClose = PipelineUtilsKt.requireWidget().getWidgetShouldClose();
        // The key repository comes from the provider's o field and is the last source read.
        keyRepository = PipelineUtilsKt.requireWidget().repoProvider().o;
        this.apiClient = companion;
        this.cipher = aead;
        this.userRepo = preferences;
        this.sessionStore = session;
        this.storage = store;
        this.widgetShouldClose = shouldClose;
        this.keyRepo = keyRepository;
    }
}
