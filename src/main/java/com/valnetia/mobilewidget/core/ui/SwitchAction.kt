/*
 * Binds a target object to a case number so that one zero-argument function can later start an
 * animation, start polling, build a list adapter or an SVG-capable image loader, set a scan
 * overlay to its error mode, invoke bank focus, or write to a search query. Case numbers with no
 * branch return Unit and do nothing.
 */
package com.valnetia.mobilewidget.core.ui

import coil.ImageLoader
import coil.decode.SvgDecoder
import com.valnetia.mobilewidget.ui.menu.transactions.TransactionHistoryActivity
import com.valnetia.mobilewidget.ui.menu.transactions.TransactionHistoryAdapter
import com.valnetia.mobilewidget.ui.payments.methods.PaymentMethodsAdapter
import com.valnetia.mobilewidget.ui.payments.methods.PaymentMethodsFragment
import com.valnetia.mobilewidget.ui.qrcode.ScanQrActivity
import com.valnetia.mobilewidget.ui.core.OverlayState
import com.valnetia.mobilewidget.ui.quote.picker.CryptoCurrencyAdapter
import com.valnetia.mobilewidget.ui.wallet.WalletFragment
import com.valnetia.mobilewidget.ui.trustly.BankListAdapter

/**
 * Runs the action chosen by caseIndex on target. Target must be the type that case casts to, or
 * invoke throws ClassCastException. (The cases whose screens are not built stand in the file of the
 * same path under src/unbuilt.)
 */
class SwitchAction(private val target: Any,
                                           private val caseIndex: Int) : () -> Any? {
    /**
     * Side-effect cases end their block in Unit so that every branch yields a value. The adapter
     * and loader cases return the built object to the caller.
     */
    override fun invoke(): Any? {
        return when(caseIndex) {
            0    -> (target as com.airbnb.lottie.LottieAnimationView).playAnimation()
            1    -> { (target as com.valnetia.mobilewidget.ui.check.TransactionCheckActivity).viewModel.value.startPolling(); Unit }
            // Reads sessionLazy.value when the adapter is built, and routes item clicks back to
            // the activity's onTransactionClick.
            2    -> TransactionHistoryAdapter(
                (target as TransactionHistoryActivity).sessionLazy.value,
                (target as TransactionHistoryActivity)::onTransactionClick
            )
            // The current fee state value is read only once, when the adapter is built.
            6    -> PaymentMethodsAdapter(
                (target as PaymentMethodsFragment)::onMethodPicked,
                (target as PaymentMethodsFragment).deferredHelper.value,
                (target as PaymentMethodsFragment).requireContext(),
                (target as PaymentMethodsFragment).viewModel.feeState.value
            )
            8    -> { (target as ScanQrActivity).requireContentView().overlayView.setMode(OverlayState.ERROR); Unit }
            // Uses the adapter's activity as the loader's context, and registers an SVG decoder so
            // that vector images can be decoded.
            9    -> ImageLoader.Builder((target as CryptoCurrencyAdapter).activity)
                .components {
                    add(SvgDecoder.Factory())
                }.build()
            10   -> { (target as BankListAdapter).bankFocus.invoke(); Unit }
            // The write carries no data, because only Unit is assigned.
            11   -> { (target as WalletFragment).viewModelHolder.searchQuery.value = Unit; Unit }
            else -> Unit
        }
    }
}
