/*
 * Shows a non-cancelable alert asking the user to turn on NFC, and follows the device's NFC state
 * while its receiver is registered. registerReceiver reads the current status and then subscribes
 * a broadcast receiver on the application context to adapter state changes. Every reading goes
 * through updateNfcState, which closes the dialog when NFC is on and passes each changed on/off
 * value to onNfcStateChanged. The settings and dismiss buttons, and the popup's show and dismiss
 * hooks, each send an analytics event tagged with the NFC request popup and the current screen.
 * The caller's onDismissRequested runs only from the dismiss button.
 */
package com.ixrevan.sns.internal.core.presentation.nfc

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.ixrevan.sns.core.presentation.base.BaseScreen
import com.ixrevan.sns.core.widget.SNSAlertDialogBuilder
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.analytics.Popup
import com.ixrevan.sns.internal.core.common.ButtonStyler
import com.ixrevan.sns.internal.core.common.NfcStatus
import com.ixrevan.sns.internal.core.presentation.common.BaseFragment
import com.ixrevan.sns.internal.core.presentation.common.BasePermissionScreen
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository

internal class NfcDialog : BasePermissionScreen {

    override val dialogName = "NfcDialog"

    /**
     * The last value passed to onNfcStateChanged. It is null until the first update, so the first
     * known state is always reported and later repeats are dropped.
     */
    private var nfcEnabled: Boolean? = null

    private val onNfcStateChanged: (Boolean) -> Unit
    private val onDismissRequested: () -> Unit

    constructor(
        screen: BaseScreen,
        onNfcStateChanged: (Boolean) -> Unit,
        onDismissRequested: () -> Unit
    ) : super(screen) {
        this.onNfcStateChanged = onNfcStateChanged
        this.onDismissRequested = onDismissRequested
    }

    constructor(
        fragment: BaseFragment,
        onNfcStateChanged: (Boolean) -> Unit,
        onDismissRequested: () -> Unit
    ) : super(fragment) {
        this.onNfcStateChanged = onNfcStateChanged
        this.onDismissRequested = onDismissRequested
    }

    /**
     * Both transitional states count as disabled, so callers see true only once the adapter is
     * fully on. A missing extra defaults to STATE_OFF and reports false. Any other value matches
     * no branch and is ignored.
     */
    private val adapterStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == NfcAdapter.ACTION_ADAPTER_STATE_CHANGED) {
                when (intent.getIntExtra(NfcAdapter.EXTRA_ADAPTER_STATE, NfcAdapter.STATE_OFF)) {
                    NfcAdapter.STATE_ON -> updateNfcState(true)
                    NfcAdapter.STATE_OFF -> updateNfcState(false)
                    NfcAdapter.STATE_TURNING_ON -> updateNfcState(false)
                    NfcAdapter.STATE_TURNING_OFF -> updateNfcState(false)
                }
            }
        }
    }

    /**
     * Every true dismisses the dialog, even when true was already recorded, but the callback fires
     * only on a change. For example, the readings false, false, true call back with false and then
     * true. A null argument changes nothing.
     */
    private fun updateNfcState(enabled: Boolean?) {
        if (enabled == true) {
            dialog?.dismiss()
        }
        if (enabled != null && nfcEnabled != enabled) {
            nfcEnabled = enabled
            onNfcStateChanged(enabled)
        }
    }

    /**
     * After the dialog appears, the status is read again. The dismissal path runs only when NFC is
     * off and the dialog exists but is not showing. If dialog is null, the comparison with false
     * fails and this step is skipped.
     */
    override fun onDialogShown() {
        updateNfcState(isNfcEnabled())
        if (isNfcEnabled().not() && dialog?.isShowing == false) {
            onDialogDismissed()
        }
    }

    /**
     * The current state is pushed before subscribing, so the callback gets a value even if no
     * broadcast ever arrives. A registration failure is logged, not thrown, and leaves the dialog
     * without live updates.
     */
    override fun registerReceiver() {
        updateNfcState(isNfcEnabled())
        runCatching {
            logLifecycle("Registering NFC receiver.")
            val filter = IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED)
            ContextCompat.registerReceiver(
                context.applicationContext,
                adapterStateReceiver,
                filter,
                ContextCompat.RECEIVER_EXPORTED
            )
            logLifecycle("NFC receiver registered successfully.")
        }.onFailure { e ->
            logError("Receiver registering error", e)
        }
    }

    /**
     * The base cleanup runs first. If the receiver was never registered, the platform throws, and
     * runCatching turns that into a log entry.
     */
    override fun unregisterReceiver() {
        super.unregisterReceiver()
        runCatching {
            logLifecycle("Unregistering NFC receiver.")
            context.applicationContext.unregisterReceiver(adapterStateReceiver)
            logLifecycle("NFC receiver unregistered successfully.")
        }.onFailure { e ->
            logError("Receiver unregistering error", e)
        }
    }

    override fun onDialogDismissed() {
        super.onDialogDismissed()
    }

    /**
     * These parameters are shared by the click, shown and dismissed analytics events.
     */
    private fun getAnalyticsParams(): Map<String, Any?> = mapOf(
        "fromScreen" to config.screen
    )

    /**
     * Only NfcStatus.Enabled counts; every other status is treated as off.
     */
    internal fun isNfcEnabled() = ButtonStyler.nfcStatus(context) == NfcStatus.Enabled

    /**
     * FLAG_ACTIVITY_NEW_TASK opens the system NFC settings screen as its own task.
     */
    private fun openNfcSettings() {
        Intent(Settings.ACTION_NFC_SETTINGS).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(this)
        }
    }

    /**
     * The click is logged before settings open. Nothing here closes the dialog; the receiver's
     * later true reading does that through updateNfcState.
     */
    private fun onSettingsClicked(di: DialogInterface, i: Int) {
        analytics.clickButton(
            screen = config.screen,
            idDocSetType = config.idDocSetType,
            control = Control.SettingsButton,
            params = getAnalyticsParams(),
            popup = Popup.NfcRequestPopup,
        )
        openNfcSettings()
    }

    /**
     * The click is logged and the caller is asked to dismiss; this is the only path to
     * onDismissRequested.
     */
    private fun onCancelClicked(di: DialogInterface, i: Int) {
        logLifecycle("MRTD screen: canceled - NFC disabled")
        analytics.clickButton(
            screen = config.screen,
            idDocSetType = config.idDocSetType,
            control = Control.DismissButton,
            params = getAnalyticsParams(),
            popup = Popup.NfcRequestPopup,
        )
        onDismissRequested()
    }

    /**
     * setCancelable(false) keeps back presses and outside taps from closing the dialog. All texts
     * are looked up by key in the dynamic string resources.
     */
    override fun createDialog(resources: DynamicRepository.StringResources): AlertDialog {
        return SNSAlertDialogBuilder(activity).apply {
            setCancelable(false)
            setTitle(resources.getString("sns_dialog_nfc_title"))
            setMessage(resources.getString("sns_dialog_nfc_message"))
            setPositiveButton(resources.getString("sns_dialog_nfc_action_settings"), ::onSettingsClicked)
            setNegativeButton(resources.getString("sns_alert_action_dismiss"), ::onCancelClicked)
        }.create()
    }

    /**
     * The same popup and parameters as the button events mark the dialog as shown.
     */
    override fun trackPopupShown(di: DialogInterface) {
        analytics.popupShown(
            screen = config.screen,
            idDocSetType = config.idDocSetType,
            params = getAnalyticsParams(),
            popup = Popup.NfcRequestPopup,
        )
    }

    /**
     * This mirrors trackPopupShown for the dismissal event.
     */
    override fun trackPopupDismissed(di: DialogInterface) {
        analytics.popupDismissed(
            screen = config.screen,
            idDocSetType = config.idDocSetType,
            params = getAnalyticsParams(),
            popup = Popup.NfcRequestPopup,
        )
    }
}
