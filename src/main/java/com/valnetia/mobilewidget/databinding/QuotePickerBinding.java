/*
 * Abstract binding for a fiat currency picker screen: close button, containers, list, title, empty
 * and done texts and a search input, driven by a FiatCurrencyPickerViewModel set through
 * setViewModel. The constructor stores the views and declares one observed local field to
 * ViewDataBinding. The static inflate builds the binding from a fixed layout with no parent.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.ui.core.ValnetiaInputLayout;
import com.valnetia.mobilewidget.ui.quote.picker.FiatCurrencyPickerViewModel;

public abstract class QuotePickerBinding extends ViewDataBinding {
  /**
   * Constant 0, assigned once in the static initializer.
   */
  public static final int VIEW_TYPE_DEFAULT;

  static {
    VIEW_TYPE_DEFAULT = 0;
  }

  /**
   * View model for the picker; subclasses set it through setViewModel.
   */
  public FiatCurrencyPickerViewModel mViewModel;

  public final AppCompatImageButton closeButton;

  public final ConstraintLayout container;

  public final ConstraintLayout searchContainer;

  public final RecyclerView list;

  public final MaterialTextView titleText;

  public final MaterialTextView emptyText;

  public final ValnetiaInputLayout searchInput;

  public final MaterialTextView doneText;

  public QuotePickerBinding(View root, AppCompatImageButton closeButton, ConstraintLayout container,
      ConstraintLayout searchContainer, DataBindingComponent bindingComponent, RecyclerView list,
      MaterialTextView titleText, MaterialTextView emptyText, MaterialTextView doneText,
      ValnetiaInputLayout searchInput) {
    // Passing 1 makes ViewDataBinding reserve one observable slot, unlike the other base bindings
    // here, which pass 0.
    super((Object) bindingComponent, root, 1);
    this.container = container;
    this.list = list;
    this.titleText = titleText;
    this.searchContainer = searchContainer;
    this.emptyText = emptyText;
    this.searchInput = searchInput;
    this.closeButton = closeButton;
    this.doneText = doneText;
  }

  public abstract void setViewModel(FiatCurrencyPickerViewModel viewModel);

  public static QuotePickerBinding inflate(android.view.LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflated root is attached to nothing; the
    // caller must add the returned binding's root view itself.
    return ViewDataBinding.<QuotePickerBinding>inflateInternal(inflater, xyz.lorvaria.pay.R.layout.activity_valnetia_fiat_currency_picker, null, false,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
