/*
 * Builds the payment methods screen's state from repository flows, all wired inside the
 * constructor. The card and country flows of cryptoAead feed limitState and, together with
 * serviceHelper.first, the details flow. Details, retry values and refresh values are merged into
 * uiState. Card number and cvv input are combined into cardState. A last coroutine is launched
 * only after every field is set. Values pushed into retryEvents pass through their own shared flow
 * before reaching uiState.
 */
package com.valnetia.mobilewidget.ui.payments.methods;

import androidx.lifecycle.F0;

import com.google.firebase.firestore.pipeline.N;
import com.google.firebase.sessions.Y;
import com.valnetia.mobilewidget.api.interceptor.BranchingSuspendLambda;
import com.valnetia.mobilewidget.core.mapper.CardMethodMapper;
import com.valnetia.mobilewidget.core.service.WidgetViewModel;
import com.valnetia.mobilewidget.database.dao.GooglePayKeyDao;
import com.valnetia.mobilewidget.delegates.AmountStateLambda;
import com.valnetia.mobilewidget.delegates.EmitFlowLambda;
import com.valnetia.mobilewidget.delegates.TransactionSectionsLambda;
import com.valnetia.mobilewidget.localization.LocaleFlow;
import com.valnetia.mobilewidget.repository.impl.FiatCryptoPairResolver;
import com.valnetia.mobilewidget.repository.impl.MappingFlow;
import com.valnetia.mobilewidget.repository.impl.MappingFlow2;
import com.valnetia.mobilewidget.repository.impl.PaymentFormRepository;
import com.valnetia.mobilewidget.repository.impl.ServiceHelper;
import com.valnetia.mobilewidget.ui.frictionless.TransactionDetailsLambda2;
import com.valnetia.mobilewidget.usecase.LimitsUseCase;
import com.valnetia.mobilewidget.usecase.RepositoryDependencies;
import com.valnetia.mobilewidget.usecase.WalletTransferUseCase;

import io.flutter.plugins.sharedpreferences.q;

import kotlinx.coroutines.H;
import kotlinx.coroutines.flow.A0;
import kotlinx.coroutines.flow.I0;
import kotlinx.coroutines.flow.k0;
import kotlinx.coroutines.flow.o0;
import kotlinx.coroutines.flow.p0;
import kotlinx.coroutines.flow.u;
import kotlinx.coroutines.flow.v0;
import kotlinx.coroutines.flow.x;
import kotlinx.coroutines.flow.y0;

// The fields and constructor lines of PaymentMethodsViewModel left out of the built class (over the
// absent cryptoAead, LimitsUseCase, TransactionSectionsLambda, TransactionDetailsLambda2,
// EventTransformLambda and Y kind 26; the built class lists the methods and their fetch state
// differently). The first start coroutine's BranchingSuspendLambda kind 21 is another screen's.
/**
 * Every state and coroutine here is started in the scope from androidx.lifecycle.v0.j(this) inside
 * the constructor, so the order of the assignments below matters for fields read by later lines.
 */
public final class PaymentMethodsViewModel extends F0 {
    public final p0 addressState;
    public final p0 amountState;
    /**
     * Only its c_3 and b_4 flows are read here, as the card flow and the country flow.
     */
    public final com.google.crypto.tink.aead.m cryptoAead;
    public final o0 cardState;
    public final LimitsUseCase limitsUseCase;
    public final p0 limitState;
    public final CardMethodMapper mapper;
    public final RepositoryDependencies rateUseCase;
    public final kotlinx.coroutines.channels.l retryEvents;
    public final o0 sharedState;
    public final WalletTransferUseCase orderUseCase;
    public PaymentMethodsViewModel() {
        com.google.crypto.tink.aead.m cryptoAead = N.e().repoProvider().cryptoAead;
        CardMethodMapper cardMapper = new CardMethodMapper();
        WidgetViewModel quoteRefresher = N.e().quoteRefresher();
        WalletTransferUseCase walletTransferUseCase = new WalletTransferUseCase(2);
        RepositoryDependencies repositoryDependencies = new RepositoryDependencies(2);
        LimitsUseCase limitsUseCase = new LimitsUseCase();
        new GooglePayKeyDao(quoteRefresher);
        // Fields are assigned before any flow below is built, so anything handed this further down
        // finds them set.
        this.cryptoAead = cryptoAead;
        this.mapper = cardMapper;
        this.orderUseCase = walletTransferUseCase;
        this.rateUseCase = repositoryDependencies;
        this.limitsUseCase = limitsUseCase;
        // methodsState and amountState hold null until serviceHelper emits, so readers must accept
        // null first.
        this.methodsState = u.H((I0) serviceHelper.third, androidx.lifecycle.v0.j(this), y0.a, null);
        this.amountState = u.H((I0) serviceHelper.second, androidx.lifecycle.v0.j(this), y0.a, null);
        // cryptoAead.c_3 is wrapped here for limitState and wrapped again for detailsFlow, so each
        // consumer gets its own wrapper.
        final p0 cardFlow = u.h((I0) cryptoAead.c_3);
        final I0 countryFlow = (I0) cryptoAead.b_4;
        // limitState is recomputed from both the card and the country flow, starting from null.
        this.limitState = u.H(new q(cardFlow, u.h(countryFlow), new TransactionSectionsLambda(this, null, 2)), androidx.lifecycle.v0.j(this), y0.a, null);
        // detailsFlow joins serviceHelper.first, the card flow and the country flow through
        // TransactionDetailsLambda2.
        final k0 detailsFlow = u.n(new MappingFlow((I0) serviceHelper.first, 11), u.h((I0) cryptoAead.c_3), u.h(countryFlow), new TransactionDetailsLambda2(this, null, 1));
        // sharedState gets its own separate r.a(0, null, null, 7) instance, so values sent to
        // retryEvents never reach sharedState.
        this.retryEvents = com.google.firebase.firestore.util.r.a(0, null, null, 7);
        // Each retry value passes through Y kind 26, which is bound to this view model.
        final kotlinx.coroutines.flow.internal.p retryFlow = u.J(u.E(this.retryEvents), new Y(this, null, 26));
        // This start value is shared by retryShared, sharedState and cardState, while the p0 state
        // fields pass y0.a instead.
        final A0 started = y0.b;
        // Shared with the same started value as sharedState and cardState; this one and
        // sharedState pass 0 where cardState passes 1.
        final o0 retryShared = u.G(retryFlow, androidx.lifecycle.v0.j(this), started, 0);
        // The retry branch reaches uiState as retryShared, mapped by MappedFlow kind 0 and then
        // wrapped in x with EmitFlowLambda kind 29. The refresh branch below is built the same way
        // from LocaleFlow kind 4 and StateFlowEmitter kind 0.
        final MappedFlow retryMapped = new MappedFlow(retryShared, 0);
        final EmitFlowLambda retryTransform = new EmitFlowLambda(2, null, 29);
        final x retryCombined = new x(retryTransform, retryMapped);
        final LocaleFlow refreshMapped = new LocaleFlow(refreshFlow, 4);
        final StateFlowEmitter refreshTransform = new StateFlowEmitter(2, null, 0);
        // uiState merges details, retry and refresh branches through AmountStateLambda and shows
        // PaymentMethodsState(5, null) until the first merged value.
        this.uiState = u.H(u.n(detailsFlow, retryCombined, new x(refreshTransform, refreshMapped), new AmountStateLambda(4, null, 1)), androidx.lifecycle.v0.j(this), y0.a, new PaymentMethodsState(5, null));
        // The input holder's b flow goes through MappingFlow kind 11 and then MappingFlow2 kind
        // 23. Unlike the other states it starts from an empty string, not null, so readers get a
        // String from the start.
        this.addressState = u.H(new MappingFlow2(new MappingFlow((I0) mutableInputHolder.b, 11), 23), androidx.lifecycle.v0.j(this), y0.a, "");
        this.sharedState = u.G(u.J(u.E(com.google.firebase.firestore.util.r.a(0, null, null, 7)), new EventTransformLambda(this, null, 1)), androidx.lifecycle.v0.j(this), started, 0);
        final MappingFlow cardNumberFlow = new MappingFlow(paymentFormRepository.cardNumberFlow, 11);
        final MappingFlow cvvFlow = new MappingFlow(paymentFormRepository.cvvFlow, 11);
        // FiatCryptoPairResolver kind 3 joins the two inputs. Both inputs are first mapped by
        // MappingFlow kind 11, the same kind used for serviceHelper.first and the input holder.
        final q cardInput = new q(cardNumberFlow, cvvFlow, new FiatCryptoPairResolver(3, null, 1));
        // cardState is rebuilt whenever either the card number or the cvv flow emits.
        this.cardState = u.G(new MappingFlow(cardInput, 11), androidx.lifecycle.v0.j(this), started, 1);
        // Launched last, once cardState and every other field is assigned. BranchingSuspendLambda
        // kind 21 receives this view model.
        H.A(androidx.lifecycle.v0.j(this), null, null, new BranchingSuspendLambda(this, null, 21), 3);
    }
}
