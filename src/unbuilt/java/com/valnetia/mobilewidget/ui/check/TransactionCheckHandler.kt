/*
 * Runs one of four actions chosen by variant: relaunching the main sell or buy screen, testing
 * that a state is not loading, starting an email check, or setting a payment error on the card
 * sell fragment. Variant 0 needs the activity, while variant 2 and the fallback need value to be
 * the matching fragment, or the cast fails.
 */
package com.valnetia.mobilewidget.ui.check

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.valnetia.mobilewidget.model.local.NoneState
import com.valnetia.mobilewidget.ui.ValnetiaMainBuyActivity
import com.valnetia.mobilewidget.ui.ValnetiaMainSellActivity
import com.valnetia.mobilewidget.ui.payments.card_method.GeneralPaymentError
import com.valnetia.mobilewidget.ui.payments.card_method.CardPaymentDetailsSellFragment
import com.valnetia.mobilewidget.ui.emailcode.EmailCodeFragment
import com.valnetia.mobilewidget.core.ViewStateLoading
import kotlinx.coroutines.launch

class TransactionCheckHandler(
  private val variant: Int,
  private val activity: TransactionCheckActivity? = null,
  private val value: Any? = null,
) {
  fun handle(arg: Any?): Any = when (variant) {
    0 ->  {
      val activity = activity!!
      val activityClass =
        if (activity.viewModel.value.isSell.value)
          ValnetiaMainSellActivity::class.java
        else ValnetiaMainBuyActivity::class.java
      val intent = Intent(activity, activityClass).apply {
        // Clearing the top and using a new task returns to the existing main screen, dropping this
        // check screen from the stack.
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        putExtra("extra.widget_step", NoneState)
      }
      activity.startActivity(intent)
      activity.finish()
    }
    // Returns false only while the given state is loading.
    1 -> arg !is ViewStateLoading
    2 -> {
      val fragment = value as EmailCodeFragment
      // Comparing with true also skips the launch when isReady holds null.
      if (fragment.viewModelLazy.value.isReady.value == true) {
        val viewModel = fragment.viewModelLazy.value
        viewModel.viewModelScope.launch {
          viewModel.collectEmailCheck()
        }
      }
      Unit
    }
    else ->  {
      val vm = value as CardPaymentDetailsSellFragment
      vm.viewModel.value.paymentState.value = GeneralPaymentError(3)
      Unit
    }
  }
}
