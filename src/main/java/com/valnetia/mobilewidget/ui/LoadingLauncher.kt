/*
 * Opens the host's next screen according to caseIndex. Case 0 starts the loading activity with the
 * resolve-step extra set. Any other value sends the host to the agreement step instead.
 */
package com.valnetia.mobilewidget.ui

import android.content.Intent
import com.valnetia.mobilewidget.model.local.ZeroHashAgreement
import com.valnetia.mobilewidget.ui.loading.ValnetiaLoadingActivity

internal class LoadingLauncher(
    private val host: MobileWidgetMainActivity,
    private val caseIndex: Int,
) {
    suspend fun launch() {
        when (caseIndex) {
            0 -> {
                val intent = Intent(host, ValnetiaLoadingActivity::class.java).apply {
                    // CLEAR_TOP reuses an existing loading activity in the task and finishes the
                    // activities above it.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                    putExtra("extra.resolve_step", true)
                }
                host.startActivity(intent)
            }
            else -> host.navigateToStep(ZeroHashAgreement(true))
        }
    }
}
