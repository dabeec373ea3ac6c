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

/**
 * Collects one of the processing screen's flows; [kind] selects which one.
 */
internal class ProcessingEventCollector(
    private val fragment: PaymentProcessingFragment,
    private val kind: Int,
) : FlowCollector<Any?> {

    /**
     * The type of value depends on kind; a value of any other type fails its cast with
     * ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Only a zero-hash flow that requires acceptance notifies the activity; null flow
                // details or any other flow do nothing.
                val flowDetails = (value as Transaction).flowDetails
                if (flowDetails != null && flowDetails.isZeroHash()) {
                    if (flowDetails.isAcceptanceRequired == true) {
                        // The parent fragment takes precedence over the activity; if neither
                        // implements the listener, this throws. The listener must also be
                        // MobileWidgetMainActivity.
                        val parent: Any? = fragment.parentFragment ?: fragment.activity
                        val listener = parent as? PaymentProcessingListener
                            ?: throw ClassCastException("$parent must implement ${PaymentProcessingListener::class}")
                        (listener as MobileWidgetMainActivity).onAcceptanceRequired()
                    }
                }
            }

            1 -> {
                val paymentProvider = value as PaymentProvider
                val googlePayCard =
                    fragment.requireArguments().getParcelable<GooglePayCard>("arg.google_pay_card")
                when (paymentProvider) {
                    PaymentProvider.VALNETIA -> {
                        if (googlePayCard != null) {
                            fragment.viewModel
                                .showCardInput.postValue(GPayCardOnlyState(googlePayCard))
                        } else {
                            fragment.viewModel
                                .showCardInput
                                .postValue(
                                    ResponseCardState(
                                        CardData(
                                            requireNotNull(
                                                fragment.requireArguments().getString("arg.card_id")
                                            ),
                                            requireNotNull(
                                                fragment.requireArguments().getString("arg.cvv")
                                            ),
                                        )
                                    )
                                )
                        }
                    }

                    PaymentProvider.WORLD_PAY -> {
                        if (googlePayCard != null) {
                            val ddcFragment = DdcFragment()
                            ddcFragment.arguments = bundleOf(
                                "arg.card_id" to googlePayCard.cardId,
                            )
                            // Each provider's DDC fragment uses its own tag, so the two can be
                            // told apart in the child fragment manager.
                            fragment.childFragmentManager.beginTransaction().let {
                                it.add(
                                    R.id.ddc_fragment_container,
                                    ddcFragment,
                                    "tag.world_pay_ddc_fragment"
                                )
                                // commit only schedules the transaction, so the DDC fragment
                                // attaches later. Calling it after the state is saved throws
                                // IllegalStateException.
                                it.commit()
                            }
                        } else {
                            fragment.viewModel
                                .showCardAlternativeInput
                                .postValue(
                                    ResponseCardAltState(
                                        CardData(
                                            requireNotNull(
                                                fragment.requireArguments().getString("arg.card_id")
                                            ),
                                            requireNotNull(
                                                fragment.requireArguments().getString("arg.cvv")
                                            ),
                                        )
                                    )
                                )
                        }
                    }

                    PaymentProvider.BRIDGER_PAY -> {
                        if (googlePayCard != null) {
                            fragment.viewModel
                                .showGooglePayCardInput.postValue(GPayCardState(googlePayCard))
                        } else {
                            // Only the card id goes to the web-view DDC here; the cvv argument is
                            // not read on this path.
                            val cardId = requireNotNull(
                                fragment.requireArguments().getString("arg.card_id")
                            )
                            val ddcFragment = DdcWebViewFragment()
                            ddcFragment.arguments = bundleOf(
                                "arg.card_id" to cardId,
                            )
                            fragment.childFragmentManager.beginTransaction().let {
                                it.add(
                                    R.id.ddc_fragment_container,
                                    ddcFragment,
                                    "tag.bridger_pay_ddc_fragment"
                                )
                                it.commit()
                            }
                        }
                    }

                    PaymentProvider.OTHERS -> {
                        // Same listener lookup as kind 0. This provider becomes a card payment
                        // step that carries a translated error and requires authentication.
                        val parent: Any? = fragment.parentFragment ?: fragment.activity
                        val listener = parent as? PaymentProcessingListener
                            ?: throw ClassCastException("$parent must implement ${PaymentProcessingListener::class}")
                        val errorMessage = fragment.localizationLazy.value
                            .translate("mobsdk.transaction_completed_error_description")
                        (listener as MobileWidgetMainActivity).navigateToStep(
                            CardPaymentStep(
                                errorMessage = errorMessage,
                                chipName = null,
                                authentication = true,
                            )
                        )
                    }
                }
            }

            // Kinds 2 and 3 both deliver a BasicPayment and are handled identically.
            2, 3 -> {
                val invoice = value as BasicPayment
                // The flag is posted before the challenge checks, so it is set even when no
                // challenge is launched.
                fragment.viewModel.openedAuthenticationFromResponse.postValue(true)
                if (invoice.challengeRequired) {
                    val challengeUrl = invoice.challengeUrl
                    // A null or blank URL launches nothing, even when a challenge is required.
                    if (challengeUrl != null && !challengeUrl.isBlank()) {
                        fragment.challengeLauncher.launch(
                            BasicChallenge(
                                challengeUrl = challengeUrl,
                                invoiceId = invoice.invoiceId,
                            )
                        )
                    }
                }
            }

            4 -> {
                val invoice = value as WorldPayPayment
                fragment.viewModel.openedAuthenticationFromResponse.postValue(true)
                if (invoice.challengeRequired) {
                    val challengeInfo = invoice.challengeInfo
                    // Without challenge info nothing is launched. A missing URL falls back to a
                    // fixed address, and the jwt is passed on unchanged.
                    if (challengeInfo != null) {
                        fragment.challengeLauncher.launch(
                            WorldpayChallenge(
                                challengeUrl = challengeInfo.challengeUrl
                                    ?: "https://secure-test.worldpay.com/shopper/3ds/challenge.html",
                                jwt = challengeInfo.jwt,
                                invoiceId = invoice.invoiceId,
                                paymentId = invoice.paymentId,
                            )
                        )
                    }
                }
            }

            5 -> {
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
                    fragment.awaitSumSubResult()
                }
            }

            else -> {
                // Any kind other than 0 to 6 opens the web check screen through the activity's
                // launcher.
                val activity = fragment.listener as MobileWidgetMainActivity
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
