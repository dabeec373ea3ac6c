package com.valnetia.mobilewidget.ui.payments.card_method;

import androidx.lifecycle.E0;
import com.google.firebase.firestore.core.W;
import com.valnetia.mobilewidget.core.service.WidgetViewModel;
import com.valnetia.mobilewidget.database.dao.GooglePayKeyDao;
import com.valnetia.mobilewidget.delegates.EmitFlowLambda;
import com.valnetia.mobilewidget.localization.LocaleFlow;
import com.valnetia.mobilewidget.repository.impl.MappingFlow;
import com.valnetia.mobilewidget.repository.impl.MappingFlow2;
import com.valnetia.mobilewidget.repository.impl.WrappingFlow;
import com.valnetia.mobilewidget.ui.DelegatingFlow;
import com.valnetia.mobilewidget.ui.check.CheckFlowTransform;
import com.valnetia.mobilewidget.usecase.FirestoreCoreUseCase;
import com.valnetia.mobilewidget.usecase.PaymentUseCase;
import kotlinx.coroutines.flow.A0;
import kotlinx.coroutines.flow.I0;
 * and card loading.
    public final kotlinx.coroutines.flow.o0 balanceState;
    public final DelegatingFlow balanceLabel;
    public final I0 selectedFlow;
    public final kotlinx.coroutines.flow.p0 selectedState;
    public final androidx.lifecycle.j titleLive;
    public final kotlinx.coroutines.flow.j combinedMethods;
    public final kotlinx.coroutines.flow.v0 refreshTrigger;
    public final androidx.lifecycle.j secondsLive;
    public final Channel sendChannel;
    public final androidx.lifecycle.c0 timerLiveData;
    public final androidx.lifecycle.j timerLive;
    public final Channel resultChannel;
    public final kotlinx.coroutines.flow.p0 enabledState;
    public final kotlinx.coroutines.flow.p0 submitState;
    public final Channel submitChannel;
    public final kotlinx.coroutines.flow.o0 submitEvents;
    public final kotlinx.coroutines.flow.p0 buttonState;
    public final I0 itemFlow;
    public final I0 listState;
    public final androidx.lifecycle.j listLive;
    public final androidx.lifecycle.j uiListLive;
        // Mask 127 sets bits 1, 4, 8 and 16, so every argument passed here as null is replaced by
        // its default.
        this(null, null, null, null, 127);
     * Does nothing here. CardMethodViewModel2 overrides it to store the wallet result.
    public void onWalletResult(com.google.android.gms.wallet.l wallet) {
     * Bits of {@code mask} select a default for the corresponding argument.
    public CardMethodBaseViewModel(RiskConfigUseCase riskConfigUseCase, WidgetViewModel widgetViewModel, W coreStore,
            UserPreferencesRepository userPreferencesRepository, int mask) {
        // Bit 2 is never checked because cardMapper is always CardMethodMapper.instance.
        // FirestoreCoreUseCase and PaymentUseCase are always new instances, whatever the mask.
        this((mask & 1) != 0 ? new RiskConfigUseCase(3) : riskConfigUseCase, CardMethodMapper.instance,
                (mask & 4) != 0 ? com.google.firebase.firestore.pipeline.N.e().quoteRefresher() : widgetViewModel,
                (mask & 8) != 0 ? com.google.firebase.firestore.pipeline.N.e().repoProvider().coreStore : coreStore,
                (mask & 16) != 0 ? com.google.firebase.firestore.pipeline.N.e().repoProvider().userPreferences
                        : userPreferencesRepository,
                new FirestoreCoreUseCase(2), new PaymentUseCase());
            WidgetViewModel widgetViewModel, W coreStore, UserPreferencesRepository userPreferences,
            FirestoreCoreUseCase firestoreUseCase, PaymentUseCase paymentUseCase) {
        new GooglePayKeyDao(widgetViewModel);
        // coreStore must be non-null and its b_4 must be an I0. Otherwise construction fails with
        // NullPointerException or ClassCastException.
        I0 initialFlow = (I0) coreStore.b_4;
        androidx.lifecycle.viewmodel.internal.a scope = androidx.lifecycle.v0.j(this);
        A0 a0 = kotlinx.coroutines.flow.y0.a;
        this.balanceState = kotlinx.coroutines.flow.u.G(initialFlow, scope, a0, 1);
        this.balanceLabel = new DelegatingFlow(this.balanceState, 20);
        Boolean bool = Boolean.FALSE;
        this.selectedFlow = kotlinx.coroutines.flow.u.c(null);
        I0 storeFlow = (I0) coreStore.b_4;
        MappingFlow mappingFlow = new MappingFlow(storeFlow, 11);
        androidx.camera.camera2.adapter.Z selectionCombiner = new androidx.camera.camera2.adapter.Z(3, null, 10);
        io.flutter.plugins.sharedpreferences.q combined = new io.flutter.plugins.sharedpreferences.q(mappingFlow,
                this.selectedFlow, selectionCombiner);
        androidx.lifecycle.viewmodel.internal.a scope2 = androidx.lifecycle.v0.j(this);
        A0 a02 = kotlinx.coroutines.flow.y0.b;
        // selectedState combines the store-derived flow with selectedFlow, so selectedFlow has to
        // exist first.
        this.selectedState = kotlinx.coroutines.flow.u.H(combined, scope2, a02, null);
        new androidx.lifecycle.c0(bool);
        // titleLive is built from balanceState, not from titleState.
        this.titleLive = androidx.lifecycle.v0.b(new DelegatingFlow(this.balanceState, 21));
        DelegatingFlow methodsSource = new DelegatingFlow(this.balanceState, 22);
        EmitFlowLambda emitFlowLambda = new EmitFlowLambda(2, null, 26);
        kotlinx.coroutines.flow.x methodsFlowSource = new kotlinx.coroutines.flow.x(emitFlowLambda, methodsSource);
        androidx.camera.camera2.adapter.Z methodsCombiner = new androidx.camera.camera2.adapter.Z(3, null, 9);
        this.combinedMethods = kotlinx.coroutines.flow.u.r(
                new io.flutter.plugins.sharedpreferences.q(methodsFlowSource, this.methodsFlow, methodsCombiner));
        this.refreshTrigger = kotlinx.coroutines.flow.u.b(0, 7, null);
        // FlowWrapper3 receives userPreferences and this view model. It is the same type that
        // loadCards takes as its continuation.
        this.secondsLive = androidx.lifecycle.v0.b(kotlinx.coroutines.flow.u.J(this.refreshTrigger,
                new FlowWrapper3(userPreferences, this, null)));
        this.sendChannel = com.google.firebase.firestore.util.r.a(-1, null, null, 6);
        this.timerLiveData = new androidx.lifecycle.c0();
        this.timerLive = androidx.lifecycle.v0.b(kotlinx.coroutines.flow.u.J(
                androidx.lifecycle.v0.a(this.timerLiveData), new RemoveCardLambda(this, null, 0)));
        this.resultChannel = com.google.firebase.firestore.util.r.a(-1, null, null, 6);
        // enabledState and submitState both read requestState, so requestState must be assigned
        // before them.
        this.enabledState = kotlinx.coroutines.flow.u.H(new DelegatingFlow(this.requestState, 23),
                androidx.lifecycle.v0.j(this), a02, bool);
        this.submitState = kotlinx.coroutines.flow.u.H(new DelegatingFlow(this.requestState, 25),
                androidx.lifecycle.v0.j(this), a0, bool);
        this.submitChannel = com.google.firebase.firestore.util.r.a(1, null, null, 6);
        // This uses the paymentUseCase argument directly, not a field. buttonState depends on
        // submitEvents.
        this.submitEvents = kotlinx.coroutines.flow.u.G(kotlinx.coroutines.flow.u.J(
                kotlinx.coroutines.flow.u.E(this.submitChannel), new CheckFlowTransform(paymentUseCase, null, 7)),
                androidx.lifecycle.v0.j(this), a02, 0);
        this.buttonState = kotlinx.coroutines.flow.u.H(new DelegatingFlow(this.submitEvents, 27),
                androidx.lifecycle.v0.j(this), a02, bool);
        this.itemFlow = kotlinx.coroutines.flow.u.c(null);
        this.listState = kotlinx.coroutines.flow.u.c(CollectionsKt.emptyList());
        this.listLive = androidx.lifecycle.v0.b(new WrappingFlow(this.itemFlow, 4));
        kotlinx.coroutines.flow.internal.p listTransform = kotlinx.coroutines.flow.u.J(this.listState,
                new RemoveCardLambda(this, null, 1));
        this.uiListLive = androidx.lifecycle.v0.b(kotlinx.coroutines.flow.u.r(new LocaleFlow(listTransform, 3)));
        // These collectors start after every base field is assigned. Subclass fields such as
        // CardMethodViewModel2.googlePayEnabledFlow are still null here, because the subclass
        // constructor body has not run yet.
        kotlinx.coroutines.H.A(androidx.lifecycle.v0.j(this), null, null, new StateCollectorCoroutine(this, null, 3), 3);
        kotlinx.coroutines.H.A(androidx.lifecycle.v0.j(this), null, null, new StateCollectorCoroutine(this, null, 4), 3);
        kotlinx.coroutines.H.A(androidx.lifecycle.v0.j(this), null, null, new StateCollectorCoroutine(this, null, 5), 3);
        kotlinx.coroutines.H.A(androidx.lifecycle.v0.j(this), null, null, new StateCollectorCoroutine(this, null, 6), 3);
        kotlinx.coroutines.H.A(androidx.lifecycle.v0.j(this), null, null, new StateCollectorCoroutine(this, null, 7), 3);
     * The FlowWrapper3 argument is passed on as the continuation of the load.
    public abstract Object loadCards(FlowWrapper3 continuation);
