// Part of com/valnetia/mobilewidget/DataBinderMapperImpl.java (src/main/java) kept aside as it is: the import lines
// of the include bindings that are absent; the built cases cast those includes to the bindings of their layouts
// (ItemBaseBinding, FiveSectionBaseBinding, TransactionDetailsPairsBinding).
import com.valnetia.mobilewidget.databinding.ManualPaymentExtraSectionBinding;
import com.valnetia.mobilewidget.databinding.ManualPaymentSectionBinding;
import com.valnetia.mobilewidget.databinding.PaymentInfoRowBinding;
