/*
 * Shows the network, service and total fee amounts of a QuoteFees in three text views. setFees
 * stores the object and marks bit 0x1, and invalidateAll marks 0x2; either one triggers a rebind.
 * executeBindings then takes and clears the flags under the lock. When any bit in 0x3 is set, it
 * follows fees to each fee's formatted amount and writes all three texts. The other views are only
 * mapped by id and are never updated here.
 */
package com.valnetia.mobilewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.model.response.PaymentMethodAmount;
import com.valnetia.mobilewidget.model.response.QuoteFees;

import xyz.lorvaria.pay.R;

public final class FeesBinding extends FeesBindingBase {
  /**
   * Slots 4 to 13 of the bindings array, for views found by id that have no bound expressions.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    final SparseIntArray viewsWithIds = sViewsWithIds;
    viewsWithIds.put(R.id.dragger, 4);
    viewsWithIds.put(R.id.title, 5);
    viewsWithIds.put(R.id.fees_container, 6);
    viewsWithIds.put(R.id.service_fee_flexbox, 7);
    viewsWithIds.put(R.id.service_fee_title, 8);
    viewsWithIds.put(R.id.network_fee_flexbox, 9);
    viewsWithIds.put(R.id.network_fee_title, 10);
    viewsWithIds.put(R.id.network_fee_description, 11);
    viewsWithIds.put(R.id.divider, 12);
    viewsWithIds.put(R.id.total_fees_title, 13);
  }

  public long mDirtyFlags;

  public FeesBinding(DataBindingComponent bindingComponent, View root, LinearLayoutCompat feesContainer,
      MaterialTextView networkFeeDescription, MaterialTextView networkFeeTitle, MaterialTextView networkFeeText,
      MaterialTextView serviceFeeTitle, MaterialTextView serviceFeeText, MaterialTextView title,
      MaterialTextView totalFeesTitle, MaterialTextView totalFeeText) {
    super(bindingComponent, root, feesContainer, networkFeeDescription, networkFeeTitle, networkFeeText,
        serviceFeeTitle, serviceFeeText, title, totalFeesTitle, totalFeeText);
  }

  @Override
  public final void invalidateAll() {
    // Overwrites any pending bits with 0x2. That value still matches the 0x3 mask, so no refresh
    // requested earlier is lost.
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 6 is the fees variable id. Any other id returns false and leaves the state unchanged.
    if (6 == variableId) {
      setFees((QuoteFees) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setFees(QuoteFees Fees) {
    this.mFees = Fees;
    // Uses the same lock that executeBindings holds while it swaps out the flags, so an update
    // made during a pass is picked up by the next pass.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so a field change never triggers a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String feesTotalFeeFormattedAmount = null;
    String feesNetworkFeeFormattedAmount = null;
    String feesServiceFeeFormattedAmount = null;
    // The local copy keeps one QuoteFees for the whole pass.
    QuoteFees fees = this.mFees;
    PaymentMethodAmount feesTotalFee = null;
    PaymentMethodAmount feesNetworkFee = null;
    PaymentMethodAmount feesServiceFee = null;

    if ((dirtyFlags & 0x3L) != 0) {
                if (fees != null) {
                    // read fees.networkFee
                    feesNetworkFee = fees.getNetworkFee();
                    // read fees.serviceFee
                    feesServiceFee = fees.getServiceFee();
                    // read fees.totalFee
                    feesTotalFee = fees.getTotalFee();
                }

                // Each fee is checked on its own. A quote that lacks only a network fee still
                // shows its service and total amounts, and the missing fee's view is passed null.
                // A null fees object passes null to all three views.
                if (feesNetworkFee != null) {
                    // read fees.networkFee.formattedAmount
                    feesNetworkFeeFormattedAmount = feesNetworkFee.getFormattedAmount();
                }

                if (feesServiceFee != null) {
                    // read fees.serviceFee.formattedAmount
                    feesServiceFeeFormattedAmount = feesServiceFee.getFormattedAmount();
                }
                if (feesTotalFee != null) {
                    // read fees.totalFee.formattedAmount
                    feesTotalFeeFormattedAmount = feesTotalFee.getFormattedAmount();
                }
    }
    // All three texts are set together whenever either dirty bit is present, even if only one
    // amount changed.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.networkFeeText, feesNetworkFeeFormattedAmount);
      TextViewBindingAdapter.setText(this.serviceFeeText, feesServiceFeeFormattedAmount);
      TextViewBindingAdapter.setText(this.totalFeeText, feesTotalFeeFormattedAmount);
    }
  }
}
