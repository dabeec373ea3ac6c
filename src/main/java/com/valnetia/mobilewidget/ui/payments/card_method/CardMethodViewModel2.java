/*
 * Extends the base card method wiring with a Google Pay switch, a slot for the latest wallet
 * PaymentData and its own conflated navigation channel. Loading goes through a CardsUseCase, and
 * mapMethods turns a loaded list into method options, putting a GooglePayMethod first when
 * googlePayEnabledFlow is true. The cards LiveData it reports is the base class's timerMapped
 * stream. The constructor ends by passing itself to CardMethodFlowsKt.sendGooglePayCards, once
 * every field of both classes is assigned.
 */
package com.valnetia.mobilewidget.ui.payments.card_method;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.wallet.PaymentData;
import com.google.firebase.firestore.pipeline.PipelineUtilsKt;
import com.valnetia.mobilewidget.core.ErrorResult;
import com.valnetia.mobilewidget.core.Outcome;
import com.valnetia.mobilewidget.core.ValueResult;
import com.valnetia.mobilewidget.core.mapper.CardMethodMapper;
import com.valnetia.mobilewidget.repository.impl.TransactionStore;
import com.valnetia.mobilewidget.repository.impl.UserPreferencesRepository;
import com.valnetia.mobilewidget.usecase.CardsUseCase;
import com.valnetia.mobilewidget.usecase.PaymentSuspendLambdaKt;
import com.valnetia.mobilewidget.usecase.RiskConfigUseCase;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Variant that adds Google Pay availability on top of the base wiring. Callers name it
 * CardPaymentMethodViewModel. (The lines of the first commit that need classes not in the build
 * stand in the file of the same path under src/unbuilt.)
 */
public final class CardMethodViewModel2 extends CardMethodBaseViewModel {
    public final CardsUseCase filterUseCase;
    public final MutableStateFlow<Boolean> googlePayEnabledFlow;
    public final MutableLiveData<PaymentData> walletResultLive;
    public final Channel navigationChannel;

    /**
     * Takes the store and preferences from PipelineUtilsKt.requireWidget() at construction, with
     * new use cases and the shared mapper instance.
     */
    public CardMethodViewModel2() {
        this(new CardsUseCase(), new RiskConfigUseCase(), CardMethodMapper.instance,
                PipelineUtilsKt.requireWidget().repoProvider().e, PipelineUtilsKt.requireWidget().repoProvider().j);
    }

    private CardMethodViewModel2(CardsUseCase filterUseCase, RiskConfigUseCase cardUseCase,
            CardMethodMapper cardMapper, TransactionStore coreStore, UserPreferencesRepository userPreferences) {
        // super runs first, so the base collectors are launched before the fields below are
        // assigned.
        super(cardUseCase, cardMapper, coreStore, userPreferences);
        this.filterUseCase = filterUseCase;
        // Starts false, so lists mapped before it is switched on carry no Google Pay entry.
        this.googlePayEnabledFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.walletResultLive = new MutableLiveData<>();
        // Conflated: only the latest unreceived navigation event is kept, and a send never
        // suspends.
        this.navigationChannel = ChannelKt.Channel(-1, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
        CardMethodFlowsKt.sendGooglePayCards(this);
    }

    @Override
    public final Channel getEventChannel() {
        return this.navigationChannel;
    }

    /**
     * LiveData.setValue must be called on the main thread.
     */
    public final void onWalletResult(PaymentData wallet) {
        // Each wallet result replaces the previous one and feeds navigationChannel.
        this.walletResultLive.setValue(wallet);
    }

    @Override
    public final LiveData<Boolean> getCardsLive() {
        return this.timerMapped;
    }

    /**
     * An ErrorResult passes through unchanged; any other Outcome type throws
     * NoWhenBranchMatchedException. If a ValueResult's list maps to options [c1, c2], the result
     * is [GooglePayMethod(selected=false), c1, c2] when googlePayEnabledFlow is true and [c1, c2]
     * when it is false. The flag is read once per call, so a later change affects only the next
     * mapping.
     */
    @Override
    public final Outcome mapMethods(Outcome result, boolean isSam) {
        if (result instanceof ValueResult) {
            List values = (List) ((ValueResult) result).getValue();
            ArrayList mapped = CardMethodMapper.mapCardMethods(this.cardMapper, values, isSam);
            result = new ValueResult(mapped);
        } else if (!(result instanceof ErrorResult)) {
            throw new NoWhenBranchMatchedException();
        }
        if (result instanceof ValueResult) {
            List values = (List) ((ValueResult) result).getValue();
            List methods = ((Boolean) this.googlePayEnabledFlow.getValue()).booleanValue()
                    ? CollectionsKt.plus(CollectionsKt.listOf(new GooglePayMethod()), values)
                    : values;
            return new ValueResult(methods);
        }
        if (!(result instanceof ErrorResult)) {
            throw new NoWhenBranchMatchedException();
        }
        return result;
    }

    @Override
    public final Object loadCards(Continuation<? super Outcome> continuation) {
        // Loading delegates to filterUseCase, which reads the saved cards of the transaction's flow.
        CardsUseCase cardsUseCase = this.filterUseCase;
        // execute's return value, which may be the COROUTINE_SUSPENDED marker, is returned to the
        // caller as is.
        return cardsUseCase.execute(c -> PaymentSuspendLambdaKt.loadCards(cardsUseCase, c), continuation);
    }
}
