/*
 * One click listener class serves many screens. The index chosen at construction decides which
 * type the untyped target is cast to and which handler runs. Indexes 0 to 14 call a static handler
 * of a fragment, sheet or controller class. The higher indexes invoke stored callbacks on view
 * types from an imported UI library. Index and target must match, or the cast fails with
 * ClassCastException when the view is clicked.
 */
package com.ixrevan.sns.internal.features.presentation.dialogs.bottomsheet;

import android.view.View;

import com.ixrevan.sns.internal.features.presentation.error.ErrorFragment;
import com.ixrevan.sns.internal.features.presentation.intro.IntroFragment;
import com.ixrevan.sns.internal.features.presentation.otp.OtpFragment;
import com.ixrevan.sns.internal.features.presentation.paymentmethod.selector.PaymentMethodsSelectorFragment;
import com.ixrevan.sns.internal.features.presentation.preview.applicantdata.ApplicantDataFragment;
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.EkycInstructionsBottomSheet;
import com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd.MrtdLayoutController;
import com.ixrevan.sns.internal.features.presentation.preview.simplepreview.SimplePreviewFragment;
import com.ixrevan.sns.internal.features.presentation.prooface.SNSDefaultLiveness3dFaceFragment;
import com.ixrevan.sns.internal.features.presentation.prooface.SNSLiveness3dFaceFragment;
import com.ixrevan.sns.internal.features.presentation.simplepicker.SimplePickerFragment;
import com.ixrevan.sns.internal.features.presentation.sumsubid.SumsubIdSignInFragment;
import com.ixrevan.sns.internal.features.presentation.sumsubid.SumsubIdVerifyFragment;
import com.ixrevan.sns.internal.features.presentation.verification.VerificationFragment;

import zendesk.ui.android.common.loadmore.LoadMoreView;

public final class BottomSheetClickListener implements View.OnClickListener {
    public final int index;

    /**
     * Held as Object so one class can serve every target type; the index alone implies its real
     * type.
     */
    public final Object target;

    public BottomSheetClickListener(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Dispatch uses the index alone. Supporting another target means adding a case and
        // building the listener with exactly that number.
        switch (this.index) {
            case 0:
                BottomSheetFragment.onButtonClick((BottomSheetFragment) this.target, view);
                return;
            case 1:
                ErrorFragment.onButtonClick((ErrorFragment) this.target, view);
                return;
            case 2:
                IntroFragment.onButtonClick((IntroFragment) this.target, view);
                return;
            case 3:
                OtpFragment.onButtonClick((OtpFragment) this.target, view);
                return;
            case 4:
                PaymentMethodsSelectorFragment.onButtonClick((PaymentMethodsSelectorFragment) this.target, view);
                return;
            case 5:
                ApplicantDataFragment.onButtonClick((ApplicantDataFragment) this.target, view);
                return;
            case 6:
                // This sheet's handler is onContinueClicked, not onButtonClick.
                EkycInstructionsBottomSheet.onContinueClicked((EkycInstructionsBottomSheet) this.target, view);
                return;
            case 7:
                MrtdLayoutController.onButtonClick((MrtdLayoutController) this.target, view);
                return;
            case 8:
                SimplePreviewFragment.onButtonClick((SimplePreviewFragment) this.target, view);
                return;
            case 9:
                SNSDefaultLiveness3dFaceFragment.onButtonClick((SNSDefaultLiveness3dFaceFragment) this.target, view);
                return;
            case 10:
                SNSLiveness3dFaceFragment.onButtonClick((SNSLiveness3dFaceFragment) this.target, view);
                return;
            case 11:
                SimplePickerFragment.onButtonClick((SimplePickerFragment) this.target, view);
                return;
            case 12:
                SumsubIdSignInFragment.onButtonClick((SumsubIdSignInFragment) this.target, view);
                return;
            case 13:
                SumsubIdVerifyFragment.onButtonClick((SumsubIdVerifyFragment) this.target, view);
                return;
            case 14:
                VerificationFragment.onButtonClick((VerificationFragment) this.target, view);
                return;
            // Instead of a static handler, index 15 calls invoke on the object reached through the
            // view's e and a fields.
            case 15:
                ((LoadMoreView) this.target).e.a.invoke();
                return;
            case 16: {
                zendesk.ui.android.conversation.bottomsheet.d bottomSheet = (zendesk.ui.android.conversation.bottomsheet.d) this.target;
                // The callback runs while the sheet is still shown. dismiss follows unless the
                // callback throws.
                bottomSheet.r_2.a.invoke();
                bottomSheet.dismiss();
                return;
            }
            // Every index above 16 lands here. The target is cast to the conversation cell type
            // and invoke is called on its h field.
            default:
                ((zendesk.ui.android.conversations.cell.a) this.target).h.invoke();
                return;
        }
    }
}
