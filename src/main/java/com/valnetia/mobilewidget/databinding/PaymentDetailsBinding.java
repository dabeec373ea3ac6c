/*
 * Fills five included detail rows, all built from the same item layout, from a bank details
 * response: beneficiary address, deposit amount, receiver, IBAN and comment, in that order.
 * setResponse stores the response and sets bit 0x20. executeBindings then pushes each value, and
 * whether it is null, into its row and runs the rows' own bindings in the same pass. Invalidation,
 * pending checks and lifecycle owners are forwarded to all five rows, and a change reported by a
 * row sets that row's own bit.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnetia.mobilewidget.model.response.BankDetails;

import xyz.lorvaria.pay.R;

public final class PaymentDetailsBinding extends FiveSectionBaseBinding {
  /**
   * Six slots: index 0 is the root that hosts the includes, and indexes 1 to 5 are the five rows,
   * each using the same item layout.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
  static {
    sIncludes.setIncludes(0,
      new String[] {"item_make_payment_details", "item_make_payment_details", "item_make_payment_details", "item_make_payment_details", "item_make_payment_details"},
      new int[] {1, 2, 3, 4, 5},
      new int[] {R.layout.item_make_payment_details, R.layout.item_make_payment_details, R.layout.item_make_payment_details, R.layout.item_make_payment_details, R.layout.item_make_payment_details});
  }
  // Dirty Flag
  public long mDirtyFlags;

  public PaymentDetailsBinding(DataBindingComponent bindingComponent, View root,
      TitleProgressBaseBinding firstItem, TitleProgressBaseBinding secondItem,
      TitleProgressBaseBinding thirdItem, TitleProgressBaseBinding fourthItem,
      TitleProgressBaseBinding fifthItem) {
    super(bindingComponent, root, firstItem, secondItem, thirdItem, fourthItem, fifthItem);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x40 means a full refresh; bits 0x1 to 0x10 track the five rows and 0x20 the
        // response. Each row is also invalidated so its own views refresh.
        mDirtyFlags = 0x40L;
    }
    fourthItem.invalidateAll();
    thirdItem.invalidateAll();
    firstItem.invalidateAll();
    secondItem.invalidateAll();
    fifthItem.invalidateAll();
    requestRebind();
  }

  /**
   * Reports pending work when this binding's own flags, checked first under the lock, or any of
   * the five rows has unapplied changes.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (fourthItem.hasPendingBindings()) {
      return true;
    }
    if (thirdItem.hasPendingBindings()) {
      return true;
    }
    if (firstItem.hasPendingBindings()) {
      return true;
    }
    if (secondItem.hasPendingBindings()) {
      return true;
    }
    if (fifthItem.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 2 is accepted; the value must be a BankDetails or null, or the cast throws
    // ClassCastException.
    if (2 == variableId) {
      setResponse((BankDetails) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setResponse(@Nullable BankDetails Response) {
    this.response = Response;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  /**
   * Each row gets the same owner, so any lifecycle-aware observation inside a row follows this
   * binding's owner.
   */
  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    fourthItem.setLifecycleOwner(lifecycleOwner);
    thirdItem.setLifecycleOwner(lifecycleOwner);
    firstItem.setLifecycleOwner(lifecycleOwner);
    secondItem.setLifecycleOwner(lifecycleOwner);
    fifthItem.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids 0 to 4 are the five rows in order; any other id is ignored and returns
    // false.
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeFirstItem((com.valnetia.mobilewidget.databinding.TitleProgressBaseBinding) object, fieldId);
      case 1 :
        return onChangeIncludeSecondItem((com.valnetia.mobilewidget.databinding.TitleProgressBaseBinding) object, fieldId);
      case 2 :
        return onChangeIncludeThirdItem((com.valnetia.mobilewidget.databinding.TitleProgressBaseBinding) object, fieldId);
      case 3 :
        return onChangeIncludeFourthItem((com.valnetia.mobilewidget.databinding.TitleProgressBaseBinding) object, fieldId);
      case 4 :
        return onChangeIncludeFifthItem((com.valnetia.mobilewidget.databinding.TitleProgressBaseBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeFirstItem(com.valnetia.mobilewidget.databinding.TitleProgressBaseBinding IncludeFirstItem, int fieldId) {
    // Field id 0 means the whole row object changed. It sets bit 0x1, which makes
    // hasPendingBindings report work; executeBindings acts only on 0x20 and 0x40.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIncludeSecondItem(com.valnetia.mobilewidget.databinding.TitleProgressBaseBinding IncludeSecondItem, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIncludeThirdItem(com.valnetia.mobilewidget.databinding.TitleProgressBaseBinding IncludeThirdItem, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIncludeFourthItem(com.valnetia.mobilewidget.databinding.TitleProgressBaseBinding IncludeFourthItem, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIncludeFifthItem(com.valnetia.mobilewidget.databinding.TitleProgressBaseBinding IncludeFifthItem, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BankDetails response = this.response;
    java.lang.String responseComment = null;
    boolean responseCommentNull = false;
    boolean responseItWalletAddressNull = false;
    java.lang.String responseDepositAmount = null;
    java.lang.String responseCountryNull = null;
    java.lang.String responseIban = null;
    boolean responseAccountNumberNull = false;
    boolean responseItForCFieldNull = false;
    java.lang.String responseBeneficiaryAddressNull = null;
    boolean responseItAddressFromNull = false;
    long dirtyFlagsAndX40 = dirtyFlags & 0x40L;
    long dirtyFlagsAndX60 = dirtyFlags & 0x60L;
    // Mask 0x60 covers a new response or a full refresh. With a null response every value stays
    // null and every null check is true, so each row gets visible true and null text. A response
    // with a null comment and a set IBAN gives the fifth row visible true and the fourth row
    // visible false.
    if (dirtyFlagsAndX60 != 0) {
        if (response != null) {
          responseComment = response.getComment();
          responseDepositAmount = response.getDepositAmount();
          responseCountryNull = response.getReceiver();
          responseBeneficiaryAddressNull = response.getBeneficiaryAddress();
          responseIban = response.getIban();
        }
        responseCommentNull = (responseComment) == (null);
        responseItWalletAddressNull = (responseDepositAmount) == (null);
        responseItForCFieldNull = (responseCountryNull) == (null);
        responseItAddressFromNull = (responseBeneficiaryAddressNull) == (null);
        responseAccountNumberNull = (responseIban) == (null);
    }

    if (dirtyFlagsAndX60 != 0) {
        // firstItem
        firstItem.setVisible(responseItAddressFromNull);

        // firstItem
        firstItem.setText(responseBeneficiaryAddressNull);

        // secondItem
        secondItem.setVisible(responseItWalletAddressNull);

        // secondItem
        secondItem.setText(responseDepositAmount);

        // thirdItem
        thirdItem.setVisible(responseItForCFieldNull);

        // thirdItem
        thirdItem.setText(responseCountryNull);

        // fourthItem
        fourthItem.setVisible(responseAccountNumberNull);

        // fourthItem
        fourthItem.setText(responseIban);

        // fifthItem
        fifthItem.setVisible(responseCommentNull);

        // fifthItem
        fifthItem.setText(responseComment);
    }
    // Only a full refresh sets textRes on the rows; a later setResponse leaves it untouched.
    if (dirtyFlagsAndX40 != 0) {
        this.firstItem.setTextRes(10);
        this.secondItem.setTextRes(10);
        this.thirdItem.setTextRes(10);
        this.fourthItem.setTextRes(10);
        this.fifthItem.setTextRes(10);
    }
    // The rows run last so they apply the text, visibility and textRes just set on them in this
    // same pass, rather than waiting for their own scheduled rebind.
    executeBindingsOn(fourthItem);
    executeBindingsOn(thirdItem);
    executeBindingsOn(firstItem);
    executeBindingsOn(secondItem);
    executeBindingsOn(fifthItem);
  }
}
