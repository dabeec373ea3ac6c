/*
 * Shows a bottom sheet about temporary pricing whose two text views are filled from translation
 * keys once the binding exists. The layout is inflated without being attached to the container.
 */
package com.valnetia.mobilewidget.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.valnetia.mobilewidget.core.base.BaseBottomSheetFragment
import com.valnetia.mobilewidget.databinding.EmptyStateBinding
import xyz.lorvaria.pay.R

class TemporaryPriceDialog : BaseBottomSheetFragment<EmptyStateBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): EmptyStateBinding {
        // Uses the default DataBindingComponent, as the other dialogs here do.
        return DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_valnetia_temporary_price_description_dialog,
            container,
            false,
            DataBindingUtil.getDefaultComponent()
        )
    }

    override fun onBindingCreated(binding: EmptyStateBinding) {
        with(binding) {
            descriptionView.text =
                deferredHelper.value.translate("mobsdk.price_bottom_sheet_title")
            titleView.text = deferredHelper.value.translate(
                "mobsdk.price_bottom_sheet_description"
            )
        }
    }
}
