/*
 * Checks whether device location services are on and, when they are off, shows a dialog whose
 * settings button opens the system location settings. A waiting flag, held through the
 * booleanArgument delegate under LOCATION_SERVICE_WAITING_FOR_RETURN, is set just before leaving
 * for settings. On the next onResume the flag is cleared and location is checked again, which
 * either calls onLocationEnabled or shows the dialog once more. The cancel button calls onCancel.
 */
package com.ixrevan.sns.internal.core.presentation.android

import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import com.ixrevan.sns.core.presentation.base.BaseScreen
import com.ixrevan.sns.core.widget.SNSAlertDialogBuilder
import com.ixrevan.sns.internal.core.presentation.common.BasePermissionScreen
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository

internal class LocationPermissionController(
    fragment: BaseScreen,
    private val onLocationEnabled: () -> Unit,
    private val onCancel: () -> Unit,
) : BasePermissionScreen(fragment) {

    override val screenName: String = "LocationService"

    private var waitingForReturnFromSettings by booleanArgument(LOCATION_SERVICE_WAITING_FOR_RETURN, false)

    private val isWaitingForReturn: Boolean
        get() = waitingForReturnFromSettings

    private fun setWaitingForReturn(waiting: Boolean) {
        waitingForReturnFromSettings = waiting
    }

    /**
     * From API 28 the single isLocationEnabled flag decides; on older versions location counts as
     * on if either the network or the GPS provider is enabled. Returns false when no
     * LocationManager is available.
     */
    fun isLocationEnabled(): Boolean {
        context.getSystemService(LocationManager::class.java)?.let { locationManager ->
            if (Build.VERSION.SDK_INT >= 28) {
                return locationManager.isLocationEnabled
            } else {
                return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                    locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            }
        }

        return false
    }

    private fun proceedIfLocationEnabled() {
        if (isLocationEnabled()) {
            onLocationEnabled()
        } else {
            showAlertDialog()
        }
    }

    override fun onResume() {
        if (isWaitingForReturn) {
            // Clearing the flag before the re-check means later resumes do nothing until the user
            // is sent to settings again.
            setWaitingForReturn(false)
            proceedIfLocationEnabled()
        }
    }

    override fun createAlertDialog(resources: DynamicRepository.StringResources): AlertDialog {
        return SNSAlertDialogBuilder(context)
            .setMessage(resources["sns_alert_lackOfLocationPermissions"])
            .setPositiveButton(resources["sns_alert_action_settings"]) { _, _ ->
                setWaitingForReturn(true)

                // The flag is set before this call, so the onResume that follows the return from
                // settings sees it and re-checks.
                activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNegativeButton(resources["sns_alert_action_cancel"]) { _, _ -> onCancel() }
            .create()
    }

    companion object {
        private const val LOCATION_SERVICE_WAITING_FOR_RETURN = "LOCATION_SERVICE_WAITING_FOR_RETURN"
    }

}
