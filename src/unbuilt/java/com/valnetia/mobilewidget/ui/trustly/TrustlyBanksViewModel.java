package com.valnetia.mobilewidget.ui.trustly;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.v0;

import com.google.firebase.firestore.core.W;
import com.google.firebase.firestore.pipeline.N;
import com.valnetia.mobilewidget.core.service.ServiceStateFlow;
import com.valnetia.mobilewidget.database.dao.GooglePayKeyDao2;
import com.valnetia.mobilewidget.repository.impl.MappingFlow;
import com.valnetia.mobilewidget.ui.check.CheckFlowTransform;
import com.valnetia.mobilewidget.ui.emailcode.EmailCodeFlagCombiner;
import com.valnetia.mobilewidget.ui.payments.methods.MappedFlow;
import com.valnetia.mobilewidget.ui.payments.methods.StateFlowEmitter;
import com.valnetia.mobilewidget.usecase.DaoCoreUseCase;

import kotlinx.coroutines.flow.I0;
import kotlinx.coroutines.flow.o0;
import kotlinx.coroutines.flow.y0;

/**
 * Bank list state built from a loading flag and banks loaded on request.
 */
public final class TrustlyBanksViewModel extends ViewModel {
    public final DaoCoreUseCase checkUseCase;
    public final MappingFlow sessionRepository;
    public final MappingFlow bankRepository;
    public final kotlinx.coroutines.channels.l requestChannel;
    public final I0 loadingFlow;
    public final o0 banksFlow;
    public final ServiceStateFlow sessionService;
    public final androidx.lifecycle.j uiState;

    public TrustlyBanksViewModel() {
        W repository = N.e().repoProvider().profileRepository;
        GooglePayKeyDao2 googlePayKeyDao = N.e().repoProvider().googlePayKeyDao;
        DaoCoreUseCase daoCoreUseCase = new DaoCoreUseCase(1);
        this.checkUseCase = daoCoreUseCase;
        this.sessionRepository = new MappingFlow((I0) repository.b_4, 11);
        this.bankRepository = new MappingFlow((I0) googlePayKeyDao.bankState, 11);
        this.sessionService = new ServiceStateFlow((I0) googlePayKeyDao.sessionState, 7);
        Boolean initialValue = Boolean.FALSE;
        // Loading starts false, and the same FALSE is also the initial value of uiState.
        this.loadingFlow = kotlinx.coroutines.flow.u.c(initialValue);
        this.requestChannel = com.google.firebase.firestore.util.r.a(0, null, null, 7);
        // Every value sent to requestChannel triggers a load through CheckFlowTransform, and the
        // results are shared in the view model's scope.
        this.banksFlow = kotlinx.coroutines.flow.u.G(kotlinx.coroutines.flow.u.J(kotlinx.coroutines.flow.u.E(this.requestChannel), new CheckFlowTransform(this, null, 11)), v0.j(this), y0.b, 0);
        MappedFlow mappedBanks = new MappedFlow(this.banksFlow, 5);
        kotlinx.coroutines.flow.x loadingState = new kotlinx.coroutines.flow.x(new StateFlowEmitter(2, null, 12), this.loadingFlow);
        kotlinx.coroutines.flow.x banksState = new kotlinx.coroutines.flow.x(new StateFlowEmitter(2, null, 13), mappedBanks);
        EmailCodeFlagCombiner combiner = new EmailCodeFlagCombiner(3, null, 6);
        // uiState holds initialValue until the combined flows first emit.
        this.uiState = v0.b(kotlinx.coroutines.flow.u.H(new io.flutter.plugins.sharedpreferences.q(loadingState, banksState, combiner), v0.j(this), y0.a, initialValue));
    }

}
