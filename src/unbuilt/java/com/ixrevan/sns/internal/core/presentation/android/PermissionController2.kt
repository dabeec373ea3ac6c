/*
 * Drives a permission flow for a screen or fragment: it finds which of its permission items are
 * not yet granted, hands them to a PermissionController, and reacts to the controller's Checking
 * states. Each Checking state either ends through onNoPermissions, launches the system request for
 * runtime permissions, or falls through to a dialog whose text comes from createRationaleDialog.
 * Request results and returns from a settings screen both recompute the denied set from live
 * checks and push it back into the controller, closing the loop. A stored flag marks a pending
 * trip to the settings, and checkPermissions does nothing until onResume has handled it.
 */
package com.ixrevan.sns.internal.core.presentation.android

import android.content.DialogInterface
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.ixrevan.sns.core.presentation.base.BaseScreen
import com.ixrevan.sns.core.widget.SNSAlertDialogBuilder
import com.ixrevan.sns.internal.core.common.isPermissionGranted
import com.ixrevan.sns.internal.core.common.isSettingEnabled
import com.ixrevan.sns.internal.core.common.openAppSettings
import com.ixrevan.sns.internal.core.common.openSystemSettings
import com.ixrevan.sns.internal.core.presentation.android.PermissionController.Checking
import com.ixrevan.sns.internal.core.presentation.android.PermissionItem.Runtime
import com.ixrevan.sns.internal.core.presentation.android.PermissionItem.Settings
import com.ixrevan.sns.internal.core.presentation.common.BaseFragment
import com.ixrevan.sns.internal.core.presentation.common.BasePermissionScreen
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository

internal class PermissionController2 : BasePermissionScreen {

    private val tag = "Permission"

    /**
     * Set before opening a settings screen and cleared in onResume; kept through booleanArgument
     * under a fixed key rather than as a plain field.
     */
    private var waitingForReturnFromSettings by booleanArgument("PERMISSION_WAITING_FOR_SETTINGS", false)

    /**
     * Null before onInitialize and after onDestroy, so every launch made through ?. is skipped
     * outside that window.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    private val permissions: Set<PermissionItem>

    private val controllerFactory: () -> PermissionController

    /**
     * Items for which this returns true are left out of the pending set; the default keeps every
     * item.
     */
    private val filter: (PermissionItem) -> Boolean

    private val onNoPermissions: () -> Unit

    private val onDenied: () -> Unit

    /**
     * Built from the factory on first use, which is normally the observeState call in
     * onInitialize.
     */
    private val controller by lazy { controllerFactory() }

    constructor(
        screen: BaseScreen,
        permissions: Set<PermissionItem>,
        controllerFactory: () -> PermissionController,
        filter: (PermissionItem) -> Boolean = { false },
        onNoPermissions: () -> Unit = { },
        onDenied: () -> Unit = { },
    ) : super(screen) {
        this.permissions = permissions
        this.controllerFactory = controllerFactory
        this.filter = filter
        this.onNoPermissions = onNoPermissions
        this.onDenied = onDenied
    }

    constructor(
        fragment: BaseFragment,
        permissions: Set<PermissionItem>,
        controllerFactory: () -> PermissionController,
        filter: (PermissionItem) -> Boolean = { false },
        onNoPermissions: () -> Unit = { },
        onDenied: () -> Unit = { },
    ) : super(fragment) {
        this.permissions = permissions
        this.controllerFactory = controllerFactory
        this.filter = filter
        this.onNoPermissions = onNoPermissions
        this.onDenied = onDenied
    }

    override val name: String
        get() = tag

    override fun onResume() {
        // Only a return that onPermissionAction announced is handled; any other resume changes
        // nothing.
        if (waitingForReturnFromSettings) {
            waitingForReturnFromSettings = false
            // askedForRuntimePermissions is false here, so onState may launch the system request
            // again for runtime items still denied.
            controller.updatePermissions(permissions = getDeniedPermissions(getPendingPermissions()), askedForRuntimePermissions = false)
        }
    }

    override fun onInitialize() {
        // The registration key joins the item ids with underscores, so ids camera and mic give
        // camera_mic.
        permissionLauncher = registerForResult(
            permissions.joinToString("_") { it.id },
            ActivityResultContracts.RequestMultiplePermissions(),
            ::dispatchResult
        )

        observeState(controller, ::onState)
    }

    override fun onDestroy() {
        super.onDestroy()
        permissionLauncher?.unregister()
        permissionLauncher = null
    }

    override fun createRationaleDialog(resources: DynamicRepository.StringResources): AlertDialog? {
        // Without a Checking state, or without any Runtime item in it, no dialog is built. The
        // first Runtime item in the state's set picks the text, whether or not it is still denied.
        val state = (controller.state.value as? Checking) ?: return null
        val runtime = getRationaleRequired(state.permissions).firstOrNull() ?: return null
        val message = runtime.dialogTextResId
        return SNSAlertDialogBuilder(context)
            .setMessage(resources.getString(message))
            .setCancelable(false)
            .setPositiveButton(resources.getString("sns_alert_action_settings")) { _, _ ->
                onRationaleClick(runtime)
            }
            .setNegativeButton(resources.getString("sns_alert_action_cancel"), ::onRationaleCancel)
            .create()
    }

    /**
     * The result map is not read; grants are checked again on the device.
     */
    private fun dispatchResult(result: Map<String, Boolean>) {
        showPermissionDialog()
    }

    private fun showPermissionDialog() {
        val denied = getDeniedPermissions(getPendingPermissions())
        // Marking the request as asked lets onState choose between ending the flow and showing the
        // dialog instead of launching again.
        controller.updatePermissions(permissions = denied, askedForRuntimePermissions = true)
    }

    /**
     * Resets the controller state and, unless the user is still in the settings,
     * either requests the denied permissions or reports that none are missing.
     * */
    fun checkPermissions() {
        if (waitingForReturnFromSettings) {
            return
        }

        // The reset comes first so that the following setPermissions or onNoPermissions starts
        // from a fresh controller state.
        controller.reset()

        val denied = getDeniedPermissions(getPendingPermissions())
        if (denied.isEmpty()) {
            onNoPermissions()
        } else {
            controller.setPermissions(denied)
        }
    }

    fun getPendingPermissions(): Set<PermissionItem> = permissions.filterNot(filter).toSet()

    fun getGrantedByGroup(): Map<String, Boolean> {
        // Without a context no item can be checked, so an empty map is returned. Otherwise a group
        // maps to true only when all its items are granted; one granted and one denied item give
        // false.
        if (fragment.context == null) return emptyMap()
        return permissions.groupBy { it.group.value }.mapValues { it.value.all { p -> isGranted(p) } }
    }

    private fun onState(state: PermissionController.State) {
        if (state !is Checking) return

        val denied = getDeniedPermissions(state.permissions)
        val hasAllPermissions = denied.isEmpty()
        // True when none of the denied items is a Runtime item, for example when only Settings
        // items are left.
        val rationaleRequired = getRationaleRequired(denied).isEmpty()

        if (state.permissionsChanged) {
            analytics.track(mapOf("hasAllPermissions" to hasAllPermissions))
        }

        // The flow ends when nothing is denied, or when the request was already made and no
        // Runtime item is left denied.
        if (hasAllPermissions || (state.askedForRuntimePermissions && rationaleRequired)) {
            controller.reset()
            onNoPermissions()
            return
        }

        if (state.askedForRuntimePermissions) {
            showDialog()
            return
        }

        // Items whose permission is null are dropped here, since the system can only be asked for
        // named permissions.
        val names = denied.mapNotNull { it.permission }

        // With nothing to ask the system for, the denied set is pushed back as already asked, so
        // the next Checking state goes to the ending or dialog branch.
        if (names.isEmpty()) {
            showPermissionDialog()
            return
        }

        permissionLauncher?.launch(names.toTypedArray())
    }

    // Asks again while the system still allows a rationale, otherwise sends the user to the settings.
    private fun onRationaleClick(runtime: Runtime) {
        val permission = runtime.permission
        if (permission != null && fragment.shouldShowRequestPermissionRationale(permission)) {
            permissionLauncher?.launch(arrayOf(permission))
            return
        }
        onPermissionAction(runtime)
    }

    /**
     * Cancelling clears the controller state and ends the flow as denied.
     */
    private fun onRationaleCancel(dialog: DialogInterface, which: Int) {
        controller.reset()
        onDenied()
    }

    private fun onPermissionAction(item: PermissionItem) {
        // Set before leaving so that onResume rechecks on return and checkPermissions does nothing
        // in the meantime.
        waitingForReturnFromSettings = true

        // Settings items open the system settings; every other item opens this app's own settings
        // page.
        if (item is Settings) {
            openSystemSettings(activity)
        } else {
            openAppSettings(activity)
        }
    }

    private fun isGranted(item: PermissionItem): Boolean = if (item is Settings) {
        isSettingEnabled(context, item.setting)
    } else {
        // A non-Settings item with a null permission counts as granted, so it never appears in a
        // denied set.
        item.permission?.let { permission ->
            isPermissionGranted(
                context,
                permission
            )
        } ?: true
    }

    private fun getDeniedPermissions(permissions: Set<PermissionItem>): Set<PermissionItem> = permissions.filterNot(::isGranted).toSet()

    private fun getRationaleRequired(
        permissions: Set<PermissionItem>,
    ): Set<Runtime> = permissions.mapNotNull { it as? Runtime }.toSet()
}
