/*
 * Handles a back press for the host activity, but only when caseIndex is 1; other values do
 * nothing. The press goes first to any subscriber of the widget's mainBackPressed flow, and then
 * to the fragment back stack. Only when nothing was popped does it ask, with translated texts,
 * whether to exit.
 */
package com.valnetia.mobilewidget.ui

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.firestore.pipeline.requireWidget
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class MainBackPressCollector(
    private val host: MobileWidgetMainActivity,
    private val caseIndex: Int,
) {
    suspend fun collectBackPress() {
        when (caseIndex) {
            1 -> this.collectBackPressState()
        }
    }

    private suspend fun collectBackPressState() {
        // Hands the press to a subscriber when one is present; otherwise handles it here.
        if (requireWidget().mainBackPressed.subscriptionCount.map { it > 0 }.first()) {
            requireWidget().mainBackPressed.emit(Unit)
            return
        }
        // popBackStackImmediate returns false on an empty back stack, and that result is the only
        // path to the exit prompt.
        val handled = host.supportFragmentManager.popBackStackImmediate()
        if (!handled) {
            // Yes hands the choice to CloseDialogClickListener with case 1, while Cancel has no
            // listener and only dismisses the dialog.
            MaterialAlertDialogBuilder(host)
                .setTitle(host.sessionLazy.value.translate("mobsdk.widget_alert_are_you_sure_exit"))
                .setPositiveButton(
                    host.sessionLazy.value.translate("mobsdk.widget_general_yes"),
                    CloseDialogClickListener(host, 1),
                )
                .setNegativeButton(
                    host.sessionLazy.value.translate("mobsdk.widget_button_cancel"),
                    null
                )
                .show()
        }
    }
}
