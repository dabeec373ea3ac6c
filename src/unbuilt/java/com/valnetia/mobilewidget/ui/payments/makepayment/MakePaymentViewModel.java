package com.valnetia.mobilewidget.ui.payments.makepayment;

import androidx.lifecycle.F0;
import androidx.lifecycle.v0;

import com.google.firebase.firestore.core.W;
import com.google.firebase.firestore.pipeline.N;
import com.valnetia.mobilewidget.MappedFlow;
import com.valnetia.mobilewidget.repository.impl.MappingFlow;

import kotlinx.coroutines.flow.I0;
import kotlinx.coroutines.flow.p0;
import kotlinx.coroutines.flow.u;
import kotlinx.coroutines.flow.y0;

public final class MakePaymentViewModel extends F0 {
    public final p0 stateFlow;
    public final kotlinx.coroutines.flow.j mappedFlow;
    public final MappingFlow cachedFlow;
    public final androidx.lifecycle.j liveData;

    public MakePaymentViewModel() {
        super();
        W repo = N.e().repoProvider().e;
        I0 stateSource = (I0) repo.b_4;
        // stateFlow must be assigned before the three flows below, since all of them read it.
        this.stateFlow = u.H(new MappingFlow(stateSource, 11), v0.j(this), y0.a, null);
        MappedFlow mappedSource = new MappedFlow(this.stateFlow, 5);
        this.mappedFlow = u.r(new MappingFlow(mappedSource, 11));
        // Unlike its siblings, this MappedFlow also receives the view model itself.
        MappedFlow cachedSource = new MappedFlow(this.stateFlow, this);
        this.cachedFlow = new MappingFlow(cachedSource, 11);
        this.liveData = v0.b(new MappedFlow(this.stateFlow, 7));
    }
}
