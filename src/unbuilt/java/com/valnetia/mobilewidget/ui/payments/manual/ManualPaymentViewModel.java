package com.valnetia.mobilewidget.ui.payments.manual;

import androidx.lifecycle.v0;

import com.google.firebase.firestore.util.r;
import com.valnetia.mobilewidget.delegates.EmitFlowLambda;
import com.valnetia.mobilewidget.repository.impl.MappingFlow;
import com.valnetia.mobilewidget.repository.impl.MappingFlow2;
import com.valnetia.mobilewidget.ui.DelegatingFlow;
import com.valnetia.mobilewidget.ui.check.CheckFlowTransform;
import com.valnetia.mobilewidget.ui.emailcode.EmailCodeFlagCombiner;
import com.valnetia.mobilewidget.usecase.FirestoreCoreUseCase;

import kotlinx.coroutines.flow.A0;
import kotlinx.coroutines.flow.I0;
import kotlinx.coroutines.flow.o0;
import kotlinx.coroutines.flow.p0;
import kotlinx.coroutines.flow.u;
import kotlinx.coroutines.flow.x;
import kotlinx.coroutines.flow.y0;

/**
 * Extends the base pipeline. Its flows build on cachedFlow, repo and liveData, which the
 * superclass constructor sets.
 */
public class ManualPaymentViewModel extends BaseManualPaymentViewModel {
    public final FirestoreCoreUseCase useCase3;
    public final p0 stateFlow2;
    public final androidx.lifecycle.j liveData2;
    public final p0 flowState;
    /**
     * Separate from the base eventChannel, so events sent to one never reach the other's pipeline.
     */
    public final kotlinx.coroutines.channels.l eventChannel2;
    public final o0 sharedFlow2;
    public final androidx.lifecycle.j itemsLiveData;
    public final androidx.lifecycle.j combinedLiveData;

    public ManualPaymentViewModel() {
        // The superclass constructor must finish first, because cachedFlow, repo.c_3 and liveData
        // are read below.
        super(0);
        FirestoreCoreUseCase useCase = new FirestoreCoreUseCase(0);
        this.useCase3 = useCase;
        MappingFlow cached = this.cachedFlow;
        MappingFlow2 mappingFlow2 = new MappingFlow2(cached, 19);
        androidx.lifecycle.viewmodel.internal.a scope = v0.j(this);
        A0 sharing = y0.a;
        Boolean initialValue = Boolean.FALSE;
        this.stateFlow2 = u.H(mappingFlow2, scope, sharing, initialValue);
        this.liveData2 = v0.b(u.H(new MappingFlow2(this.cachedFlow, 20), v0.j(this), sharing, null));
        this.flowState = u.H((I0) this.repo.c_3, v0.j(this), sharing, initialValue);
        // Built with the same arguments as the base class's eventChannel.
        this.eventChannel2 = r.a(1, null, null, 6);
        kotlinx.coroutines.flow.internal.p flowPipe = u.J(u.E(this.eventChannel2), new CheckFlowTransform(this, null, 8));
        androidx.lifecycle.viewmodel.internal.a scope2 = v0.j(this);
        A0 sharing2 = y0.b;
        // Uses y0.b and 0 like the base sharedFlow, not the y0.a used for the state flows above.
        this.sharedFlow2 = u.G(flowPipe, scope2, sharing2, 0);
        this.itemsLiveData = v0.b(new DelegatingFlow(this.sharedFlow2, 28));
        kotlinx.coroutines.flow.j itemsFlow = v0.a(this.itemsLiveData);
        EmitFlowLambda emit1 = new EmitFlowLambda(2, null, 27);
        x combined1 = new x(emit1, itemsFlow);
        kotlinx.coroutines.flow.j liveFlow = v0.a(this.liveData);
        EmitFlowLambda emit2 = new EmitFlowLambda(2, null, 28);
        x combined2 = new x(emit2, liveFlow);
        EmailCodeFlagCombiner flagCombiner = new EmailCodeFlagCombiner(3, null, 4);
        // combinedLiveData depends on both itemsLiveData and the base liveData, so both must be
        // assigned before this line.
        io.flutter.plugins.sharedpreferences.q combinedFlow = new io.flutter.plugins.sharedpreferences.q(combined1, combined2, flagCombiner);
        this.combinedLiveData = v0.b(u.H(combinedFlow, v0.j(this), sharing2, initialValue));
    }
}
