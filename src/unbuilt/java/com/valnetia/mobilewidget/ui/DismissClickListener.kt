/*
 * Handles the two buttons of an AlertDialog held in a Ref.ObjectRef. clickKind 0 runs the view
 * model's positive handler and any other value runs the negative one, each launched in
 * viewModelScope. The dialog is then dismissed without waiting for that handler, and only if the
 * reference has been filled.
 */
package com.valnetia.mobilewidget.ui

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class DismissClickListener(private val activity: MobileWidgetMainActivity, private val dialogRef: Ref.ObjectRef<AlertDialog?>, private val clickKind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.clickKind) {
            0 -> {
                val viewModel = activity.viewModel
                viewModel.viewModelScope.launch { viewModel.onDialogPositiveClick() }
                val f = dialogRef.element
                if (f != null) {
                    f.dismiss()
                }
            }
            else -> {
                val viewModel2 = activity.viewModel
                viewModel2.viewModelScope.launch { viewModel2.onDialogNegativeClick() }
                val f2 = dialogRef.element
                if (f2 != null) {
                    f2.dismiss()
                }
            }
        }
    }
}
