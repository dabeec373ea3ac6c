package com.valnetia.mobilewidget.ui.zerohash;

import androidx.lifecycle.F0;
import androidx.lifecycle.v0;

import com.google.firebase.firestore.core.W;
import com.google.firebase.firestore.pipeline.N;
import com.valnetia.mobilewidget.core.service.WidgetViewModel;
import com.valnetia.mobilewidget.database.dao.GooglePayKeyDao;
import com.valnetia.mobilewidget.repository.impl.MappingFlow;
import com.valnetia.mobilewidget.usecase.RiskConfigUseCase;

import kotlinx.coroutines.I0;
import kotlinx.coroutines.flow.p0;
import kotlinx.coroutines.flow.u;
import kotlinx.coroutines.flow.y0;

public final class ZeroHashViewModel extends F0 {
    public final RiskConfigUseCase refreshUseCase;
    public final p0 stateFlow;
    public final kotlinx.coroutines.flow.I0 loadingFlow;
    public final kotlinx.coroutines.flow.I0 uiStateFlow;
    /**
     * The only non-final field; the constructor never sets it, so it starts null.
     */
    public I0 linkState;
    public ZeroHashViewModel() {
        super();
        final WidgetViewModel refresher;
        final W firestoreStore;
        this.refreshUseCase = new RiskConfigUseCase(5);
        refresher = N.e().quoteRefresher();
        firestoreStore = N.e().repoProvider().e;
        // Constructed for its side effects; the instance is not kept.
        new GooglePayKeyDao(refresher);
        kotlinx.coroutines.flow.I0 apiFlow = (kotlinx.coroutines.flow.I0) firestoreStore.b_4;
        MappingFlow flow = new MappingFlow(apiFlow, 11);
        // This passes y0.a where WalletViewModel passes y0.b, so the two setups are not
        // interchangeable.
        this.stateFlow = u.H(flow, v0.j(this), y0.a, null);
        this.loadingFlow = u.c(Boolean.FALSE);
        // The initial UI state has all three flags false and a null third argument.
        ZeroHashState initialState = new ZeroHashState(false, false, null, false);
        this.uiStateFlow = u.c(initialState);
    }
}
