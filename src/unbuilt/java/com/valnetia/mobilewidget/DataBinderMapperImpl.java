// Part of com/valnetia/mobilewidget/DataBinderMapperImpl.java (src/main/java) kept aside as it is: the cases of
// getDataBinder for layouts whose binding classes are not in the build yet (their screens' view models are
// missing), with the imports that only they use. Each case goes back into its switch when its binding builds.
import android.widget.ScrollView;
import androidx.constraintlayout.widget.Barrier;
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
import com.valnetia.mobilewidget.databinding.PromoInputBindingImpl;
import com.valnetia.mobilewidget.databinding.QuoteFormBinding;
