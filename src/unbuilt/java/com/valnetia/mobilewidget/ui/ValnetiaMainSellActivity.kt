package com.valnetia.mobilewidget.ui

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import com.valnetia.mobilewidget.databinding.ScreenBinding
import com.valnetia.mobilewidget.ui.payments.apmpayout.ApmPayoutOptionsPickerInput
import com.valnetia.mobilewidget.ui.payments.apmpayout.ApmPayoutOptionsPickerOutput
import com.valnetia.mobilewidget.ui.payments.apmpayout.PayoutOptionItem
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

// The payout options picker of ValnetiaMainSellActivity (src/main/java/.../ui/ValnetiaMainSellActivity.kt), left
// out of the build: its only caller, the non-card payout details screen (ui/payments/apmpayout), is not built, its
// contract (androidx.activity.result.contract.b, kind 12) is absent, and the input it builds (purchaseId, amount,
// options) is not the written ApmPayoutOptionsPickerInput (title, options, selectedOption).
private abstract class ValnetiaMainSellActivityLeftOut : MobileWidgetMainActivity() {
    /**
     * Channel() is unbuffered, so each send waits until requestPayout receives it.
     */
    private val responseChannel = Channel<ApmPayoutOptionsPickerOutput>()
    /**
     * Set in setupView; calling requestPayout before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<ApmPayoutOptionsPickerInput>

    override fun setupView(binding: ScreenBinding, state: Bundle?) {
        super.setupView(binding, state)

        // AndroidX requires registerForActivityResult before the activity is started, so it must
        // stay in setup.
        resultLauncher = registerForActivityResult(androidx.activity.result.contract.b(12)) {
            // The result callback cannot suspend, so the send runs in lifecycleScope and is
            // dropped if that scope is cancelled.
            lifecycleScope.launch { responseChannel.send(it) }
        }
    }

    /**
     * Suspends until the picker returns, then gives the name from its output, which may be null.
     */
    suspend fun requestPayout(
        purchaseId: String,
        amount: String,
        options: ArrayList<PayoutOptionItem>,
    ): String? {
        resultLauncher.launch(
            ApmPayoutOptionsPickerInput(
                purchaseId = purchaseId,
                amount = amount,
                options = options
            )
        )
        return responseChannel.receive().name
    }

}
