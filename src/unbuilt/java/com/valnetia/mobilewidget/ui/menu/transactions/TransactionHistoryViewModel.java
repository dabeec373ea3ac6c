package com.valnetia.mobilewidget.ui.menu.transactions;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.v0;

import com.google.firebase.firestore.core.W;
import com.google.firebase.firestore.pipeline.N;
import com.google.firebase.firestore.util.r;
import com.valnetia.mobilewidget.api.interceptor.SuspendBlock;
import com.valnetia.mobilewidget.core.ui.MutableValue;
import com.valnetia.mobilewidget.delegates.TransactionSectionsLambda;
import com.valnetia.mobilewidget.repository.impl.UserPreferencesRepository;
import com.valnetia.mobilewidget.ui.check.CheckFlowTransform;
import com.valnetia.mobilewidget.usecase.WalletRefreshUseCase;

import io.flutter.plugins.sharedpreferences.q;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.H;
import kotlinx.coroutines.channels.l;
import kotlinx.coroutines.flow.internal.p;
import kotlinx.coroutines.flow.u;

/**
 * Holds the transaction list and the swipe-to-refresh state. Repositories are taken from the
 * shared repo provider at construction, so the class needs no constructor arguments.
 */
public final class TransactionHistoryViewModel extends ViewModel {
    public final WalletRefreshUseCase useCase;
    public final com.obneren.obneren.h obnerenClient;
    public final androidx.lifecycle.j transactionsFlow;
    public final MutableValue canRefreshState;
    public final l refreshChannel;
    public final p refreshFlow;
    public final MutableLiveData refreshLiveData;
    public final MutableValue errorState;
    public final MutableValue isLoadingState;
    public final MutableValue transactionsState;
    public final MutableLiveData transactionsLiveData;
    public final UserPreferencesRepository transactionRepository;

    public TransactionHistoryViewModel() {
        super();
        WalletRefreshUseCase walletRefreshUseCase = new WalletRefreshUseCase(0);
        com.obneren.obneren.h obnerenCheckResultMapper = new com.obneren.obneren.h(29);

        W walletRepository = N.e().repoProvider().walletRepository;

        UserPreferencesRepository userPreferencesRepository = N.e().repoProvider().userPreferencesRepository;
        this.useCase = walletRefreshUseCase;
        this.obnerenClient = obnerenCheckResultMapper;
        this.transactionRepository = userPreferencesRepository;
        this.transactionsState = new MutableValue(1);
        // Refresh starts allowed and not loading, so the first requestRefresh goes through.
        this.canRefreshState = new MutableValue(Boolean.TRUE);
        this.refreshChannel = r.a(-1, null, null, 6);
        this.isLoadingState = new MutableValue(Boolean.FALSE);
        this.errorState = new MutableValue(Boolean.FALSE);
        MutableLiveData live = new MutableLiveData();
        this.transactionsLiveData = live;
        kotlinx.coroutines.flow.j liveFlow = v0.a(this.transactionsLiveData);
        List initial = CollectionsKt.emptyList();
        TransactionSectionsLambda delegate = new TransactionSectionsLambda(this, null, 1);
        this.transactionsFlow = v0.b(u.r(new q(initial, liveFlow, delegate)));
        this.refreshLiveData = new MutableLiveData();

        kotlinx.coroutines.flow.j swipeToRefreshFlow = v0.a(this.refreshLiveData);
        this.refreshFlow = u.J(swipeToRefreshFlow, new CheckFlowTransform(this, null, 4));
        H.A(v0.j(this), null, null, new SuspendBlock(this, null, 12), 3);
    }

    /**
     * Ignored while a load is running or refresh is disabled, so repeated swipes do not queue
     * extra loads.
     */
    public final void requestRefresh() {
        boolean isInProgress = ((Boolean) this.isLoadingState.getValue()).booleanValue();
        if (!((Boolean) this.canRefreshState.getValue()).booleanValue() || isInProgress) {
            return;
        }
        // postValue may be called from any thread. Values posted before the main thread handles
        // them collapse into one, so a burst of requests yields a single refresh.
        this.refreshLiveData.postValue(Unit.INSTANCE);
    }
}
