package com.valnetia.mobilewidget.delegates;

import androidx.camera.camera2.adapter.Z;
import androidx.lifecycle.E0;
import androidx.lifecycle.b0;
import androidx.lifecycle.j;
import androidx.lifecycle.v0;

import com.google.android.gms.identitycredentials.internal.h;
import com.google.crypto.tink.aead.m;
import com.google.firebase.firestore.core.W;
import com.google.firebase.firestore.pipeline.evaluation.w;
import com.valnetia.mobilewidget.repository.impl.MappingFlow;
import com.valnetia.mobilewidget.repository.impl.ServiceHelper;

import io.flutter.plugins.sharedpreferences.q;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.I0;
import kotlinx.coroutines.flow.p0;
import kotlinx.coroutines.flow.u;
import kotlinx.coroutines.flow.x;

/**
 * Builds every piece of widget state once, in the constructor, from upstream flows. All fields are
 * final, and the getters only return them.
 */
public final class WidgetStateHolder implements WidgetState {

    public final b0 errorMessage;
    public final b0 errorVisible;
    public final j canSubmit;
    public final j cancelEnabled;
    public final j submitEnabled;

    public final b0 title;
    public final b0 subtitle;
    public final j isLoading;
    public final j isValid;
    public final j hints;
    public final MappingFlow repository;
    public final j summary;
    public final j user;
    public final j limits;
    public final MappedFlow events;

    public WidgetStateHolder(
            m config,
            W firebase,
            ServiceHelper analytics,
            h googleIdentity
    ) {
        // This value feeds summary, canSubmit, isValid, hints and isLoading, so every one of them
        // reacts to its changes.
        I0 mutableStateFlowValue = (I0) analytics.second;
        this.user = v0.b((I0) firebase.b_4);
        p0 apiKeyStateFlow = u.h((I0) googleIdentity.b);
        com.valnetia.mobilewidget.MappedFlow mappedFlow = new com.valnetia.mobilewidget.MappedFlow(apiKeyStateFlow, 1);
        this.repository = new MappingFlow(mappedFlow, 11);
        I0 stateFlow = (I0) firebase.b_4;
        // Receives this before the constructor returns. Fields assigned after this line are still
        // null until construction completes.
        MappedFlow stateMappedFlow = new MappedFlow(stateFlow, this, 2);
        com.valnetia.mobilewidget.core.service.MappedFlow serviceMappedFlow = new com.valnetia.mobilewidget.core.service.MappedFlow(mutableStateFlowValue, 2);
        EmitFlowLambda firstEmitLambda = new EmitFlowLambda(2, null, 0);
        x firstSource = new x(firstEmitLambda, stateMappedFlow);
        EmitFlowLambda secondEmitLambda = new EmitFlowLambda(2, null, 1);
        x secondSource = new x(secondEmitLambda, serviceMappedFlow);
        StringCoalesceLambda stringCoalesceLambda = new StringCoalesceLambda(3, null, 0);
        // summary pairs two wrapped sources: the state flow through EmitFlowLambda variant 0 and
        // the service flow through variant 1.
        q summarySource = new q(firstSource, secondSource, stringCoalesceLambda);

        this.summary = v0.b(summarySource);
        p0 paypalCredentialsFlow = u.h((I0) config.c_3);
        p0 addressState = u.h((I0) config.b_4);
        com.valnetia.mobilewidget.core.service.ResponseSelector mappingFlow = new com.valnetia.mobilewidget.core.service.ResponseSelector(3, null, 1);
        q limitsSource = new q(paypalCredentialsFlow, addressState, mappingFlow);
        this.limits = v0.b(limitsSource);
        Flow limitsFlow = v0.a(this.limits);
        Flow userFlow = v0.a(this.user);
        Z switchingSuspendLambda = new Z(3, null, 2);
        // combined is built once and read by canSubmit, isValid, hints and isLoading, so all four
        // see the same pairing of limits and user.
        j combined = v0.b(new q(limitsFlow, userFlow, switchingSuspendLambda));
        Flow canSubmitSource = v0.a(combined);
        SessionRaceHelper canSubmitLambda = new SessionRaceHelper(3, null, 2);
        // canSubmit, isValid and isLoading are built the same way and differ only in
        // SessionRaceHelper variant: 2, 0 and 1.
        this.canSubmit = v0.b(new q(canSubmitSource, mutableStateFlowValue, canSubmitLambda));
        Flow isValidSource = v0.a(combined);
        SessionRaceHelper isValidLambda = new SessionRaceHelper(3, null, 0);
        this.isValid = v0.b(new q(isValidSource, mutableStateFlowValue, isValidLambda));
        Flow hintsSource = v0.a(combined);
        AmountStateLambda amountStateLambda = new AmountStateLambda(4, null, 0);
        Flow hintsFlow = u.n(hintsSource, mutableStateFlowValue, this.repository, amountStateLambda);
        this.hints = v0.b(hintsFlow);
        Flow isLoadingSource = v0.a(combined);
        SessionRaceHelper isLoadingLambda = new SessionRaceHelper(3, null, 1);
        this.isLoading = v0.b(new q(isLoadingSource, mutableStateFlowValue, isLoadingLambda));
        com.valnetia.mobilewidget.core.service.MappedFlow stateServiceFlow = new com.valnetia.mobilewidget.core.service.MappedFlow(stateFlow, 3);
        // titleSource is shared by title and subtitle, which differ only in mapper 4 versus 5.
        j titleSource = v0.b(stateServiceFlow);

        this.title = E0.b(titleSource, new w(4));
        this.subtitle = E0.b(titleSource, new w(5));
        w submitMapper = new w(6);
        Flow submitUserSource = v0.a(this.user);
        SelectorCombineLambda submitLambda = new SelectorCombineLambda(submitMapper, null, 0);
        // Reads repository, which is assigned earlier in this constructor. The submit and error
        // states are built identically apart from mapper 6 versus 7.
        q submitCombined = new q(submitUserSource, repository, submitLambda);
        j submitState = v0.b(submitCombined);

        w errorMapper = new w(7);
        Flow errorUserSource = v0.a(this.user);
        SelectorCombineLambda errorLambda = new SelectorCombineLambda(errorMapper, null, 0);
        q errorCombined = new q(errorUserSource, repository, errorLambda);
        j errorState = v0.b(errorCombined);

        // Uses MappedFlow selector 0 on the same stateFlow. actionMappedFlow uses 1 and
        // stateMappedFlow uses 2.
        this.events = new MappedFlow(stateFlow, this, 0);
        MappedFlow actionMappedFlow = new MappedFlow(stateFlow, this, 1);
        Flow submitStateSource = v0.a(submitState);
        StringCoalesceLambda actionCoalesceLambda = new StringCoalesceLambda(3, null, 1);
        q actionSource = new q(submitStateSource, actionMappedFlow, actionCoalesceLambda);
        // submitEnabled and cancelEnabled share actionSource and differ only in ActionFlow
        // selector 0 versus 1.
        this.submitEnabled = v0.b(new ActionFlow(actionSource, 0));
        this.cancelEnabled = v0.b(new ActionFlow(actionSource, 1));
        // errorMessage and errorVisible both derive from errorState, using mappers 8 and 9.
        this.errorMessage = E0.b(errorState, new w(8));
        this.errorVisible = E0.b(errorState, new w(9));
    }

    @Override
    public b0 getErrorMessage() {
        return this.errorMessage;
    }

    @Override
    public b0 getErrorVisible() {
        return this.errorVisible;
    }

    @Override
    public b0 getTitle() {
        return this.title;
    }

    @Override
    public j getCanSubmit() {
        return this.canSubmit;
    }

    @Override
    public j getCancelEnabled() {
        return this.cancelEnabled;
    }

    @Override
    public j getIsValid() {
        return this.isValid;
    }

    @Override
    public j getSubmitEnabled() {
        return this.submitEnabled;
    }

    @Override
    public j getHints() {
        return this.hints;
    }

    @Override
    public j getSummary() {
        return this.summary;
    }

    @Override
    public j getIsLoading() {
        return this.isLoading;
    }
}
