/*
 * Holds direct references to every view and included-layout binding of the manual payment screen,
 * and inflates that layout. Callers get an instance through inflate and then pass a
 * ManualPaymentViewModel to setViewModel, which subclasses implement. The view fields are final
 * and fixed once the constructor runs, so over the binding's life only mViewModel changes.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.ui.core.ValnetiaLoadingButton;
import com.valnetia.mobilewidget.ui.payments.manual.ManualPaymentViewModel;

public abstract class ManualPaymentBinding extends androidx.databinding.ViewDataBinding {

  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public final com.valnetia.mobilewidget.ui.core.ValnetiaLoadingButton submitButton;

  public final com.google.android.material.textview.MaterialTextView amountView;

  /**
   * This is the child binding of an included layout, not a view, so the header's own views are
   * reached through its fields rather than through this class.
   */
  public final com.valnetia.mobilewidget.databinding.FiveSectionBaseBinding headerBinding;

  /**
   * This is another child binding of an included layout, and its views are reached through it in
   * the same way as the header's.
   */
  public final com.valnetia.mobilewidget.databinding.TransactionDetailsPairsBinding infoBlock;

  public final com.google.android.material.textview.MaterialTextView feeView;

  public final com.valnetia.mobilewidget.ui.core.ValnetiaLoadingButton cancelButton;

  public final com.google.android.material.textview.MaterialTextView statusView;

  public final com.google.android.material.textview.MaterialTextView balanceView;

  /**
   * detailRow1 to detailRow12 are twelve instances of the same included row binding, each kept in
   * its own field.
   */
  public final com.valnetia.mobilewidget.databinding.ItemBaseBinding detailRow1;

  public final com.valnetia.mobilewidget.databinding.ItemBaseBinding detailRow2;

  public final com.valnetia.mobilewidget.databinding.ItemBaseBinding detailRow3;

  public final com.valnetia.mobilewidget.databinding.ItemBaseBinding detailRow4;

  public final com.valnetia.mobilewidget.databinding.ItemBaseBinding detailRow5;

  public final com.valnetia.mobilewidget.databinding.ItemBaseBinding detailRow6;

  public final com.valnetia.mobilewidget.databinding.ItemBaseBinding detailRow7;

  public final com.valnetia.mobilewidget.databinding.ItemBaseBinding detailRow8;

  public final com.valnetia.mobilewidget.databinding.ItemBaseBinding detailRow9;

  public final com.valnetia.mobilewidget.databinding.ItemBaseBinding detailRow10;

  public final com.valnetia.mobilewidget.databinding.ItemBaseBinding detailRow11;

  public final com.valnetia.mobilewidget.databinding.ItemBaseBinding detailRow12;

  public final com.google.android.material.textview.MaterialTextView footerView;

  /**
   * Null until setViewModel is first called.
   */
  public ManualPaymentViewModel mViewModel;

  public ManualPaymentBinding(DataBindingComponent _bindingComponent, View _root,
      ValnetiaLoadingButton submitButton, MaterialTextView amountView, FiveSectionBaseBinding headerBinding,
      TransactionDetailsPairsBinding infoBlock, MaterialTextView feeView,
      ValnetiaLoadingButton cancelButton, MaterialTextView statusView, MaterialTextView balanceView,
      ItemBaseBinding detailRow1, ItemBaseBinding detailRow2, ItemBaseBinding detailRow3,
      ItemBaseBinding detailRow4, ItemBaseBinding detailRow5, ItemBaseBinding detailRow6,
      ItemBaseBinding detailRow7, ItemBaseBinding detailRow8, ItemBaseBinding detailRow9,
      ItemBaseBinding detailRow10, ItemBaseBinding detailRow11, ItemBaseBinding detailRow12,
      MaterialTextView footerView) {
    // The third argument is the number of observable slots the base class tracks for this layout,
    // here 18, so a subclass's local field ids must fall within 0 to 17.
    super((Object) _bindingComponent, _root, 18);
    this.submitButton = submitButton;
    this.amountView = amountView;
    this.headerBinding = headerBinding;
    this.infoBlock = infoBlock;
    this.feeView = feeView;
    this.cancelButton = cancelButton;
    this.statusView = statusView;
    this.balanceView = balanceView;
    this.detailRow1 = detailRow1;
    this.detailRow2 = detailRow2;
    this.detailRow3 = detailRow3;
    this.detailRow4 = detailRow4;
    this.detailRow5 = detailRow5;
    this.detailRow6 = detailRow6;
    this.detailRow7 = detailRow7;
    this.detailRow8 = detailRow8;
    this.detailRow9 = detailRow9;
    this.detailRow10 = detailRow10;
    this.detailRow11 = detailRow11;
    this.detailRow12 = detailRow12;
    this.footerView = footerView;
  }

  public abstract void setViewModel(ManualPaymentViewModel viewModel);

  public static ManualPaymentBinding inflate(android.view.LayoutInflater inflater) {
    // Inflates fragment_valnetia_manual_payment with a null parent and attachToParent set to
    // false, so the returned root is detached and the caller must add it to a hierarchy. The
    // default DataBindingComponent supplies any binding adapters.
    return androidx.databinding.ViewDataBinding.<ManualPaymentBinding>inflateInternal(inflater, xyz.lorvaria.pay.R.layout.fragment_valnetia_manual_payment, null, false,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
