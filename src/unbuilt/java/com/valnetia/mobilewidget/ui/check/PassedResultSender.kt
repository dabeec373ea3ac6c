/*
 * Once no checks are pending, returns an extra marked as passed to the caller and finishes the
 * activity.
 */
package com.valnetia.mobilewidget.ui.check

import android.app.Activity
import android.content.Intent

class PassedResultSender(
  private val activity: TransactionCheckActivity,
) {
  operator fun invoke(checksPending: Boolean) {
    // While checks remain pending it returns early, so the activity stays open.
    if (checksPending) {
      return
    }
    activity.setResult(
        Activity.RESULT_CANCELED,
        Intent().putExtra(
            "TRANSACTION_CHECK_RESULT",
            "TRANSACTION_CHECKS_PASSED",
        ),
    )
    activity.finish()
  }
}
