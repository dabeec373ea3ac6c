/*
 * Binds a FiatCurrencyEntry to a list row: the title shows the currency, the subtitle shows the
 * currency's name, and the icon's visibility follows the selected flag. setViewModel sets bit 0x1
 * and invalidateAll sets 0x2. executeBindings clears the flags under the lock and refreshes all
 * three views whenever either bit is set.
 */
package com.valnetia.mobilewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.core.ui.ViewExtKt;
import com.valnetia.mobilewidget.model.local.Fiat;
import com.valnetia.mobilewidget.ui.quote.picker.FiatCurrencyEntry;

import xyz.lorvaria.pay.R;

public final class FiatItemBinding extends QuotePickerBinding2 {
  /**
   * Only the divider is looked up by id, at slot 4.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    final SparseIntArray viewsWithIds = sViewsWithIds;
    viewsWithIds.put(R.id.divider, 4);
  }

  public long mDirtyFlags;

  public FiatItemBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout container,
      MaterialTextView title, MaterialTextView subtitle, AppCompatImageView icon) {
    super(bindingComponent, root, container, title, subtitle, icon);
  }

  @Override
  public final void invalidateAll() {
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
    // 15 is the viewModel id. Any other id returns false.
    if (15 == variableId) {
      setViewModel((FiatCurrencyEntry) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(FiatCurrencyEntry ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelFiatCurrency = null;
    String viewModelFiatName = null;
    Fiat viewModelFiat = null;
    boolean viewModelSelected = false;
    // The entry is read once, so the whole pass uses a single reference.
    FiatCurrencyEntry viewModel = this.mViewModel;

    if ((dirtyFlags & 0x3L) != 0) {
                // A null entry or a null fiat leaves both texts null. For a null entry, selected
                // also stays false, so setVisible receives false for the icon.
                if (viewModel != null) {
                    // read viewModel.fiat
                    viewModelFiat = viewModel.getFiat();
                    // read viewModel.selected
                    viewModelSelected = viewModel.getSelected();
                }

                if (viewModelFiat != null) {
                    // read viewModel.fiat.name
                    viewModelFiatName = viewModelFiat.getName();
                    // read viewModel.fiat.currency
                    viewModelFiatCurrency = viewModelFiat.getCurrency();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The title gets the currency value and the subtitle gets the name.
      TextViewBindingAdapter.setText(this.title, viewModelFiatCurrency);
      TextViewBindingAdapter.setText(this.subtitle, viewModelFiatName);
      ViewExtKt.setVisible(this.icon, viewModelSelected);
    }
  }
}
