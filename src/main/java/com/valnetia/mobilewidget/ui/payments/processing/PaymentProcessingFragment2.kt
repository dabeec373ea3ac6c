/*
 * Shows the payment-in-progress screen and feeds its start data to ProcessingViewModel2. An
 * invoice id marks a payment that must not be created again; otherwise a card id is posted, taken
 * from a Google Pay card argument when there is one. Once the binding exists, coroutines collect
 * the request flows and payment status for the view's lifetime, and sellFlowLiveData turns final
 * states into result steps on the listener. submitCardPayment and submitGooglePay join arguments
 * with data passed in and post them to the view model.
 */
package com.valnetia.mobilewidget.ui.payments.processing

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.valnetia.mobilewidget.core.base.BaseScreenFragment
import com.valnetia.mobilewidget.databinding.PaymentDetailsBinding2
import com.valnetia.mobilewidget.model.local.CardCreated
import com.valnetia.mobilewidget.model.local.PaymentCancelled
import com.valnetia.mobilewidget.model.local.PaymentDdcData
import com.valnetia.mobilewidget.model.local.PaymentRejected
import com.valnetia.mobilewidget.model.local.PaymentSuccess
import com.valnetia.mobilewidget.model.response.CardId
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class PaymentProcessingFragment2 : BaseScreenFragment<PaymentDetailsBinding2>() {

  @JvmField
  var listener: PaymentProcessingListener? = null
  /**
   * Scoped to this fragment, so the same instance survives configuration changes, which is why
   * onDestroy keeps its scope alive then.
   */
  val viewModel: ProcessingViewModel2 by viewModels()


  /**
   * Registered in a property initializer, so the contract is in place before the fragment is
   * created, as the Activity Result API requires.
   */
  val resultLauncher = registerForActivityResult(PaymentChallengeContract()) { code ->
    // 100: the challenge reached its return URL; anything else (200 on back) cancels the payment.
    if (code == 100) viewModel.followPaymentStatus()
    else listener?.navigateToStep(PaymentCancelled, false, false)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    val parent: Any? = parentFragment ?: activity
    // Fails at attach when the parent fragment, or the activity if there is none, doesn't
    // implement PaymentProcessingListener.
    this.listener = parent as? PaymentProcessingListener ?: run {
      val t = ClassCastException("$parent must implement ${PaymentProcessingListener::class}")
      throw t
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val requireArguments = requireArguments()
    // With an invoice id the payment already exists, so creation is switched off and the method
    // returns early without posting a card id.
    val transactionId = requireArguments.getString("arg.invoice_id")
    if (transactionId != null) {
      viewModel.invoiceId = transactionId
      val shouldCreatePayment = viewModel.shouldCreatePayment
      shouldCreatePayment.postValue(false)
      return
    }
    val cardDdcState = requireArguments().getParcelable<CardCreated>("arg.google_pay_card")
    // The Google Pay card's id wins. Without that argument arg.card_id is required, and
    // requireNotNull throws IllegalArgumentException when neither is given.
    val cardId = cardDdcState?.cardId ?: requireNotNull(requireArguments().getString("arg.card_id"))
    val cardLiveData = viewModel.cardIdEvents
    cardLiveData.postValue(cardId)
  }

  /**
   * If activity is null the check yields null, which is not true, so the scope is cancelled in
   * that case as well.
   */
  override fun onDestroy() {
    super.onDestroy()
    // Work in the view model's scope ends with this fragment instance, unless it is being recreated.
    if (activity?.isChangingConfigurations != true) viewModel.scope.cancel()
  }

  override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): PaymentDetailsBinding2 {
    val binding = PaymentDetailsBinding2.inflate(inflater, parent, false)
    binding.setLifecycleOwner(viewLifecycleOwner)
    return binding
  }

  override fun onBindingReady(binding: PaymentDetailsBinding2) {
    // Shows the current phase at once, before any collector emits. The lines below then overwrite
    // title and subtitle with the processing or waiting-confirmation texts, but leave subtitle
    // visibility as set here.
    bindTransactionStatus(binding, viewModel.paymentStatus.value)

    val isWaitingConfirmation = viewModel.isWaitingConfirmation.value
    val stringPair = if (isWaitingConfirmation) Pair(
      "mobsdk.transaction_waiting_confirmation_title",
      "mobsdk.transaction_waiting_confirmation_description"
    ) else Pair(
      "mobsdk.transaction_processing_title",
      "mobsdk.transaction_processing_description"
    )

    val (title, subtitle) = stringPair

    binding.title.text = localizedStrings.value.translate(title)
    binding.subtitle.text = localizedStrings.value.translate(subtitle)
  }

  override fun onBindingCreated(binding: PaymentDetailsBinding2, savedInstanceState: Bundle?) {
    // Kinds 2, 3 and 4 collect the Google Pay, card payment and payin requests, and kind 5 takes
    // the else branch of PaymentProcessingLambda. Each runs in its own coroutine, which ends with
    // the view and starts again when the view is recreated.
    viewLifecycleOwner.lifecycleScope.launch { PaymentProcessingLambda(2, this@PaymentProcessingFragment2).invoke() }
    viewLifecycleOwner.lifecycleScope.launch { PaymentProcessingLambda(3, this@PaymentProcessingFragment2).invoke() }
    viewLifecycleOwner.lifecycleScope.launch { PaymentProcessingLambda(4, this@PaymentProcessingFragment2).invoke() }
    viewLifecycleOwner.lifecycleScope.launch { PaymentProcessingLambda(5, this@PaymentProcessingFragment2).invoke() }
    // The invoice status and email collectors run in lifecycleScope, bound to the fragment
    // lifecycle rather than the view's.
    // The phase shows on the screen; a final state opens its result step.
    viewLifecycleOwner.lifecycleScope.launch { viewModel.paymentStatus.collect { bindTransactionStatus(binding, it) } }
    // Only the three final states navigate. Any other state is ignored, so the screen stays up
    // while processing continues.
    viewModel.sellFlowLiveData.observe(viewLifecycleOwner) { state ->
      when (state) {
        is SuccessState -> listener?.navigateToStep(PaymentSuccess(state.explorerLink), false, false)
        is PaymentError -> listener?.navigateToStep(PaymentRejected, false, false)
        is ProcessingIdle -> listener?.navigateToStep(PaymentCancelled, false, false)
        else -> Unit
      }
    }
  }

  /**
   * Example: PAYMENT_PROCESSING while waiting for confirmation picks the waiting-confirmation
   * keys. PAYMENT_PENDING has no description, so the subtitle is hidden with GONE and its text is
   * cleared; every other phase makes it visible again.
   */
  fun bindTransactionStatus(binding: PaymentDetailsBinding2, status: ProcessingPhase) {
    val (title, subtitle) = when (status) {
      ProcessingPhase.PAYMENT_PROCESSING -> {

          val isWaitingConfirmation = viewModel.isWaitingConfirmation.value
          val stringPair = if (isWaitingConfirmation) Pair(
              "mobsdk.transaction_waiting_confirmation_title",
              "mobsdk.transaction_waiting_confirmation_description"
          ) else Pair(
              "mobsdk.transaction_processing_title",
              "mobsdk.transaction_processing_description"
          )
          stringPair
      }

      ProcessingPhase.PAYOUT_WAITING -> "mobsdk.transaction_crypto_payout_title" to "mobsdk.transaction_crypto_payout_description"
      ProcessingPhase.PAYMENT_REVIEW -> "mobsdk.transaction_crypto_payment_review_title" to "mobsdk.transaction_crypto_payment_review_description"
      ProcessingPhase.PAYMENT_PENDING -> "mobsdk.transaction_payment_pending_title" to null
    }

    binding.title.text = localizedStrings.value.translate(title)
    binding.subtitle.apply {
      visibility = if (subtitle != null) View.VISIBLE else View.GONE
      text = subtitle?.let { localizedStrings.value.translate(it) } ?: ""
    }
  }

  fun submitCardPayment(card: PaymentDdcData) {
    val liveData = viewModel.cardPaymentEvents
    // Both cvv and card id must be in the arguments; a missing one throws IllegalArgumentException
    // before anything is posted.
    val cvc = requireNotNull(requireArguments().getString("arg.cvv"))
    val id = requireNotNull(requireArguments().getString("arg.card_id"))

    liveData.postValue(
      CardWithDdcState(
        CardId(id, cvc),
        card,
      ),
    )
  }



  fun submitGooglePay(token: String) {
    val liveData = viewModel.googlePayEvents
    // Throws IllegalArgumentException when the fragment was opened without a Google Pay card.
    val googlePayCard = requireNotNull(requireArguments().getParcelable<CardCreated>("arg.google_pay_card"))
    liveData.postValue(
      GPayCardDdcState(
        googlePayCard,
        token,
      ),
    )


  }

}
