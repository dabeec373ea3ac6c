/*
 * Routes activity results back into MobileWidgetMainActivity, with resultKind (fixed at
 * construction) choosing how the result object is read. Kinds 0 and 1 treat the result as an
 * ActivityResult and act on one string extra in its data Intent. Any other kind casts it to
 * AddCardActivityResult and passes it to handleAddCardEvent.
 */
package com.valnetia.mobilewidget.ui

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.valnetia.mobilewidget.model.local.NoneState
import com.valnetia.mobilewidget.ui.loading.ValnetiaLoadingActivity
import com.valnetia.mobilewidget.ui.payments.addcard.AddCardActivityResult
import kotlinx.coroutines.launch

/**
 * resultKind must match the type of result actually delivered, otherwise the cast throws
 * ClassCastException.
 */
internal class ActivityResultHandler(private val activity: MobileWidgetMainActivity, private val resultKind: Int) : ActivityResultCallback<Any> {
    override fun onActivityResult(result: Any) {
        when (this.resultKind) {
            0 -> {
                val it = (result as ActivityResult).data
                // A null data Intent, a missing extra, or any value other than the two listed
                // leaves the activity unchanged.
                if (it != null) {
                    val stringExtra = it.getStringExtra("TRANSACTION_CHECK_RESULT")
                    if (stringExtra != null) {
                        if (stringExtra == "TRANSACTION_CHECKS_EXITED") {
                            this.activity.finish()
                        } else if (stringExtra == "TRANSACTION_CHECKS_PASSED") {
                            // The loading step runs in the activity's lifecycleScope, so it is
                            // cancelled if the activity is destroyed first.
                            this.activity.lifecycleScope.launch { LoadingLauncher(activity, 0).launch() }
                        }
                    }
                }
            }
            1 -> {
                val it2 = (result as ActivityResult).data
                if (it2 != null) {
                    val stringExtra2 = it2.getStringExtra("BRIDGERPAY_RESULT")
                    if (stringExtra2 != null) {
                        if (stringExtra2 == "BRIDGERPAY_CANCELLED") {
                            // Cancelling does not close the activity; it sends the flow back to
                            // NoneState instead.
                            this.activity.navigateToStep(NoneState)
                        } else if (stringExtra2 == "BRIDGERPAY_COMPLETED") {
                            val intent = Intent(this.activity, ValnetiaLoadingActivity::class.java)
                            intent.setFlags(335544320)
                            intent.putExtra("extra.resolve_step", true)
                            this.activity.startActivity(intent)
                        }
                    }
                }
            }
            else -> {
                this.activity.handleAddCardEvent(result as AddCardActivityResult)
            }
        }
    }
}
