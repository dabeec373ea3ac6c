package com.valnetia.mobilewidget.ui.payments.processing

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.valnetia.mobilewidget.SumSubManager
import com.valnetia.mobilewidget.core.base.BaseScreenFragment
import com.valnetia.mobilewidget.databinding.FragmentValnetiaPaymentProcessingBinding
import com.valnetia.mobilewidget.model.local.GooglePayCard
import com.valnetia.mobilewidget.model.local.PaymentDdcData
import com.valnetia.mobilewidget.model.local.PaymentError
import com.valnetia.mobilewidget.model.local.SumSubTokenWithEmail
import com.valnetia.mobilewidget.model.response.CardId
import com.valnetia.mobilewidget.ui.WidgetNavigator
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.Locale

class PaymentProcessingFragment2 : BaseScreenFragment<FragmentValnetiaPaymentProcessingBinding>() {

  @JvmField
  var listener: ProcessingCallback2? = null
  val viewModel: ProcessingViewModel2 by viewModels()

  val sumSubHelper: SumSubManager =
      com.google.firebase.firestore.pipeline.N.e().sumSubManager()

  /**
   * Lazy, so the host check and its possible ClassCastException happen on first access, not at
   * construction.
   */
  val closeListener: Any by lazy(ProcessingCallback(this, 0))

  val resultLauncher = registerForActivityResult(
    androidx.activity.result.contract.b(13),
    com.google.firebase.crashlytics.internal.common.x(this, 28),
  )

  override fun onAttach(context: Context) {
    super.onAttach(context)
    val parent: Any? = parentFragment ?: activity
    // Fails at attach when the parent fragment, or the activity if there is none, doesn't
    // implement ProcessingCallback2.
    this.listener = parent as? ProcessingCallback2 ?: run {
      val t = ClassCastException("$parent must implement ${ProcessingCallback2::class}")
      throw t
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val requireArguments = requireArguments()
    // With an invoice id, the existing transaction is tracked, payment creation is turned off and
    // the card arguments are never read.
    val transactionId = requireArguments.getString("arg.invoice_id")
    if (transactionId != null) {
      viewModel.invoiceId = transactionId
      val shouldCreatePayment = viewModel.shouldCreatePayment
      shouldCreatePayment.postValue(false)
      return
    }
    val cardDdcState = requireArguments().getParcelable<GooglePayCard>("arg.google_pay_card")
    // The Google Pay card's id takes precedence. Without it, arg.card_id must be present, or
    // requireNotNull throws.
    val cardId = cardDdcState?.card ?: requireNotNull(requireArguments().getString("arg.card_id"))
    val cardLiveData = viewModel.cardIdEvents
    cardLiveData.postValue(cardId)
  }

  override fun onDestroy() {
    super.onDestroy()
    // Work in the view model's scope ends with this fragment instance.
    viewModel.scope.cancel()
  }

  override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentValnetiaPaymentProcessingBinding {
    val binding = FragmentValnetiaPaymentProcessingBinding.inflate(inflater, parent, false)
    // Ties data-bound views to the view lifecycle, so they stop updating once the view is
    // destroyed.
    binding.setLifecycleOwner(viewLifecycleOwner)
    return binding
  }

  override fun onBindingReady(binding: FragmentValnetiaPaymentProcessingBinding) {
    bindTransactionStatus(binding, viewModel.paymentStatus.value)
    if (viewModel.isWaitingConfirmation.value) {
      com.google.firebase.messaging.d.I(this) {
        ProcessingBindingLambda(this@PaymentProcessingFragment2, binding, 0).invoke()
      }
    }

    val isWaitingConfirmation = viewModel.isWaitingConfirmation.value
    val stringPair = if (isWaitingConfirmation) Pair(
      "mobsdk.transaction_waiting_confirmation_title",
      "mobsdk.transaction_waiting_confirmation_description"
    ) else Pair(
      "mobsdk.transaction_processing_title",
      "mobsdk.transaction_processing_description"
    )

    val (title, subtitle) = stringPair

    binding.title.text = title
    binding.subtitle.text = subtitle
  }

  override fun onBindingCreated(binding: FragmentValnetiaPaymentProcessingBinding, savedInstanceState: Bundle?) {
    com.google.firebase.messaging.d.I(this) { PaymentProcessingLambda(2, this@PaymentProcessingFragment2).invoke() }
    com.google.firebase.messaging.d.I(this) { PaymentProcessingLambda(3, this@PaymentProcessingFragment2).invoke() }
    com.google.firebase.messaging.d.I(this) { PaymentProcessingLambda(4, this@PaymentProcessingFragment2).invoke() }
    com.google.firebase.messaging.d.I(this) { PaymentProcessingLambda(5, this@PaymentProcessingFragment2).invoke() }
    com.google.firebase.messaging.d.I(this) { PaymentProcessingLambda(6, this@PaymentProcessingFragment2).invoke() }
    // The invoice status and email collectors run in lifecycleScope, bound to the fragment
    // lifecycle rather than the view's.
    lifecycleScope.launch { PaymentProcessingLambda(7, this@PaymentProcessingFragment2).invoke() }
    lifecycleScope.launch { PaymentProcessingLambda(8, this@PaymentProcessingFragment2).invoke() }
    com.google.firebase.messaging.d.I(this) {
      ProcessingBindingLambda(this@PaymentProcessingFragment2, binding, 1).invoke()
    }
  }

  fun bindTransactionStatus(binding: FragmentValnetiaPaymentProcessingBinding, status: PaymentStatus) {
    // PENDING has no subtitle. The subtitle view is hidden and its text cleared, so no earlier
    // text remains.
    val (title, subtitle) = when (status) {
      PaymentStatus.PROCESSING -> {

          // Read at call time, so the text reflects the flag only as it stood when this status was
          // bound.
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

      PaymentStatus.CRYPTO_PAYOUT -> "mobsdk.transaction_crypto_payout_title" to "mobsdk.transaction_crypto_payout_description"
      PaymentStatus.CRYPTO_REVIEW -> "mobsdk.transaction_crypto_payment_review_title" to "mobsdk.transaction_crypto_payment_review_description"
      PaymentStatus.PENDING -> "mobsdk.transaction_payment_pending_title" to null
    }

    binding.title.text = localizer.translate(title)
    binding.subtitle.apply {
      visibility = if (subtitle != null) View.VISIBLE else View.GONE
      text = subtitle?.let { localizer.translate(it) } ?: ""
    }
  }

  fun submitCardPayment(card: PaymentDdcData) {
    val liveData = viewModel.cardPaymentEvents
    // Both arg.cvv and arg.card_id are required; either one missing throws.
    val cvc = requireNotNull(requireArguments().getString("arg.cvv"))
    val id = requireNotNull(requireArguments().getString("arg.card_id"))

    liveData.postValue(
      CardWithDdcState(
        CardId(id, cvc),
        card,
      ),
    )
  }

  fun showCancelDialog(result: SumSubTokenWithEmail) {
    val builder = MaterialAlertDialogBuilder(requireContext())
    // Not cancelable, so the user must choose: confirm closes the widget, and decline relaunches
    // SumSub with the same token.
    builder.setCancelable(false)

    val cancelTitle = localizer.translate("mobsdk.sum_sub_cancel_transaction_title")
    builder.setTitle(cancelTitle)

    val cancelMessage = localizer.translate("mobsdk.sum_sub_cancel_transaction_desc")
    builder.setMessage(cancelMessage)

    val confirmText =
      localizer.translate("mobsdk.sum_sub_cancel_transaction_confirm")
    builder.setPositiveButton(confirmText) { _, _ ->
      viewModel.closeEvents.postValue(Unit)
    }

    val declineText = localizer.translate("mobsdk.sum_sub_cancel_transaction_decline")
    builder.setNegativeButton(declineText) { _, _ ->
      sumSubHelper.launch(requireActivity(), result)
    }
    builder.show()
  }


  fun submitGooglePay(token: String) {
    val liveData = viewModel.googlePayEvents
    // Throws if the fragment was opened without arg.google_pay_card.
    val googlePayCard = requireNotNull(requireArguments().getParcelable<GooglePayCard>("arg.google_pay_card"))
    liveData.postValue(
      GPayCardDdcState(
        googlePayCard,
        token,
      ),
    )


  }

  // Hands the failure to the host, with a localization key built from the server's error code when there is one
  suspend fun showPaymentError(message: String) {
    val errorCode = viewModel.loadTransactionStatus()
    // The code is trimmed and lowercased with Locale.ROOT so the key doesn't vary with device
    // locale. " E_42 " gives mobsdk.payment_status_error_code_e_42, and a null code gives a null
    // key.
    val errorKey = errorCode?.let { "mobsdk.payment_status_error_code_" + it.trim().lowercase(Locale.ROOT) }
    // Throws if listener is null or doesn't also implement WidgetNavigator.
    val navigator = listener as WidgetNavigator
    navigator.showError(PaymentError(message, errorKey, true))
  }
}
