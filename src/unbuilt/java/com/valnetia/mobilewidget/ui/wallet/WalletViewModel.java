/*
 * Builds the wallet screen's state in its constructor from the payment form repository's state,
 * the transaction store's flow and the user's inputs. The submit path runs from searchQuery
 * through a WalletSubmitFlow bound to this instance into searchResults; a PickerLambda over
 * searchResults gives one input to uiState. The refresh path runs from refreshTrigger through a
 * CheckFlowTransform into refreshState, whose StateMappingFlow form is the other input. The two
 * inputs are joined with an EmailCodeFlagCombiner into uiState. Last, a WalletRefreshCollector
 * bound to this instance is handed off, after every field is set.
 */
package com.valnetia.mobilewidget.ui.wallet;

import androidx.lifecycle.E0;
import androidx.lifecycle.F0;
import androidx.lifecycle.b0;
import androidx.lifecycle.c0;

import com.google.firebase.firestore.core.W;
import com.google.firebase.firestore.pipeline.N;
import com.valnetia.mobilewidget.core.service.MappedFlow;
import com.valnetia.mobilewidget.core.service.WidgetViewModel;
import com.valnetia.mobilewidget.core.ui.MutableValue;
import com.valnetia.mobilewidget.database.dao.GooglePayKeyDao;
import com.valnetia.mobilewidget.repository.impl.MappingFlow;
import com.valnetia.mobilewidget.repository.impl.PaymentFormRepository;
import com.valnetia.mobilewidget.ui.check.CheckFlowTransform;
import com.valnetia.mobilewidget.ui.emailcode.EmailCodeFlagCombiner;
import com.valnetia.mobilewidget.ui.payments.methods.StateFlowEmitter;
import com.valnetia.mobilewidget.ui.payments.methods.StateMappingFlow;
import com.valnetia.mobilewidget.ui.payments.processing.ProcessingFlow;
import com.valnetia.mobilewidget.ui.quote.picker.PickerLambda;
import com.valnetia.mobilewidget.usecase.FirestoreCoreUseCase;
import com.valnetia.mobilewidget.usecase.RiskConfigUseCase;
import com.valnetia.mobilewidget.usecase.WalletOptionsUseCase;

import kotlinx.coroutines.H;
import kotlinx.coroutines.flow.I0;
import kotlinx.coroutines.flow.o0;
import kotlinx.coroutines.flow.p0;
import kotlinx.coroutines.flow.u;
import kotlinx.coroutines.flow.v0;
import kotlinx.coroutines.flow.x;
import kotlinx.coroutines.flow.y0;

// The first commit's WalletViewModel fields and constructor: its flows built from the payment-form and
// transaction-store flows through merged operator classes that are not in the tree. The built view model
// (src/main/java) keeps these names and builds the same states with the real flow operators.
final class WalletViewModelPipeline extends F0 {
    public final FirestoreCoreUseCase balanceUseCase;
    public final RiskConfigUseCase rateUseCase;
    public final WalletOptionsUseCase walletUseCase;
    /**
     * Built from the transaction store's b_4 flow with MappedFlow argument 9. combinedState uses
     * the same class with 8.
     */
    public final MappedFlow walletState;
    public final androidx.lifecycle.j paymentsFlow;
    public final MappingFlow historyFlow;
    public final I0 balanceState;
    public final MutableValue amountInput;
    public final MutableValue addressInput;
    public final c0 searchQuery;
    public final androidx.lifecycle.j searchResults;
    public final kotlinx.coroutines.channels.l eventChannel;
    public final v0 refreshTrigger;
    public final o0 refreshState;
    public final I0 loadingState;
    public final p0 combinedState;
    public final I0 checkedState;
    public final androidx.lifecycle.j uiState;
    WalletViewModelPipeline() {
        super();
        final PaymentFormRepository paymentForm;
        // The payment form repository is the value behind the provider's g_3. Its state feeds both
        // paymentsFlow and balanceState, so the two follow one source.
        paymentForm = (PaymentFormRepository) N.e().repoProvider().g_3.getValue();
        this.balanceUseCase = new FirestoreCoreUseCase(8);
        final W firestoreStore;
        firestoreStore = N.e().repoProvider().e;
        final WidgetViewModel refresher;
        refresher = N.e().quoteRefresher();
        this.rateUseCase = new RiskConfigUseCase(5);
        final W firestoreStore2;
        // The transaction store is read a second time into its own local, again through the
        // provider's e field. This copy feeds historyFlow and itemsFlow.
        firestoreStore2 = N.e().repoProvider().e;
        this.walletUseCase = new WalletOptionsUseCase(0);
        // Constructed for its side effects; the instance is not kept.
        new GooglePayKeyDao(refresher);
        I0 apiFlow = (I0) firestoreStore.b_4;
        this.walletState = new MappedFlow(apiFlow, 9);
        I0 sourceFlow = paymentForm.state;
        // MappingFlow with argument 11 is applied here to the form state and again below to the
        // transaction flow. paymentsFlow and historyFlow therefore share one mapping over
        // different sources.
        MappingFlow mappingFlow = new MappingFlow(sourceFlow, 11);
        this.paymentsFlow = androidx.lifecycle.v0.b(new ProcessingFlow(mappingFlow, 13));
        I0 apiFlow2 = (I0) firestoreStore2.b_4;
        this.historyFlow = new MappingFlow(apiFlow2, 11);
        this.balanceState = paymentForm.state;
        this.amountInput = new MutableValue("");
        this.addressInput = new MutableValue("");
        this.searchQuery = new c0();
        // searchQuery must be assigned before this line because the submit chain is built from it.
        // WalletSubmitFlow also receives this, so any field it reads that is assigned further down
        // is still null until the constructor ends.
        this.searchResults = androidx.lifecycle.v0.b(u.J(androidx.lifecycle.v0.a(this.searchQuery), new WalletSubmitFlow(this, null)));
        this.eventChannel = com.google.firebase.firestore.util.r.a(-1, null, null, 6);
        // refreshLiveData depends on searchResults, so it must follow that assignment. It is kept
        // only as a local and reaches uiState through liveFlow.
        b0 refreshLiveData = E0.b(this.searchResults, new PickerLambda(3));
        this.refreshTrigger = u.b(0, 7, null);
        // refreshTrigger is assigned first because the refresh chain is built from the field.
        // CheckFlowTransform also receives this.
        kotlinx.coroutines.flow.internal.p refreshFlow = u.J(this.refreshTrigger, new CheckFlowTransform(this, null, 12));
        this.refreshState = u.G(refreshFlow, androidx.lifecycle.v0.j(this), y0.b, 0);
        StateMappingFlow mappedRefresh = new StateMappingFlow(this.refreshState, 7);
        // loadingState and checkedState are separate flows, and each starts false.
        this.loadingState = u.c(Boolean.FALSE);
        MappedFlow itemsFlow = new MappedFlow((I0) firestoreStore2.b_4, 8);
        // combinedState holds false until itemsFlow, the transaction flow under MappedFlow
        // argument 8, emits.
        this.combinedState = u.H(itemsFlow, androidx.lifecycle.v0.j(this), y0.b, Boolean.FALSE);
        this.checkedState = u.c(Boolean.FALSE);
        StateFlowEmitter emitter1 = new StateFlowEmitter(2, null, 18);
        x flow1 = new x(emitter1, mappedRefresh);
        kotlinx.coroutines.flow.j liveFlow = androidx.lifecycle.v0.a(refreshLiveData);
        StateFlowEmitter emitter2 = new StateFlowEmitter(2, null, 19);
        x flow2 = new x(emitter2, liveFlow);
        EmailCodeFlagCombiner combiner = new EmailCodeFlagCombiner(3, null, 8);
        // uiState joins flow1, built on mappedRefresh, and flow2, built on liveFlow from
        // searchResults. The StateFlowEmitter arguments 18 and 19 each wrap one side before the
        // combiner runs.
        this.uiState = androidx.lifecycle.v0.b(u.r(new io.flutter.plugins.sharedpreferences.q(flow1, flow2, combiner)));
        // Placed after every assignment, so the collector, which receives this, finds no field
        // still unset.
        H.A(androidx.lifecycle.v0.j(this), null, null, new WalletRefreshCollector(this, null, 1), 3);
    }
}
