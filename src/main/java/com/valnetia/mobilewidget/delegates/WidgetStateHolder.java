/*
 * Builds every LiveData the widget's UI observes, once, in the constructor, by combining flows
 * from the quote, transaction, request and payment-method stores. Most outputs use kotlinx
 * combine. It waits until each input has emitted once, then re-runs its lambda on any new value,
 * so an input that never emits holds back everything derived from it. Several chains pass through
 * LiveData and back to Flow, so that one computed value is shared by many readers. The getters
 * only hand out these prebuilt objects.
 */
package com.valnetia.mobilewidget.delegates;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.google.firebase.firestore.pipeline.evaluation.w;
import com.valnetia.mobilewidget.model.response.OperationType;
import com.valnetia.mobilewidget.model.response.PaymentMethod;
import com.valnetia.mobilewidget.model.response.Quote;
import com.valnetia.mobilewidget.model.response.Request2;
import com.valnetia.mobilewidget.model.response.Transaction;
import com.valnetia.mobilewidget.repository.impl.QuoteStore;
import com.valnetia.mobilewidget.repository.impl.RequestStore;
import com.valnetia.mobilewidget.repository.impl.ServiceHelper;
import com.valnetia.mobilewidget.repository.impl.TransactionStore;
import com.valnetia.mobilewidget.core.service.ResponseSelector;

import kotlin.Pair;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class WidgetStateHolder implements WidgetState {

    public final LiveData errorMessage;
    public final LiveData errorVisible;
    public final LiveData canSubmit;
    public final LiveData cancelEnabled;
    public final LiveData submitEnabled;

    public final LiveData title;
    public final LiveData subtitle;
    public final LiveData isLoading;
    public final LiveData isValid;
    public final LiveData hints;
    public final Flow repository;
    public final LiveData summary;
    public final LiveData user;
    public final LiveData limits;
    public final MappedFlow events;

    public WidgetStateHolder(
            QuoteStore config,
            TransactionStore firebase,
            ServiceHelper analytics,
            RequestStore googleIdentity
    ) {
        // The selected payment method is ServiceHelper's second field, cast to MutableStateFlow;
        // any other type fails here with ClassCastException.
        MutableStateFlow mutableStateFlowValue = (MutableStateFlow) analytics.second;
        this.user = FlowLiveDataConversions.asLiveData(firebase.getTransaction());
        // The repository flow derived from this drops both null requests and null flow types.
        // Every chain combined with repository therefore emits nothing until a request with a flow
        // type arrives.
        StateFlow apiKeyStateFlow = FlowKt.asStateFlow(googleIdentity.getRequest());
        // the request's flow type, once a request is there
        this.repository = FlowKt.filterNotNull(FlowKt.map(apiKeyStateFlow, (request, c) -> request == null ? null : ((Request2) request).getFlowType()));
        MutableStateFlow stateFlow = firebase.getTransaction();
        // Passes this while it is still being constructed. MappedFlow only stores it, and
        // PaymentFilterFlow first receives it when the flow is collected.
        MappedFlow stateMappedFlow = new MappedFlow(stateFlow, this, 2);
        Flow serviceMappedFlow = FlowKt.map(mutableStateFlowValue, (method, c) -> method == null ? null : ((PaymentMethod) method).getDisplayName());
        // onStart gives each side an emission before upstream collection begins. This lets combine
        // produce summary's first value without waiting for a transaction or a method choice.
        Flow firstSource = FlowKt.onStart(stateMappedFlow, (collector, c) -> new EmitFlowLambda(0).invoke(collector, c));
        Flow secondSource = FlowKt.onStart(serviceMappedFlow, (collector, c) -> new EmitFlowLambda(1).invoke(collector, c));
        StringCoalesceLambda stringCoalesceLambda = new StringCoalesceLambda(0);
        // summary pairs two sources that both start with null: the transaction's currency and the
        // selected method's name.
        Flow summarySource = FlowKt.combine(firstSource, secondSource, (a, b, c) -> stringCoalesceLambda.invoke((String) a, (String) b, c));

        this.summary = FlowLiveDataConversions.asLiveData(summarySource);
        // Both quote sources are StateFlows and always hold a value, so limits emits as soon as it
        // is collected. It re-runs ResponseSelector.select whenever either quote changes.
        StateFlow paypalCredentialsFlow = FlowKt.asStateFlow(config.getActiveQuote());
        StateFlow addressState = FlowKt.asStateFlow(config.getPendingQuote());
        Flow limitsSource = FlowKt.combine(paypalCredentialsFlow, addressState,
                (active, pending, c) -> new ResponseSelector(1, (Quote) active, (Quote) pending).select());
        this.limits = FlowLiveDataConversions.asLiveData(limitsSource);
        Flow limitsFlow = FlowLiveDataConversions.asFlow(this.limits);
        Flow userFlow = FlowLiveDataConversions.asFlow(this.user);
        // One LiveData holds the quote and transaction pair. The four readers below each call
        // asFlow on it and add their own observer, so the pair is built once and shared rather
        // than re-combined per reader.
        LiveData combined = FlowLiveDataConversions.asLiveData(FlowKt.combine(limitsFlow, userFlow, (quote, transaction, c) -> new Pair(quote, transaction)));
        Flow canSubmitSource = FlowLiveDataConversions.asFlow(combined);
        // canSubmit, isValid and isLoading are built the same way and differ only in the label:
        // whether there is one, the amount paid, and the fee.
        this.canSubmit = FlowLiveDataConversions.asLiveData(FlowKt.combine(canSubmitSource, mutableStateFlowValue,
                (pair, method, c) -> AmountLabelLambda.INSTANCE.hasLabel((Pair) pair, (PaymentMethod) method, c)));
        Flow isValidSource = FlowLiveDataConversions.asFlow(combined);
        this.isValid = FlowLiveDataConversions.asLiveData(FlowKt.combine(isValidSource, mutableStateFlowValue,
                (pair, method, c) -> AmountLabelLambda.INSTANCE.amountLabel((Pair) pair, (PaymentMethod) method, c)));
        Flow hintsSource = FlowLiveDataConversions.asFlow(combined);
        // Unlike its siblings, this combine also waits on repository. Hints stays empty until a
        // flow type exists and recomputes whenever the type changes.
        Flow hintsFlow = FlowKt.combine(hintsSource, mutableStateFlowValue, this.repository,
                (pair, method, type, c) -> AmountStateLambda.INSTANCE.amountState((Pair) pair, (PaymentMethod) method, (OperationType) type, c));
        this.hints = FlowLiveDataConversions.asLiveData(hintsFlow);
        Flow isLoadingSource = FlowLiveDataConversions.asFlow(combined);
        this.isLoading = FlowLiveDataConversions.asLiveData(FlowKt.combine(isLoadingSource, mutableStateFlowValue,
                (pair, method, c) -> AmountLabelLambda.INSTANCE.feeLabel((Pair) pair, (PaymentMethod) method, c)));
        // A null transaction maps to a null invoice id instead of being filtered out, so title and
        // subtitle still update when the transaction is cleared.
        Flow stateServiceFlow = FlowKt.map(stateFlow, (transaction, c) -> transaction == null ? null : ((Transaction) transaction).getInvoiceId());
        LiveData titleSource = FlowLiveDataConversions.asLiveData(stateServiceFlow);

        this.title = Transformations.map(titleSource, new w(4));
        this.subtitle = Transformations.map(titleSource, new w(5));
        w submitMapper = new w(6);
        Flow submitUserSource = FlowLiveDataConversions.asFlow(this.user);
        // The lambda ignores the flow type. Combining with repository only delays submitState
        // until a type exists and re-runs the mapper when the type changes. errorState below is
        // gated the same way.
        Flow submitCombined = FlowKt.combine(submitUserSource, repository, (transaction, type, c) -> submitMapper.invoke(transaction));
        LiveData submitState = FlowLiveDataConversions.asLiveData(submitCombined);

        w errorMapper = new w(7);
        Flow errorUserSource = FlowLiveDataConversions.asFlow(this.user);
        Flow errorCombined = FlowKt.combine(errorUserSource, repository, (transaction, type, c) -> errorMapper.invoke(transaction));
        LiveData errorState = FlowLiveDataConversions.asLiveData(errorCombined);

        this.events = new MappedFlow(stateFlow, this, 0);
        MappedFlow actionMappedFlow = new MappedFlow(stateFlow, this, 1);
        Flow submitStateSource = FlowLiveDataConversions.asFlow(submitState);
        StringCoalesceLambda actionCoalesceLambda = new StringCoalesceLambda(1);
        // actionSource is a cold flow. submitEnabled and cancelEnabled each collect it separately,
        // so this combine and its upstream chains run once per LiveData rather than being shared.
        Flow actionSource = FlowKt.combine(submitStateSource, actionMappedFlow, (a, b, c) -> actionCoalesceLambda.invoke((String) a, (String) b, c));
        // submitEnabled and cancelEnabled share actionSource and differ only in the mapping:
        // whether there is a value, and the value or "".
        this.submitEnabled = FlowLiveDataConversions.asLiveData(FlowKt.map(actionSource, (value, c) -> value != null));
        this.cancelEnabled = FlowLiveDataConversions.asLiveData(FlowKt.map(actionSource, (value, c) -> value == null ? "" : value));
        this.errorMessage = Transformations.map(errorState, new w(8));
        this.errorVisible = Transformations.map(errorState, new w(9));
    }

    /**
     * Each getter returns the instance built in the constructor, so every caller observes the same
     * LiveData.
     */
    @Override
    public LiveData getErrorMessage() {
        return this.errorMessage;
    }

    @Override
    public LiveData getErrorVisible() {
        return this.errorVisible;
    }

    @Override
    public LiveData getTitle() {
        return this.title;
    }

    @Override
    public LiveData getCanSubmit() {
        return this.canSubmit;
    }

    @Override
    public LiveData getCancelEnabled() {
        return this.cancelEnabled;
    }

    @Override
    public LiveData getIsValid() {
        return this.isValid;
    }

    @Override
    public LiveData getSubmitEnabled() {
        return this.submitEnabled;
    }

    @Override
    public LiveData getHints() {
        return this.hints;
    }

    @Override
    public LiveData getSummary() {
        return this.summary;
    }

    @Override
    public LiveData getIsLoading() {
        return this.isLoading;
    }
}
