/*
 * Turns the values emitted by the payment processing screen's flows into UI actions. Depending on
 * the value, it posts a card input state through the view model, attaches a device-data-collection
 * child fragment, calls the host listener, or launches a challenge through the fragment's result
 * launcher. Each instance is bound to one fragment and one integer kind, and emit casts every
 * value to the type that kind expects. Kind 0 expects Transaction, kind 1 PaymentProvider, kinds 2
 * and 3 BasicPayment, and any other kind WorldPayPayment. A collector given a flow of another type
 * fails the cast with ClassCastException. The only shared state is reached through the fragment:
 * its arguments, its view model and its childFragmentManager.
 */
package com.valnetia.mobilewidget.ui.payments.processing

import androidx.core.os.bundleOf
import com.valnetia.mobilewidget.model.local.CardCreated
import com.valnetia.mobilewidget.model.local.PaymentMethod
import com.valnetia.mobilewidget.model.response.BasicPayment
import com.valnetia.mobilewidget.model.response.CardId
import com.valnetia.mobilewidget.model.response.PaymentProvider
import com.valnetia.mobilewidget.model.response.Transaction
import com.valnetia.mobilewidget.model.response.WorldPayPayment
import com.valnetia.mobilewidget.ui.payments.challenge.BasicChallenge
import com.valnetia.mobilewidget.ui.payments.challenge.WorldpayChallenge
import com.valnetia.mobilewidget.ui.payments.ddc.DdcFragment
import com.valnetia.mobilewidget.ui.payments.ddc.DdcWebViewFragment
import kotlinx.coroutines.flow.FlowCollector
import xyz.lorvaria.pay.R

/**
 * Collects one of the processing screen's flows; [kind] selects which one.
 */
internal class ProcessingEventCollector(
    private val fragment: PaymentProcessingFragment2,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any kind outside 0 to 3 falls through to the WorldPay branch, so kind 4 and kind -1 are
        // handled the same way.
        when (kind) {
            0 -> {
                val flowDetails = (value as Transaction).flowDetails
                // A null flowDetails, or one that is not zero-hash, ends the emit with no effect.
                // The acceptance flag is compared with true, so a null flag counts as not
                // required.
                if (flowDetails != null && flowDetails.isZeroHash()) {
                    if (flowDetails.isAcceptanceRequired == true) {
                        // The parent fragment takes precedence over the activity; if neither
                        // implements the listener, this throws.
                        val parent: Any? = fragment.parentFragment ?: fragment.activity
                        val listener = parent as? PaymentProcessingListener
                            ?: throw ClassCastException("$parent must implement ${PaymentProcessingListener::class}")
                        listener.onAcceptanceRequired()
                    }
                }
            }

            1 -> {
                val paymentProvider = value as PaymentProvider
                // This is read once per emit. A non-null card here switches every provider branch
                // onto its Google Pay path.
                val googlePayCard =
                    fragment.requireArguments().getParcelable<CardCreated>("arg.google_pay_card")
                when (paymentProvider) {
                    PaymentProvider.VALNETIA -> {
                        if (googlePayCard != null) {
                            fragment.viewModel
                                .showCardInput.postValue(GPayCardOnlyState(googlePayCard))
                        } else {
                            // Each requireNotNull throws IllegalArgumentException when its
                            // argument is missing, so nothing is posted unless both the card id
                            // and the CVV are present.
                            fragment.viewModel
                                .showCardInput
                                .postValue(
                                    ResponseCardState(
                                        CardId(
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
                            // Only the Google Pay card's cardId is handed to DdcFragment, and no
                            // CVV is passed.
                            val ddcFragment = DdcFragment()
                            ddcFragment.arguments = bundleOf(
                                "arg.card_id" to googlePayCard.cardId,
                            )
                            // Every emit that reaches this line adds another fragment under the
                            // same tag, because add does not replace a fragment already in the
                            // container. commit runs asynchronously and throws if it is called
                            // after the fragment's state has been saved.
                            fragment.childFragmentManager.beginTransaction().let {
                                it.add(
                                    R.id.ddc_fragment_container,
                                    ddcFragment,
                                    "tag.world_pay_ddc_fragment"
                                )
                                it.commit()
                            }
                        } else {
                            // This mirrors the Valnetia stored-card case but posts to
                            // showCardAlternativeInput instead.
                            fragment.viewModel
                                .showCardAlternativeInput
                                .postValue(
                                    ResponseCardAltState(
                                        CardId(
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

                    // The pairing here is the reverse of WorldPay. A Google Pay card posts a
                    // state, while a stored card id starts the web-view data collection.
                    PaymentProvider.BRIDGER_PAY -> {
                        if (googlePayCard != null) {
                            fragment.viewModel
                                .showGooglePayCardInput.postValue(GPayCardState(googlePayCard))
                        } else {
                            // The id is checked before the fragment is created, so a missing
                            // argument throws without touching the fragment manager.
                            val cardId = requireNotNull(
                                fragment.requireArguments().getString("arg.card_id")
                            )
                            val ddcFragment = DdcWebViewFragment()
                            ddcFragment.arguments = bundleOf(
                                "arg.card_id" to cardId,
                            )
                            // The tag here differs from the WorldPay one, so fragments from the
                            // two providers can be told apart in the same container.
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
                        // Same listener lookup as kind 0. With no processor for the card, the card
                        // payment step (CardPaymentStep, which the shell names PaymentMethod) opens
                        // again with the error; the step carries its key, which the screen translates.
                        val parent: Any? = fragment.parentFragment ?: fragment.activity
                        val listener = parent as? PaymentProcessingListener
                            ?: throw ClassCastException("$parent must implement ${PaymentProcessingListener::class}")
                        listener.navigateToStep(
                            PaymentMethod(hasPaymentError = true, statusErrorKey = "mobsdk.transaction_completed_error_description"),
                            false,
                            false,
                        )
                    }
                }
            }

            // Both kinds share one handling path and both expect a BasicPayment.
            2, 3 -> {
                val invoice = value as BasicPayment
                // This flag is posted before any check, so it becomes true even when no challenge
                // is required or the URL turns out to be unusable.
                fragment.viewModel.openedAuthenticationFromResponse.postValue(true)
                if (invoice.challengeRequired) {
                    val challengeUrl = invoice.challengeUrl
                    // A null, empty or whitespace-only URL skips the launch without any error. For
                    // example, a URL of "  " is blank and nothing is launched.
                    if (challengeUrl != null && !challengeUrl.isBlank()) {
                        // The invoice id travels with the URL, so the result returned through
                        // resultLauncher can be matched back to its payment.
                        fragment.resultLauncher.launch(
                            BasicChallenge(
                                url = challengeUrl,
                                invoice = invoice.invoiceId,
                            )
                        )
                    }
                }
            }

            else -> {
                val invoice = value as WorldPayPayment
                // As in the basic branch, this flag is set true before deciding whether a
                // challenge is launched.
                fragment.viewModel.openedAuthenticationFromResponse.postValue(true)
                if (invoice.challengeRequired) {
                    val challengeInfo = invoice.challengeInfo
                    // When challengeInfo is missing, the flag stays set but nothing is launched.
                    if (challengeInfo != null) {
                        // A null challengeInfo.url falls back to a fixed address, while jwt is
                        // passed on unchanged, even if it is null.
                        fragment.resultLauncher.launch(
                            WorldpayChallenge(
                                url = challengeInfo.url
                                    ?: "https://secure-test.worldpay.com/shopper/3ds/challenge.html",
                                jwt = challengeInfo.jwt,
                                invoice = invoice.invoiceId,
                                paymentId = invoice.paymentId,
                            )
                        )
                    }
                }
            }

        }
    }

}
