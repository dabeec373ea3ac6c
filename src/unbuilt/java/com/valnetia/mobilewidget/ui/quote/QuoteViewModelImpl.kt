package com.valnetia.mobilewidget.ui.quote

import com.google.firebase.firestore.core.W
import com.google.firebase.firestore.pipeline.N
import com.valnetia.mobilewidget.model.request.QuoteData
import com.valnetia.mobilewidget.model.request.QuoteDirection
import com.valnetia.mobilewidget.model.response.QuotePaymentMethod
import com.valnetia.mobilewidget.repository.impl.PaymentFormRepository
import com.valnetia.mobilewidget.usecase.CurrencyEquivalentUseCase
import com.valnetia.mobilewidget.usecase.OtpSessionUseCase
import com.valnetia.mobilewidget.usecase.RepositoryDependencies
import com.valnetia.mobilewidget.usecase.WalletTransferUseCase
import kotlin.text.Regex

// The constructor arguments of QuoteViewModelImpl's first supertype, QuoteViewModel2 (left out: its
// repositories and use cases are not in the build); the built class extends QuoteViewModel, passing it the
// currency repository.
private val quoteViewModel2Arguments = fun() = QuoteViewModel2(
    repositories = N.e().repoProvider().repositories,
    walletTransferUseCase = WalletTransferUseCase(2),
    repositoryDependencies = RepositoryDependencies(2),
    paymentMethodRepository = N.e().repoProvider().paymentFormRepository as PaymentFormRepository,
    quoteRefresher = N.e().quoteRefresher(),
    sessionRepo = N.e().repoProvider().sessionRepository,
    otpSessionUseCase = OtpSessionUseCase(),
    currencyEquivalentUseCase = CurrencyEquivalentUseCase(),
    getPhoneCountryCodesUseCase = W(20),
    userPrefs = N.e().repoProvider().userPrefs,
)
