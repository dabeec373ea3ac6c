package com.valnetia.mobilewidget.ui.wallet;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.firestore.pipeline.PipelineUtilsKt;
import com.valnetia.mobilewidget.core.ViewState;
import com.valnetia.mobilewidget.core.ui.MutableValue;
import com.valnetia.mobilewidget.model.local.AddressValidation;
import com.valnetia.mobilewidget.model.response.TransactionStatus2;
import com.valnetia.mobilewidget.repository.impl.TransactionStore;
import com.valnetia.mobilewidget.usecase.WalletRefreshUseCase;

import kotlin.Unit;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The wallet step: the address (and memo or tag) the bought crypto goes to and, for zero-hash payouts, the
 * acceptance of its terms. A submit (searchQuery) runs WalletSubmitFlow; once the wallet is saved,
 * refreshTrigger leads on to the next step. Every flow is built once in the constructor.
 */
public final class WalletViewModel extends ViewModel {
    /** Runs the wallet's calls: the acceptance of the zero-hash terms, the save, the step after it. */
    public final WalletRefreshUseCase walletUseCase;
    public final TransactionStore transactionStore;
    /** The crypto currency the wallet is for; null until the currencies are known. */
    public final StateFlow<AddressValidation> balanceState;
    /** The memo or tag, for currencies whose addresses take one. */
    public final MutableValue<String> amountInput;
    public final MutableValue<String> addressInput;
    /** Each value set here is one submit. */
    public final MutableLiveData<Unit> searchQuery;
    public final LiveData<WalletState> searchResults;
    public final Channel<ViewState> eventChannel;
    public final MutableSharedFlow<Unit> refreshTrigger;
    public final SharedFlow<ViewState> refreshState;
    /** True while the transaction asks for the acceptance of the zero-hash terms: the consent row shows. */
    public final StateFlow<Boolean> isAuthRequired;
    public final LiveData<Boolean> combinedState;
    /** The consent box, written by WalletCheckedChangeListener kind 0. */
    public final MutableStateFlow<Boolean> checkedState;
    /** The terms were accepted in an earlier submit, so a retry only saves. */
    public final MutableStateFlow<Boolean> isSessionStarted;
    /** True while a submit or the step after it runs. */
    public final LiveData<Boolean> uiState;
    /** The transaction's status, whose end states end the flow on this screen. */
    public final Flow<TransactionStatus2> walletState;

    public WalletViewModel() {
        super();
        this.walletUseCase = new WalletRefreshUseCase(0);
        this.transactionStore = PipelineUtilsKt.requireWidget().repoProvider().e;
        this.balanceState = WalletFlowsKt.selectedCrypto(this);
        // Both inputs start as empty strings, never null.
        this.amountInput = new MutableValue<>("");
        this.addressInput = new MutableValue<>("");
        this.searchQuery = new MutableLiveData<>();
        // WalletSubmitFlow receives this view model, so the fields it reads are assigned above.
        this.searchResults = WalletFlowsKt.submitResults(this);
        this.eventChannel = WalletFlowsKt.eventChannel();
        this.refreshTrigger = WalletFlowsKt.refreshTrigger();
        this.refreshState = WalletFlowsKt.refreshState(this);
        this.isAuthRequired = WalletFlowsKt.consentRequired(this);
        this.combinedState = FlowLiveDataConversions.asLiveData(isAuthRequired);
        this.checkedState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.isSessionStarted = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.uiState = WalletFlowsKt.busy(this);
        this.walletState = WalletFlowsKt.transactionStatus(this);
        // Launched last so every field the collector can reach through this is already assigned.
        WalletFlowsKt.routeSubmitStates(this);
    }
}
