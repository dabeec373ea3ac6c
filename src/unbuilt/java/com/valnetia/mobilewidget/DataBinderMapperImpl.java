// Part of com/valnetia/mobilewidget/DataBinderMapperImpl.java (src/main/java) kept aside as it is: the cases of
// getDataBinder for layouts whose binding classes are not in the build yet (their screens' view models are
// missing), with the imports that only they use. Each case goes back into its switch when its binding builds.
import android.widget.ScrollView;
import androidx.constraintlayout.widget.Barrier;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.valnetia.mobilewidget.databinding.AddCardBinding;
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
