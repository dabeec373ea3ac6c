/*
 * Binds a CardItem to a card-method row. setViewModel and invalidateAll mark bits in mDirtyFlags
 * and request a rebind. executeBindings later snapshots and clears those bits under the object
 * lock, reads the item once and pushes the values into the views. Bit 0x1 means a new item was set
 * and 0x2 means a full refresh; both are tested through the 0x3 mask, so either one refreshes
 * every bound view. Higher bits are set only on the local copy during executeBindings, to record
 * which icon and colour branch was taken.
 */
package com.valnetia.mobilewidget.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.core.ui.ViewExtKt;
import com.valnetia.mobilewidget.ui.core.ValnetiaSwipeLayout;
import com.valnetia.mobilewidget.ui.payments.card_method.CardItem;

import xyz.lorvaria.pay.R;

public final class CardMethodBinding3 extends CardMethodBinding2 {
  /**
   * Maps the layout ids of views that carry no bound expression to their slots in the bindings
   * array, here slots 6 to 11.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    final SparseIntArray viewsWithIds = sViewsWithIds;
    viewsWithIds.put(R.id.delete_container, 6);
    viewsWithIds.put(R.id.delete_icon, 7);
    viewsWithIds.put(R.id.container, 8);
    viewsWithIds.put(R.id.content, 9);
    viewsWithIds.put(R.id.continue_button, 10);
    viewsWithIds.put(R.id.secure, 11);
  }

  public long mDirtyFlags;

  public CardMethodBinding3(DataBindingComponent bindingComponent, View root, ConstraintLayout container,
      MaterialButton continueButton, AppCompatImageView icon, AppCompatImageView iconSecondary,
      MaterialRadioButton radioButton, MaterialTextView title, MaterialTextView subtitle,
      ValnetiaSwipeLayout swipeLayout, MaterialTextView description) {
    super(bindingComponent, root, container, continueButton, icon, iconSecondary, radioButton, title, subtitle,
        swipeLayout, description);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs. 0x2 alone still passes the 0x3 mask, so a pending 0x1 loses
      // nothing.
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
    // 15 is the variable id for viewModel. Any other id is declined with false.
    if (15 == variableId) {
      setViewModel((CardItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(CardItem ViewModel) {
    this.mViewModel = ViewModel;
    // The lock pairs with executeBindings, which reads and zeroes the flags in one step. A change
    // made during a pass is therefore kept for the next pass.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never requests a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The item is read once into a local, so the whole pass works on a single reference even if
    // setViewModel runs meanwhile.
    CardItem viewModel = this.mViewModel;
    String viewModelMaskedNumber = null;
    String viewModelNumber = null;
    boolean viewModelExpired;
    boolean viewModelSelected;
    Drawable viewModelCardIcon;
    int subtitleColorAttr = 0;

    if ((dirtyFlags & 0x3L) != 0) {
      boolean viewModelDisplayLabel;
      if (viewModel != null) {
        // read viewModel.displayLabel.getValue()
        viewModelDisplayLabel = viewModel.getType() == com.valnetia.mobilewidget.model.response.CardDetails.VISA;
        // read viewModel.getMaskedNumber()
        viewModelMaskedNumber = viewModel.getMaskedNumber();
        viewModelExpired = viewModel.getExpired();
        viewModelSelected = viewModel.getSelected();
        viewModelNumber = viewModel.getNumber();
      }
      else {
        // With no item, every flag is false and both strings stay null. The row then gets the
        // Mastercard icon, an unchecked radio button, the secondary colour, null texts and false
        // for root visibility.
        viewModelDisplayLabel = false;
        viewModelExpired = false;
        viewModelSelected = false;
      }
      // 0x20/0x10 mark the card brand, 0x8/0x4 the expired state
      if ((dirtyFlags & 0x3L) != 0) {
        // For example, after setViewModel with a VISA item that has expired false, the local flags
        // become 0x1 | 0x20 | 0x4 = 0x25.
        dirtyFlags |= viewModelDisplayLabel ? 0x20L : 0x10L;
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (viewModelExpired) {
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
      }
      Context iconContext;
      int cardIconRes;
      // displayLabel true picks ic_valnetia_visa and false picks ic_valnetia_mastercard. Both use
      // iconSecondary's context.
      if (viewModelDisplayLabel) {
        iconContext = this.iconSecondary.getContext();
        cardIconRes = R.drawable.ic_valnetia_visa;
      }
      else {
        iconContext = this.iconSecondary.getContext();
        cardIconRes = R.drawable.ic_valnetia_mastercard;
      }
      // AppCompatResources is used so that vector drawables resolve on older platforms as well.
      viewModelCardIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(iconContext, cardIconRes);
    }
    else {
      viewModelCardIcon = null;
      viewModelExpired = false;
      viewModelSelected = false;
    }
    // Whenever 0x3 is dirty, exactly one of 0x4 and 0x8 is set. The ternary then yields
    // valnetiaColorDanger for an expired card and valnetiaColorTextSecondary otherwise.
    int secondaryColorAttr = (dirtyFlags & 0x4L) != 0 ? R.attr.valnetiaColorTextSecondary : 0;
    int dangerColorAttr = (dirtyFlags & 0x8L) != 0 ? R.attr.valnetiaColorDanger : 0;
    if ((dirtyFlags & 0x3L) != 0) {
      subtitleColorAttr = viewModelExpired ? dangerColorAttr : secondaryColorAttr;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Visibility of the whole row follows the selected flag, so an unselected card's root is
      // passed false.
      ViewExtKt.setVisible(this.root, viewModelSelected);
      ImageViewBindingAdapter.setImageDrawable(this.iconSecondary, viewModelCardIcon);
      CompoundButtonBindingAdapter.setChecked(this.radioButton, viewModelSelected);
      TextViewBindingAdapter.setText(this.subtitle, viewModelMaskedNumber);
      MaterialTextView subtitleView = this.subtitle;
      // The chosen theme attribute is resolved against the subtitle's own context. The string
      // names this class in the exception MaterialColors throws if the attribute is missing from
      // the theme.
      subtitleView.setTextColor(com.google.android.material.color.MaterialColors.getColor(subtitleView.getContext(), subtitleColorAttr, "CardMethodBinding3"));
      // The description gets the full number, while the subtitle above gets the masked one.
      TextViewBindingAdapter.setText(this.description, viewModelNumber);
    }
  }
}
