// Part of com/valnetia/mobilewidget/DataBinderMapperImpl.java (src/main/java) kept aside as it is: the cases of
// getDataBinder for layouts whose binding classes are not in the build yet (their screens' view models are
// missing), with the imports that only they use. Each case goes back into its switch when its binding builds.
import android.widget.ScrollView;
import androidx.constraintlayout.widget.Barrier;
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
import com.valnetia.mobilewidget.databinding.PromoInputBindingImpl;
import com.valnetia.mobilewidget.databinding.QuoteFormBinding;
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
