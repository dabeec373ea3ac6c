/*
 * Turns values from the cool-off fragment's flows into screen actions, with kind choosing the
 * branch. Kind 0 reacts to each state value: success moves the host to NoneState, a ThrowableError
 * shows a toast, and anything else is ignored. Every other kind opens ValnetiaLoadingActivity with
 * the resolve-step extra set to true.
 */
package com.valnetia.mobilewidget.ui.check

import android.content.Intent
import android.widget.Toast
import com.valnetia.mobilewidget.core.ThrowableError
import com.valnetia.mobilewidget.core.ValueSuccess
import com.valnetia.mobilewidget.core.ui.ErrorMessages
import com.valnetia.mobilewidget.localization.LocalizedStrings
import com.valnetia.mobilewidget.model.local.NoneState
import com.valnetia.mobilewidget.ui.loading.ValnetiaLoadingActivity
import kotlinx.coroutines.flow.FlowCollector

class ResolveCollector(
    val fragment: CoolOffFragment,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                when (value) {
                    is ValueSuccess -> {
                        // The parent fragment is preferred. If one exists but does not implement
                        // CheckListener, the activity is not tried and a ClassCastException is
                        // thrown.
                        val listener = fragment.parentFragment ?: fragment.activity
                        val checkListener = listener as? CheckListener
                            ?: throw ClassCastException("$listener must implement ${CheckListener::class}")
                        checkListener.navigateToStep(NoneState, false, false)
                    }

                    is ThrowableError -> {
                        val localizedStrings = fragment.deferredHelper.value as LocalizedStrings
                        val errorMessage = ErrorMessages.getErrorMessage(localizedStrings, value.throwable)
                        // A blank message, or a detached fragment with no context, produces no
                        // toast.
                        if (errorMessage.isNotBlank()) {
                            fragment.context?.let { context ->
                                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                }
            }

            else -> {
                val listener = fragment.parentFragment ?: fragment.activity
                // The same lookup runs in this branch too, so a host without CheckListener fails
                // here before any activity starts.
                val checkListener = listener as? CheckListener
                    ?: throw ClassCastException("$listener must implement ${CheckListener::class}")
                // The listener's activity starts the next screen.
                val activity = fragment.requireActivity()
                val intent = Intent(activity, ValnetiaLoadingActivity::class.java)
                // CLEAR_TOP removes activities above an existing ValnetiaLoadingActivity in the task
                // rather than stacking a second one.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.putExtra("extra.resolve_step", true)
                activity.startActivity(intent)
            }
        }
    }
}
