package com.valnetia.mobilewidget.ui.trustly;

import androidx.camera.camera2.adapter.Z;
import androidx.lifecycle.ViewModel;

import com.google.firebase.firestore.core.W;
import com.google.firebase.firestore.pipeline.N;
import com.valnetia.mobilewidget.database.dao.GooglePayKeyDao2;
import com.valnetia.mobilewidget.repository.impl.MappingFlow;
import com.valnetia.mobilewidget.ui.emailcode.EmailCodeFlagCombiner;
import com.valnetia.mobilewidget.ui.payments.methods.MappedFlow;
import com.valnetia.mobilewidget.ui.payments.methods.StateFlowEmitter;
import com.valnetia.mobilewidget.ui.payments.processing.ProcessingFlow;
import com.valnetia.mobilewidget.ui.payments.processing.ProcessingFlowLambda;
import com.valnetia.mobilewidget.usecase.DaoCoreUseCase;
import com.valnetia.mobilewidget.usecase.WalletOptionsUseCase;

import kotlinx.coroutines.flow.A0;
import kotlinx.coroutines.flow.I0;
import kotlinx.coroutines.flow.o0;
import kotlinx.coroutines.flow.v0;
import kotlinx.coroutines.flow.y0;

/**
 * Merges confirm state, payment state and two processed event streams into state the screen
 * observes.
 */
public final class TrustlyPaymentViewModel extends ViewModel {
    public final GooglePayKeyDao2 paymentDao;
    public final DaoCoreUseCase userUseCase;
    public final WalletOptionsUseCase quoteUseCase;
    public final W profileRepository;
    public final I0 confirmStateFlow;
    public final ProcessingFlow processingUseCase;
    public final io.flutter.plugins.sharedpreferences.q methodsState;
    public final v0 eventChannel;
    public final o0 eventFlow;
    public final v0 resultChannel;
    public final o0 resultFlow;
    public final androidx.lifecycle.j combinedState;

    public TrustlyPaymentViewModel() {
        // The DAO and the profile repository come from the shared provider, while the use cases
        // are built here.
        GooglePayKeyDao2 googlePayKeyDao = N.e().repoProvider().googlePayKeyDao;
        DaoCoreUseCase daoCoreUseCase = new DaoCoreUseCase(0);
        WalletOptionsUseCase walletOptionsUseCase = new WalletOptionsUseCase(2);
        W repository = N.e().repoProvider().profileRepository;
        this.paymentDao = googlePayKeyDao;
        this.userUseCase = daoCoreUseCase;
        this.quoteUseCase = walletOptionsUseCase;
        this.profileRepository = repository;
        // Confirm state starts as null until a value is set.
        this.confirmStateFlow = kotlinx.coroutines.flow.u.c(null);
        this.processingUseCase = new ProcessingFlow(new MappingFlow((I0) this.profileRepository.b_4, 11), 11);
        kotlinx.coroutines.flow.x confirmState = new kotlinx.coroutines.flow.x(new StateFlowEmitter(2, null, 16), this.confirmStateFlow);
        MappingFlow paymentFlow = new MappingFlow((I0) this.paymentDao.paymentState, 11);
        kotlinx.coroutines.flow.x paymentState = new kotlinx.coroutines.flow.x(new StateFlowEmitter(2, null, 17), paymentFlow);
        this.methodsState = new io.flutter.plugins.sharedpreferences.q(confirmState, paymentState, new Z(3, null, 16));
        this.eventChannel = kotlinx.coroutines.flow.u.b(0, 7, null);
        // Each event sent to eventChannel passes through ProcessingFlowLambda before it is shared.
        kotlinx.coroutines.flow.internal.p eventTransform = kotlinx.coroutines.flow.u.J(this.eventChannel, new ProcessingFlowLambda(this, null, 4));
        androidx.lifecycle.viewmodel.internal.a scope = androidx.lifecycle.v0.j(this);
        A0 started = y0.b;
        // Shared in the view model's scope, so the sharing ends when the view model is cleared.
        this.eventFlow = kotlinx.coroutines.flow.u.G(eventTransform, scope, started, 0);
        final MappedFlow mappedFlow = new MappedFlow(this.eventFlow, 3);
        this.resultChannel = kotlinx.coroutines.flow.u.b(0, 7, null);
        // Same pipeline as the events stream, fed by resultChannel with its own
        // ProcessingFlowLambda.
        this.resultFlow = kotlinx.coroutines.flow.u.G(kotlinx.coroutines.flow.u.J(this.resultChannel, new ProcessingFlowLambda(this, null, 5)), androidx.lifecycle.v0.j(this), started, 0);
        final MappedFlow mappedFlow2 = new MappedFlow(this.resultFlow, 4);
        kotlinx.coroutines.flow.x eventState = new kotlinx.coroutines.flow.x(new StateFlowEmitter(2, null, 14), mappedFlow);
        kotlinx.coroutines.flow.x resultState = new kotlinx.coroutines.flow.x(new StateFlowEmitter(2, null, 15), mappedFlow2);
        EmailCodeFlagCombiner combiner = new EmailCodeFlagCombiner(3, null, 7);
        // Combines the latest values of the mapped event and result streams into one exposed
        // state.
        this.combinedState = androidx.lifecycle.v0.b(kotlinx.coroutines.flow.u.r(new io.flutter.plugins.sharedpreferences.q(eventState, resultState, combiner)));
    }

}
