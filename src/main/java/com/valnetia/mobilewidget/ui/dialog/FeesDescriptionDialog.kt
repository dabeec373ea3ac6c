/*
 * Shows a bottom sheet that explains a quote's fees: the QuoteFees passed under the "arg.fees"
 * argument is set on the data binding as the layout is inflated, and the fixed labels are then
 * filled with translated strings.
 */
package com.valnetia.mobilewidget.ui.dialog

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.valnetia.mobilewidget.core.base.BaseBottomSheetFragment
import com.valnetia.mobilewidget.databinding.FeesBindingBase
import com.valnetia.mobilewidget.model.response.QuoteFees
import xyz.lorvaria.pay.R

class FeesDescriptionDialog : BaseBottomSheetFragment<FeesBindingBase>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FeesBindingBase {
        val binding =
            DataBindingUtil.inflate<FeesBindingBase>(
                inflater,
                R.layout.fragment_valnetia_fees_description_dialog,
                container,
                false,
                DataBindingUtil.getDefaultComponent()
            ).apply {
                // Throws if the fragment has no arguments, if "arg.fees" is absent, or if the
                // stored Parcelable is not a QuoteFees; it is set here so binding expressions in
                // the layout can read it.
                fees = requireNotNull(requireArguments().getParcelable<Parcelable>("arg.fees")) as QuoteFees
            }
        return binding
    }

    override fun onBindingCreated(binding: FeesBindingBase) {
        binding.title.text = deferredHelper.value.translate("mobsdk.fees_bottom_sheet_title")
        binding.serviceView.text = deferredHelper.value.translate("mobsdk.fees_bottom_sheet_service")
        binding.networkView.text = deferredHelper.value.translate("mobsdk.fees_bottom_sheet_network")
        binding.networkDescriptionView.text =
            deferredHelper.value.translate("mobsdk.fees_bottom_sheet_network_description")
        binding.totalView.text = deferredHelper.value.translate("mobsdk.fees_bottom_sheet_total")
    }
}
