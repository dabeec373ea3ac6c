/*
 * Acts on values from the processing fragment's flows by kind. Kind 5 turns a processing event
 * into a navigation step or a shown result. Kind 6 launches SumSub with a token and then waits for
 * its result. Every other kind opens the web check screen. The kind is fixed when
 * PaymentProcessingLambda builds the collector, and it must match the flow's value type, because
 * each branch casts value and a wrong type throws ClassCastException.
 */
package com.valnetia.mobilewidget.ui.payments.processing

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.valnetia.mobilewidget.model.local.CardPaymentStep
import com.valnetia.mobilewidget.model.local.GooglePayCard
import com.valnetia.mobilewidget.model.local.PaymentCancelled
import com.valnetia.mobilewidget.model.local.PaymentErrorStep
import com.valnetia.mobilewidget.model.local.PaymentFailed
import com.valnetia.mobilewidget.model.local.SumSubTokenWithEmail
import com.valnetia.mobilewidget.model.response.BasicPayment
import com.valnetia.mobilewidget.model.response.CardData
import com.valnetia.mobilewidget.model.response.PaymentProvider
import com.valnetia.mobilewidget.model.response.Transaction
import com.valnetia.mobilewidget.model.response.WorldPayPayment
import com.valnetia.mobilewidget.ui.MobileWidgetMainActivity
import com.valnetia.mobilewidget.ui.check.WebSumSubActivity
import com.valnetia.mobilewidget.ui.payments.challenge.BasicChallenge
import com.valnetia.mobilewidget.ui.payments.challenge.WorldpayChallenge
import com.valnetia.mobilewidget.ui.payments.ddc.DdcFragment
import com.valnetia.mobilewidget.ui.payments.ddc.DdcWebViewFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import xyz.lorvaria.pay.R

// The rest of ProcessingEventCollector (src/main/java): the branches that open the shell's steps
// (PaymentFailed, PaymentErrorStep through MobileWidgetMainActivity) and the identity
// check (SumSub), over classes not in the build.
internal class ProcessingEventCollector(private val fragment: PaymentProcessingFragment, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            5 -> {
                // A value that is not a ProcessingEvent throws here. Each navigating branch then
                // casts listener to MobileWidgetMainActivity, which throws for any other host.
                when (val event = value as ProcessingEvent) {
                    is CancelledEvent -> {
                        (fragment.listener as MobileWidgetMainActivity).navigateToStep(PaymentCancelled)
                    }

                    is FailedEvent -> {
                        (fragment.listener as MobileWidgetMainActivity).navigateToStep(PaymentFailed)
                    }

                    is ErrorEvent -> {
                        (fragment.listener as MobileWidgetMainActivity)
                            .navigateToStep(PaymentErrorStep(event.message))
                    }

                    is ResultEvent -> {
                        // Only a result event stays on this screen; the other events navigate the
                        // activity to a terminal step.
                        fragment.showResult(event.result)
                    }
                }
            }

            6 -> {
                // A value of any other type throws at this cast, before SumSub is launched.
                val token = value as SumSubTokenWithEmail
                // The expiry callback gets back the same token that was launched.
                fragment.sumSubHelper.launch(
                    fragment.requireActivity(),
                    token,
                    { fragment.onSumSubTokenExpired(token) },
                    { fragment.onSumSubClosed() },
                )
                // lifecycleScope cancels this wait when the fragment is destroyed.
                fragment.lifecycleScope.launch {
                    // The wait is launched after SumSub starts, so emit returns at once and the
                    // collector can take its next value without waiting for the SumSub result.
                    fragment.awaitSumSubResult()
                }
            }

            else -> {
                // Any kind other than 0 to 6 opens the web check screen through the activity's
                // launcher.
                val activity = fragment.listener as MobileWidgetMainActivity
                // A new Intent is built on each emission, so every value that reaches this branch
                // opens another check screen.
                activity.checkLauncher.launch(
                    Intent(
                        activity,
                        WebSumSubActivity::class.java
                    )
                )
            }
        }
    }
}
