/*
 * Gathers what a payment-method call needs: the shared API object, four stores from the widget's
 * repository provider, and a timeout of five. Every store is read once in the constructor, so the
 * widget must be available when the use case is created.
 */
package com.valnetia.mobilewidget.usecase;


import com.google.firebase.firestore.pipeline.PipelineUtilsKt;
import com.valnetia.mobilewidget.api.WidgetApi;
import com.valnetia.mobilewidget.core.UseCase;
import com.valnetia.mobilewidget.repository.impl.OtpSessionStore;
import com.valnetia.mobilewidget.repository.impl.TokenRepository;
import com.valnetia.mobilewidget.repository.impl.UserEmailStore;
import com.valnetia.mobilewidget.repository.impl.UserPreferencesRepository;

public final class PaymentMethodUseCase extends UseCase {
    public final WidgetApi apiClient;
    public final TokenRepository cipher;
    public final OtpSessionStore sessionStore;
    public final UserEmailStore storage;
    public final UserPreferencesRepository userRepo;
    public final long timeoutMillis;
    public final org.threeten.bp.Duration timeout;
    public PaymentMethodUseCase() {
        super();
        final WidgetApi companion;
        final TokenRepository aead;
        final OtpSessionStore session;
        final UserEmailStore store;
        final UserPreferencesRepository preferences;
        companion = WidgetApi.INSTANCE;
        // Each store comes from a fresh requireWidget().repoProvider() call and is kept in a final
        // field. A later change to the provider's fields is not reflected here.
        aead = PipelineUtilsKt.requireWidget().repoProvider().a;
        session = PipelineUtilsKt.requireWidget().repoProvider().b;
        store = PipelineUtilsKt.requireWidget().repoProvider().f;
        preferences = PipelineUtilsKt.requireWidget().repoProvider().j;
        this.apiClient = companion;
        this.cipher = aead;
        this.sessionStore = session;
        this.storage = store;
        this.userRepo = preferences;
        // Both timeout fields hold five: timeoutMillis as a bare long, and timeout as a threetenbp
        // Duration of five seconds.
        this.timeoutMillis = 5L;
        this.timeout = org.threeten.bp.Duration.ofSeconds(5L);
    }
}
