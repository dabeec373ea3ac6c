/*
 * Shows an instructions bottom sheet whose text comes from a provider function that
 * bindInstructions calls, and closes the sheet at once when the provider returns null. Views are
 * found by id through bindView, so each one is nullable and every write goes through a safe call.
 * Tapping the continue button logs a confirm-button click, dismisses the sheet, then runs
 * onContinue.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.base.BaseScreen
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.analytics.Popup
import com.ixrevan.sns.internal.core.presentation.bottomsheet.BottomSheetAction
import com.ixrevan.sns.internal.core.presentation.bottomsheet.BottomSheetFragment

internal class EkycInstructionsBottomSheet(
    baseScreen: BaseScreen,
    private val instructionsProvider: () -> EkycOauthInstructions?,
    private val onContinue: () -> Unit,
) : BottomSheetFragment(baseScreen) {

    /**
     * Sheet and analytics names hold the same string and are returned by the overrides at the end
     * of the class.
     */
    private val sheetName = "SNSEkycInstructionsBottomSheet"
    private val analyticsName = "SNSEkycInstructionsBottomSheet"
    private val popupConfig = BottomSheetAction.PopupAction(Popup.EkycConfirmationPopup)

    private val titleView: TextView? by bindView(R.id.sns_ekyc_instructions_title)
    val bodyView: TextView? by bindView(R.id.sns_ekyc_instructions_body)
    private val continueButton: Button? by bindView(R.id.sns_ekyc_instructions_button)

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.sns_ekyc_instructions_bottom_sheet, container, false)
    }

    override fun bindInstructions() {
        // The provider runs again on each bind, so the sheet shows whatever instructions exist at
        // that moment.
        val instruction = instructionsProvider()
        if (instruction == null) {
            dismissSheet()
            return
        }

        titleView?.text = instruction.title
        bodyView?.text = instruction.body
        // The body view is hidden for null, empty or whitespace-only text, so a body of "  " hides
        // it.
        bodyView?.isVisible = !instruction.body.isNullOrBlank()
        continueButton?.text = instruction.buttonText
        // The dismiss call comes before onContinue, so the callback always runs after the sheet
        // has been asked to close.
        continueButton?.setOnClickListener { trackClick(Control.ConfirmButton); dismissSheet(); onContinue() }
    }

    override fun getSheetName(): String = sheetName
    override fun getAnalyticsName(): String = analyticsName
    override fun getPopupConfig(): BottomSheetAction.PopupAction = popupConfig
}
