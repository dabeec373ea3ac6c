/*
 * Finishes a currency refresh. When the refresh is forced and allowed, it reloads payment methods
 * and then sets both holder flows to the item paired with the chosen coin.
 */
package com.valnetia.mobilewidget.usecase

import com.google.firebase.firestore.pipeline.N

// The end of refreshCurrencyData (src/main/java), run only on a forced reload, which nothing in the build asks
// for; it needs shouldRefresh and the payment-method holders of the absent CurrencyDataRepository parts. As it
// stands in the first commit.

    // Without forceReload, the work ends after the selection is saved; the payment-method fetch
    // and holder updates below only run on a forced reload that shouldRefresh allows.
    if (!forceReload) return
    if (!shouldRefresh()) return
    val q = quotes
    /**
     * A null quotes leaves coins null, so the fallback below moves on to the request's methods.
     */
    val coins = if (q != null) N.f(q) else null
    // getOrThrow rethrows a failed fetch, so the holder flows below are not updated.
    accountUseCase.fetchPaymentMethods().getOrThrow()
    val holder = serviceHelper
    // Coins derived from quotes take precedence, then the request's payment method, then its
    // payout method.
    val missing = coins ?: request.paymentMethod ?: request.payoutMethod
    val coin = holder.pairedItem(missing)
    holder.exitFlow.value = coin
    /**
     * exitFlow and holderNameFlow always end up with the same value.
     */
    holder.holderNameFlow.value = coin
