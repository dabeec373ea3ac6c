/*
 * Holds typed references to a payout screen's views (a loading submit button, a list and a footer
 * text) and inflates that layout through the data binding library. The constructor stores the
 * views the library maps from the layout. The model field is filled through setApmState, which is
 * abstract, so a concrete subclass decides how it is stored and bound.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.ui.core.ValnetiaLoadingButton;
import com.valnetia.mobilewidget.ui.payments.apmpayout.ApmPayoutViewModel;

public abstract class ApmPayoutBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final ValnetiaLoadingButton submitButton;

  @NonNull
  public final RecyclerView payoutList;

  @NonNull
  public final MaterialTextView footerText;

  public ApmPayoutViewModel mApmState;

  public ApmPayoutBinding(DataBindingComponent _bindingComponent, View _root,
      ValnetiaLoadingButton submitButton, RecyclerView payoutList, MaterialTextView footerText) {
    // The final argument tells the base binding to reserve one observable local field.
    super((Object) _bindingComponent, _root, 1);
    this.submitButton = submitButton;
    this.payoutList = payoutList;
    this.footerText = footerText;
  }

  public abstract void setApmState(@Nullable ApmPayoutViewModel apmState);

  /**
   * When attachToRoot is false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  public static ApmPayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.ViewDataBinding.<ApmPayoutBinding>inflateInternal(inflater, xyz.lorvaria.pay.R.layout.fragment_valnetia_non_card_payout_details, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
