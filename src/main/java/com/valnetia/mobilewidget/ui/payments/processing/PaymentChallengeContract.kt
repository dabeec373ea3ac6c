/*
 * Maps a challenge to the intent extras that PaymentChallengeActivity reads, and hands back the
 * raw result code.
 */
package com.valnetia.mobilewidget.ui.payments.processing

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.valnetia.mobilewidget.ui.payments.challenge.BasicChallenge
import com.valnetia.mobilewidget.ui.payments.challenge.PaymentChallengeActivity
import com.valnetia.mobilewidget.ui.payments.challenge.PaymentChallengeBase
import com.valnetia.mobilewidget.ui.payments.challenge.WorldpayChallenge

/** Opens the 3-DS challenge (type 1 a challenge URL, type 2 the Worldpay form); the result is the activity's code (100 passed, 200 back). */
class PaymentChallengeContract : ActivityResultContract<PaymentChallengeBase, Int>() {
    override fun createIntent(context: Context, input: PaymentChallengeBase): Intent =
        Intent(context, PaymentChallengeActivity::class.java).apply {
            // Both kinds put the url and the invoice. Only WorldpayChallenge adds the jwt and the
            // payment id, so the activity must read those only for type 2.
            when (input) {
                is BasicChallenge -> putExtra("extra.challenge_type", 1).putExtra("extra.url", input.url).putExtra("extra.invoice", input.invoice)
                is WorldpayChallenge -> putExtra("extra.challenge_type", 2).putExtra("extra.url", input.url).putExtra("extra.jwt", input.jwt)
                    .putExtra("extra.payment_id", input.paymentId).putExtra("extra.invoice", input.invoice)
            }
        }

    /**
     * The returned intent is ignored; the caller gets only the code, so any data the activity sets
     * on its result is dropped.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Int = resultCode
}
