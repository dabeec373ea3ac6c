package com.valnetia.mobilewidget.ui.payments.card_method;

import androidx.lifecycle.E0;
import com.google.common.collect.L0;
import com.google.firebase.firestore.core.W;
import com.valnetia.mobilewidget.api.interceptor.ScopedSuspendLambda;
import com.valnetia.mobilewidget.core.service.MappedFlow;
import com.valnetia.mobilewidget.core.service.WidgetViewModel;
import com.valnetia.mobilewidget.delegates.BooleanStateLambda;
import com.valnetia.mobilewidget.delegates.EmitFlowLambda;
import com.valnetia.mobilewidget.ui.ViewModelSuspendLambda;
import com.valnetia.mobilewidget.usecase.FirestoreCoreUseCase;
import com.valnetia.mobilewidget.usecase.PaymentSuspendLambda;
import com.valnetia.mobilewidget.usecase.PaymentUseCase;
import com.valnetia.mobilewidget.usecase.WalletOptionsUseCase;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.I0;
 * Variant that adds wallet options, Google Pay availability and a separate navigation channel on
 * top of the base wiring.
    public final WalletOptionsUseCase filterUseCase;
    public final I0 selectedCardFlow;
    public final kotlinx.coroutines.flow.p0 selectedCardState;
    public final I0 googlePayEnabledFlow;
    public final androidx.lifecycle.j optionsLive;
    public final androidx.lifecycle.j uiStateLive;
    public final kotlinx.coroutines.flow.p0 balanceState2;
     * Two distinct FirestoreCoreUseCase instances are created here. One drives optionsLive and the
     * other goes to the base class.
        this(new WalletOptionsUseCase(1), new RiskConfigUseCase(3), new FirestoreCoreUseCase(4),
                CardMethodMapper.instance, com.google.firebase.firestore.pipeline.N.e().quoteRefresher(),
                com.google.firebase.firestore.pipeline.N.e().repoProvider().coreStore,
                com.google.firebase.firestore.pipeline.N.e().repoProvider().userPreferences,
                new FirestoreCoreUseCase(2), new PaymentUseCase(), new L0(11));
    private CardMethodViewModel2(WalletOptionsUseCase filterUseCase, RiskConfigUseCase cardUseCase,
            FirestoreCoreUseCase optionsUseCase, CardMethodMapper cardMapper, WidgetViewModel widgetViewModel,
            W coreStore, UserPreferencesRepository userPreferences, FirestoreCoreUseCase firestoreUseCase,
            PaymentUseCase paymentUseCase, L0 extra) {
        // super runs first, so timerMapped, enabledState and buttonState exist before the
        // combination below. The base class has already started its collectors while this class's
        // fields are still null.
        super(cardUseCase, cardMapper, widgetViewModel, coreStore, userPreferences, firestoreUseCase, paymentUseCase);
        this.selectedCardFlow = kotlinx.coroutines.flow.u.c(null);
        this.selectedCardState = kotlinx.coroutines.flow.u.h(this.selectedCardFlow);
        this.googlePayEnabledFlow = kotlinx.coroutines.flow.u.c(Boolean.FALSE);
        // optionsLive is derived from walletResultLive through optionsUseCase, so it changes only
        // after onWalletResult stores a value.
        this.optionsLive = androidx.lifecycle.v0.b(kotlinx.coroutines.flow.u.J(
                androidx.lifecycle.v0.a(this.walletResultLive),
                new com.google.firebase.sessions.Y(optionsUseCase, null, 21)));
        androidx.lifecycle.b0 optionsMapped = E0.b(this.optionsLive,
                new com.google.firebase.firestore.pipeline.evaluation.w(24));
        kotlinx.coroutines.flow.j timerFlow = androidx.lifecycle.v0.a(this.timerMapped);
        EmitFlowLambda timerEmitter = new EmitFlowLambda(2, null, 23);
        kotlinx.coroutines.flow.x timerSource = new kotlinx.coroutines.flow.x(timerEmitter, timerFlow);
        kotlinx.coroutines.flow.j optionsFlow = androidx.lifecycle.v0.a(optionsMapped);
        EmitFlowLambda optionsEmitter = new EmitFlowLambda(2, null, 25);
        // This combines timer, options, enabledState and buttonState through BooleanStateLambda.
        // getCardsLive exposes the result.
        this.uiStateLive = androidx.lifecycle.v0.b(kotlinx.coroutines.flow.u.o(timerSource,
                new kotlinx.coroutines.flow.x(optionsEmitter, optionsFlow), this.enabledState, this.buttonState,
                new BooleanStateLambda(5, null, 2)));
        this.balanceState2 = kotlinx.coroutines.flow.u.H(new MappedFlow((I0) coreStore.b_4, 6),
                androidx.lifecycle.v0.j(this), kotlinx.coroutines.flow.y0.a, 0L);
        // Unlike the base collectors, these start after every field of this class is assigned.
        kotlinx.coroutines.H.A(androidx.lifecycle.v0.j(this), null, null, new ScopedSuspendLambda(this, null, 20), 3);
        kotlinx.coroutines.H.A(androidx.lifecycle.v0.j(this), null, null,
                new ViewModelSuspendLambda(this, extra, null, 2), 3);
            List values = (List) ((ValueResult) result).value;
            List values = (List) ((ValueResult) result).value;
                    ? CollectionsKt.Z(kotlin.collections.o.h(new GooglePayMethod()), values)
    public final androidx.lifecycle.j getCardsLive() {
        return this.uiStateLive;
    public final Object loadCards(FlowWrapper3 continuation) {
        // Loading delegates to filterUseCase with a PaymentSuspendLambda bound to that same use
        // case.
        WalletOptionsUseCase walletOptionsUseCase = this.filterUseCase;
        return walletOptionsUseCase.execute(new PaymentSuspendLambda(walletOptionsUseCase, null), continuation);
