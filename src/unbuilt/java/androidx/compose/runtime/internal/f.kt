/*
 * Dispatches a two-argument callback to one of several fixed handlers picked by the a_4 tag given
 * at construction, casting the stored receiver and both arguments to the types that handler
 * expects. Branch 0 passes p2 as an Int, along with p1, to g.a. Branches 1 to 3 call d() on the
 * receiver and then store a String key and a Value in an options map reached through its b field.
 * Branch 8 turns a PaymentMethodsState into sorted PaymentMethodItem rows for the fragment's
 * adapter and shows any error. The last branch applies a ZeroHashState to the agreement screen's
 * views and, once the agreement is confirmed, passes the current transaction to the hosting
 * activity. No state is kept between calls apart from the constructor arguments.
 */
package androidx.compose.runtime.internal

import android.content.Intent
import android.widget.Toast
import androidx.camera.camera2.adapter.f0
import androidx.compose.runtime.p
import androidx.core.view.isVisible
import com.google.firebase.crashlytics.internal.common.x
import com.google.firebase.firestore.pipeline.N
import com.google.firestore.v1.Function
import com.google.firestore.v1.StructuredPipeline
import com.google.firestore.v1.Value
import com.google.firestore.v1.j0
import com.google.firestore.v1.o1
import com.mr.flutter.plugin.filepicker.m
import com.valnetia.mobilewidget.core.ThrowableError
import com.valnetia.mobilewidget.core.ValueSuccess
import com.valnetia.mobilewidget.core.ViewState
import com.valnetia.mobilewidget.core.ui.ErrorMessages
import com.valnetia.mobilewidget.core.ui.SwitchAction
import com.valnetia.mobilewidget.core.ui.WidgetLoaders
import com.valnetia.mobilewidget.databinding.ListScreenBinding
import com.valnetia.mobilewidget.databinding.LottieBindingBase
import com.valnetia.mobilewidget.databinding.ZeroHashAgreementBinding
import com.valnetia.mobilewidget.model.local.LocalNamedItem
import com.valnetia.mobilewidget.model.local.PaymentMethodItem
import com.valnetia.mobilewidget.model.local.PaymentProcessing
import com.valnetia.mobilewidget.model.response.CurrencyProvider
import com.valnetia.mobilewidget.ui.MobileWidgetMainActivity
import com.valnetia.mobilewidget.ui.check.CheckRetryClickListener
import com.valnetia.mobilewidget.ui.check.CheckState
import com.valnetia.mobilewidget.ui.check.CheckStateIdle
import com.valnetia.mobilewidget.ui.check.TransactionCheckActivity
import com.valnetia.mobilewidget.ui.check.Verification
import com.valnetia.mobilewidget.ui.loading.LoadingActivityAction
import com.valnetia.mobilewidget.ui.loading.LoadingState
import com.valnetia.mobilewidget.ui.loading.ValnetiaLoadingActivity
import com.valnetia.mobilewidget.ui.payments.methods.PaymentMethodsFragment
import com.valnetia.mobilewidget.ui.payments.methods.PaymentMethodsState
import com.valnetia.mobilewidget.ui.zerohash.ZeroHashAgreementFragment
import com.valnetia.mobilewidget.ui.zerohash.ZeroHashCallbacks
import com.valnetia.mobilewidget.ui.zerohash.ZeroHashState
import io.sentry.android.core.c0
import kotlin.jvm.internal.a
import kotlin.jvm.internal.v

/**
 * Routes each call by a_4 to one fixed handler. The receiver and argument types must match the
 * branch chosen, or a cast throws ClassCastException.
 */
class f(arity: Int, receiver: Any?, javaClass: Class<*>, name: String, signature: String, flags: Int,
        @JvmField val a_4: Int)
  : a(arity, receiver, javaClass, name, signature, flags), Function2<Any?, Any?, Any?> {
  /**
   * Every branch returns Unit, and only branches 0 to 3 read p2.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? {
    // a_4 is fixed when the object is built, so every call on one instance takes the same branch
    // whatever p1 and p2 hold.
    when (a_4) {
      0 -> {
        // p2 must be a non-null Int, or the cast throws before g.a is reached.
        val composer = p1 as p
        (receiver as g).a(p2 as Int, composer)
      }
      1 -> {
        // Both arguments are cast before d() runs, so an argument of the wrong type throws without
        // touching the receiver.
        val key = p1 as String
        // put replaces any earlier value under the same key, so a repeated key keeps only the last
        // Value.
        val value = p2 as Value
        val builder = receiver as o1
        // d() runs before the options map is reached through builder.b, so the put sees whatever
        // d() leaves in b.
        builder.d()
        (builder.b as StructuredPipeline).mutableOptionsMap.put(key, value)
      }
      2 -> {
        // Branches 2 and 3 differ from branch 1 only in the receiver type, j0 instead of o1, and
        // in writing to the Function options map rather than the StructuredPipeline one.
        val key = p1 as String
        val value = p2 as Value
        val builder = receiver as j0
        builder.d()
        (builder.b as Function).mutableOptionsMap.put(key, value)
      }
      // Same as branch 2: both values of a_4 write into the Function options map.
      3 -> {
        val key = p1 as String
        val value = p2 as Value
        val builder = receiver as j0
        builder.d()
        (builder.b as Function).mutableOptionsMap.put(key, value)
      }
      // Branches 4 and 5 (the transaction check screen's error dialog and check states) stand in TransactionCheckActivity;
      // branches 6, 7 (the loading screen's states) and 9 (the methods screen's currency) are built, in the file of the
      // same path under src/main.
      8 -> {
        // setLoading runs first for every state, before the list and error are handled, so the
        // loading look follows each state even when neither is present.
        val state = p1 as PaymentMethodsState
        (receiver as PaymentMethodsFragment).also {
          it.setLoading(state.loading)
          // The methods-state choice sets isMethodSelected, and the amount-state choice sets
          // isSelected.
          val paymentMethod: String? = it.viewModel.value.methodsState.value?.paymentMethod
          // Both values come from the view model's current states, not from this state. If a state
          // value is null, its flag is true only for entries whose method's paymentMethod is also
          // null.
          val preselectedPaymentMethod: String? = it.viewModel.value.amountState.value?.paymentMethod
          // An empty list becomes null, so submitList is skipped and the adapter keeps its
          // previous list.
          val paymentMethods = state.paymentMethods.takeIf { paymentMethods -> paymentMethods.isNotEmpty() }
              ?.map { entry ->
                PaymentMethodItem(method = entry.method, quoteMethod = entry.quoteMethod, showPaymentNetworks = entry.showPaymentNetworks,
                    isSelected = entry.method.paymentMethod == preselectedPaymentMethod, isMethodSelected = entry.method.paymentMethod == paymentMethod,
                    isWithinRange = entry.isWithinRange) }
              ?.sortedWith(androidx.camera.camera2.pipe.core.d(14))
          // The selection flags are set before sorting, so an entry's flags do not depend on where
          // the comparator places it.
          if (paymentMethods != null) {
            it.adapter.value.submitList(paymentMethods, m(1, it, state))
          }
          // An error is shown even when the same state also submitted methods.
          val error = state.error
          if (error != null) {
            it.showError(error)
          }
        }
      }
      else -> {
        // Every a_4 other than 0 to 3 and 8 reaches this branch, so the receiver must be a
        // ZeroHashAgreementFragment and p1 a ZeroHashState.
        val state = p1 as ZeroHashState
        (receiver as ZeroHashAgreementFragment).also {
          val binding = it.binding as ZeroHashAgreementBinding
          // While loading, the button and checkbox are disabled and the button shows its loading
          // look.
          binding.submitButton.run { isEnabled = state.loading.not(); isLoading = state.loading }
          // The checkbox follows the same loading rule as the button. isVisible hides the subtitle
          // with GONE whenever notAgreed is false.
          binding.tooltip.run { checkbox.isEnabled = state.loading.not(); subtitle.isVisible = state.notAgreed }
          if (state.confirmed) {
            // The parent fragment is tried first, then the activity. It must implement
            // ZeroHashCallbacks and also be a MobileWidgetMainActivity.
            val parent = it.parentFragment ?: it.activity
            val callbacks = parent as? ZeroHashCallbacks
                ?: throw ClassCastException(com.google.android.gms.internal.mlkit_common.a.j(parent,
                    " must implement ", v.a(ZeroHashCallbacks::class.java)))
            // With no transaction, confirming does nothing further.
            val transaction = it.viewModel.value.transactionFlow.value
            if (transaction != null) {
              val arguments = it.arguments
              // Missing arguments count as false and lead to handleServerResponse.
              if (arguments != null && arguments.getBoolean("ARG_PAYMENT_PROCESSING")) {
                (callbacks as MobileWidgetMainActivity).navigateToStep(PaymentProcessing(transaction.invoiceId))
              } else {
                (callbacks as MobileWidgetMainActivity).handleServerResponse(transaction)
              }
            }
          }
          // Toasted whether or not the state is confirmed.
          state.confirmationError?.let { err ->
            Toast.makeText(it.requireContext(), ErrorMessages.getErrorMessage(it.deferredHelper.value, err), Toast.LENGTH_SHORT).show()
          }
        }
      }
    }
    return Unit
  }
}
