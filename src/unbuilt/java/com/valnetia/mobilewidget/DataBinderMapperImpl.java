// Part of com/valnetia/mobilewidget/DataBinderMapperImpl.java (src/main/java) kept aside as it is: the cases of
// getDataBinder for layouts whose binding classes are not in the build yet (their screens' view models are
// missing), with the imports that only they use. Each case goes back into its switch when its binding builds.
import android.widget.ScrollView;
import androidx.constraintlayout.widget.Barrier;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.valnetia.mobilewidget.databinding.AddCardBinding;
import com.valnetia.mobilewidget.databinding.ApmPayoutBinding2;
import com.valnetia.mobilewidget.databinding.DualButtonBinding;
import com.valnetia.mobilewidget.databinding.FragmentCurrencyPickerBinding;
import com.valnetia.mobilewidget.databinding.FragmentValnetiaManualPaymentBinding;
import com.valnetia.mobilewidget.databinding.FragmentTransactionDetailsBinding;
import com.valnetia.mobilewidget.databinding.MakePaymentBindingImpl;
import com.valnetia.mobilewidget.databinding.ManualPaymentExtraSectionBinding;
import com.valnetia.mobilewidget.databinding.ManualPaymentSectionBinding;
import com.valnetia.mobilewidget.databinding.MethodsListBinding;
import com.valnetia.mobilewidget.databinding.PaymentCardMethodBindingImpl;
import com.valnetia.mobilewidget.databinding.PaymentInfoRowBinding;
import com.valnetia.mobilewidget.databinding.PaymentStatusBinding;
import com.valnetia.mobilewidget.databinding.PromoInputBindingImpl;
import com.valnetia.mobilewidget.databinding.QuoteFormBinding;
import com.valnetia.mobilewidget.databinding.QuoteScreenBindingImpl;
import com.valnetia.mobilewidget.databinding.TransactionDetailsBinding;
      case  LAYOUT_ACTIVITYPAYBISMAIN: {
        if ("layout/activity_valnetia_main_0".equals(tag)) {
          return new QuoteScreenBindingImpl(view, component);
        }
        throw new IllegalArgumentException(com.google.firebase.firestore.pipeline.c.I(tag, "The tag for activity_valnetia_main is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTPAYBISALTERNATIVEPAYMENT: {
        if ("layout/fragment_valnetia_alternative_payment_0".equals(tag)) {
          Object viewsWithIds = PaymentStatusBinding.sViewsWithIds;
          // There are 8 slots, indices 0 to 7. The root at index 0 is a FrameLayout, and its tag
          // is cleared through the array because it has no field.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, PaymentStatusBinding.sViewsWithIds);
          MaterialCardView card1 = (MaterialCardView) bindings[1];
          CircularProgressIndicator indicator4 = (CircularProgressIndicator) bindings[4];
          MaterialTextView text6 = (MaterialTextView) bindings[6];
          FrameLayout frame3 = (FrameLayout) bindings[3];
          MaterialTextView text5 = (MaterialTextView) bindings[5];
          MaterialTextView text2 = (MaterialTextView) bindings[2];
          ValnetiaLoadingButton button7 = (ValnetiaLoadingButton) bindings[7];
          PaymentStatusBinding binding = new PaymentStatusBinding(component, view, indicator4, text6, text5, text2, button7);
          binding.mDirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(com.google.firebase.firestore.pipeline.c.I(tag, "The tag for fragment_valnetia_alternative_payment is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTPAYBISMAKEAPAYMENT: {
        if ("layout/fragment_valnetia_make_a_payment_0".equals(tag)) {
          Object includes = MakePaymentBindingImpl.sIncludes;
          // There are 13 slots, indices 0 to 12. Slots 2 and 3 are PaymentDetailsRowBinding
          // includes and slots 4 and 5 are PaymentInfoRowBinding includes, each registered as a
          // contained binding below.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 13, MakePaymentBindingImpl.sIncludes, MakePaymentBindingImpl.sViewsWithIds);
          PaymentDetailsRowBinding row2 = (PaymentDetailsRowBinding) bindings[2];
          MaterialCardView card7 = (MaterialCardView) bindings[7];
          PaymentDetailsRowBinding row3 = (PaymentDetailsRowBinding) bindings[3];
          MaterialTextView text8 = (MaterialTextView) bindings[8];
          View divider9 = (View) bindings[9];
          MaterialTextView text11 = (MaterialTextView) bindings[11];
          ProgressBar bar10 = (ProgressBar) bindings[10];
          MaterialTextView text12 = (MaterialTextView) bindings[12];
          MaterialTextView text6 = (MaterialTextView) bindings[6];
          PaymentInfoRowBinding infoRow4 = (PaymentInfoRowBinding) bindings[4];
          PaymentInfoRowBinding infoRow5 = (PaymentInfoRowBinding) bindings[5];
          MakePaymentBindingImpl binding = new MakePaymentBindingImpl(component, view, row2, row3, text8, text11, text12, text6, infoRow4, infoRow5);
          binding.mDirtyFlags = -1L;
          binding.setContainedBinding(binding.firstDetailsRow);
          binding.setContainedBinding(binding.secondDetailsRow);
          ((FrameLayout) bindings[0]).setTag(null);
          ((LinearLayout) bindings[1]).setTag(null);
          binding.setContainedBinding(binding.firstInfoRow);
          binding.setContainedBinding(binding.secondInfoRow);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(com.google.firebase.firestore.pipeline.c.I(tag, "The tag for fragment_valnetia_make_a_payment is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTPAYBISMANUALPAYMENT: {
        if ("layout/fragment_valnetia_manual_payment_0".equals(tag)) {
          Object includes = FragmentValnetiaManualPaymentBinding.sIncludes;
          // There are 25 slots, indices 0 to 24. Slots 5 and 6 are section includes and slots 7 to
          // 18 are twelve PaymentInfoRowBinding includes. Indices 0, 1 and 2 are the nested root
          // containers whose tags are cleared through the array.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 25, FragmentValnetiaManualPaymentBinding.sIncludes, FragmentValnetiaManualPaymentBinding.sViewsWithIds);
          ValnetiaLoadingButton button4 = (ValnetiaLoadingButton) bindings[4];
          MaterialCardView card21 = (MaterialCardView) bindings[21];
          MaterialTextView text22 = (MaterialTextView) bindings[22];
          ManualPaymentSectionBinding section5 = (ManualPaymentSectionBinding) bindings[5];
          ManualPaymentExtraSectionBinding section6 = (ManualPaymentExtraSectionBinding) bindings[6];
          MaterialTextView text24 = (MaterialTextView) bindings[24];
          ValnetiaLoadingButton button3 = (ValnetiaLoadingButton) bindings[3];
          MaterialTextView text20 = (MaterialTextView) bindings[20];
          MaterialTextView text19 = (MaterialTextView) bindings[19];
          PaymentInfoRowBinding row9 = (PaymentInfoRowBinding) bindings[9];
          PaymentInfoRowBinding row10 = (PaymentInfoRowBinding) bindings[10];
          PaymentInfoRowBinding row8 = (PaymentInfoRowBinding) bindings[8];
          PaymentInfoRowBinding row12 = (PaymentInfoRowBinding) bindings[12];
          PaymentInfoRowBinding row14 = (PaymentInfoRowBinding) bindings[14];
          PaymentInfoRowBinding row15 = (PaymentInfoRowBinding) bindings[15];
          PaymentInfoRowBinding row17 = (PaymentInfoRowBinding) bindings[17];
          PaymentInfoRowBinding row16 = (PaymentInfoRowBinding) bindings[16];
          PaymentInfoRowBinding row13 = (PaymentInfoRowBinding) bindings[13];
          PaymentInfoRowBinding row7 = (PaymentInfoRowBinding) bindings[7];
          PaymentInfoRowBinding row11 = (PaymentInfoRowBinding) bindings[11];
          PaymentInfoRowBinding row18 = (PaymentInfoRowBinding) bindings[18];
          MaterialTextView text23 = (MaterialTextView) bindings[23];
          // The rows are passed in the order the constructor expects (9, 10, 8, 12, ...), not in
          // slot order. The detailRowN field names follow their slot numbers.
          FragmentValnetiaManualPaymentBinding binding = new FragmentValnetiaManualPaymentBinding(component, view, button4, text22, section5, section6, text24, button3, text20, text19, row9, row10, row8, row12,
              row14, row15, row17, row16, row13, row7, row11, row18, text23);
          binding.mDirtyFlags = -1L;
          binding.secondaryButton.setTag(null);
          binding.setContainedBinding(binding.headerSection);
          binding.setContainedBinding(binding.extraSection);
          ((ScrollView) bindings[0]).setTag(null);
          ((FrameLayout) bindings[1]).setTag(null);
          ((LinearLayout) bindings[2]).setTag(null);
          binding.primaryButton.setTag(null);
          // All twelve info rows must be registered here. A row left out would not be rebound or
          // invalidated with the parent.
          binding.setContainedBinding(binding.detailRow9);
          binding.setContainedBinding(binding.detailRow10);
          binding.setContainedBinding(binding.detailRow8);
          binding.setContainedBinding(binding.detailRow12);
          binding.setContainedBinding(binding.detailRow14);
          binding.setContainedBinding(binding.detailRow15);
          binding.setContainedBinding(binding.detailRow17);
          binding.setContainedBinding(binding.detailRow16);
          binding.setContainedBinding(binding.detailRow13);
          binding.setContainedBinding(binding.detailRow7);
          binding.setContainedBinding(binding.detailRow11);
          binding.setContainedBinding(binding.detailRow18);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(com.google.firebase.firestore.pipeline.c.I(tag, "The tag for fragment_valnetia_manual_payment is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTPAYBISMANUALPAYMENTWAITING: {
        if ("layout/fragment_valnetia_manual_payment_waiting_0".equals(tag)) {
          Object viewsWithIds = DualButtonBinding.sViewsWithIds;
          // There are 6 slots, indices 0 to 5. The ProgressBar at index 3 is read but not passed
          // to the constructor.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, DualButtonBinding.sViewsWithIds);
          ValnetiaLoadingButton button2 = (ValnetiaLoadingButton) bindings[2];
          MaterialTextView text5 = (MaterialTextView) bindings[5];
          ValnetiaLoadingButton button1 = (ValnetiaLoadingButton) bindings[1];
          ProgressBar bar3 = (ProgressBar) bindings[3];
          MaterialTextView text4 = (MaterialTextView) bindings[4];
          DualButtonBinding binding = new DualButtonBinding(component, view, button2, text5, button1, text4);
          binding.mDirtyFlags = -1L;
          binding.secondaryButton.setTag(null);
          binding.primaryButton.setTag(null);
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(com.google.firebase.firestore.pipeline.c.I(tag, "The tag for fragment_valnetia_manual_payment_waiting is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTPAYBISNONCARDPAYOUTDETAILS: {
        if ("layout/fragment_valnetia_non_card_payout_details_0".equals(tag)) {
          Object viewsWithIds = ApmPayoutBinding2.sViewsWithIds;
          // There are 4 slots, indices 0 to 3, which is the smallest view-only layout in this
          // helper.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, ApmPayoutBinding2.sViewsWithIds);
          ValnetiaLoadingButton button1 = (ValnetiaLoadingButton) bindings[1];
          RecyclerView list3 = (RecyclerView) bindings[3];
          MaterialTextView text2 = (MaterialTextView) bindings[2];
          ApmPayoutBinding2 binding = new ApmPayoutBinding2(component, view, button1, list3, text2);
          binding.mDirtyFlags = -1L;
          binding.continueButton.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException(com.google.firebase.firestore.pipeline.c.I(tag, "The tag for fragment_valnetia_non_card_payout_details is invalid. Received: "));
      }
