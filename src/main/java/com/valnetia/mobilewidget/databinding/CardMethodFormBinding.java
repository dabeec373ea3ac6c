/*
 * Abstract binding holding the views of a card payment row: container, number input, delete and
 * brand icons, pay button, radio button, title, description, swipe layout and secure text. The
 * constructor stores each view passed in. The subclass fills them from the CardItem given to
 * setViewModel, which it keeps in mViewModel.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.ui.core.ValnetiaInputLayout;
import com.valnetia.mobilewidget.ui.core.ValnetiaSwipeLayout;
import com.valnetia.mobilewidget.ui.payments.card_method.CardItem;

public abstract class CardMethodFormBinding extends ViewDataBinding {
  /**
   * CardItem bound to this row; it may be null, in which case the subclass binds null texts and an
   * unchecked state.
   */
  public CardItem mViewModel;

  public final ConstraintLayout cardContainer;

  public final ValnetiaInputLayout cardNumberInput;

  public final AppCompatImageView deleteIcon;

  public final AppCompatImageView brandIcon;

  public final MaterialButton payButton;

  public final MaterialRadioButton secureRadio;

  public final MaterialTextView titleText;

  public final MaterialTextView descriptionText;

  public final ValnetiaSwipeLayout contentSwipe;

  public final MaterialTextView secureText;

  public CardMethodFormBinding(DataBindingComponent bindingComponent, View root,
      ConstraintLayout cardContainer, ValnetiaInputLayout cardNumberInput,
      AppCompatImageView deleteIcon, AppCompatImageView brandIcon, MaterialButton payButton,
      MaterialRadioButton secureRadio, MaterialTextView titleText, MaterialTextView descriptionText,
      ValnetiaSwipeLayout contentSwipe, MaterialTextView secureText) {
    // The third argument 0 tells ViewDataBinding that this binding observes no local fields, which
    // matches an onFieldChange in the subclass that always returns false.
    super((Object) bindingComponent, root, 0);
    this.cardContainer = cardContainer;
    this.cardNumberInput = cardNumberInput;
    this.deleteIcon = deleteIcon;
    this.brandIcon = brandIcon;
    this.payButton = payButton;
    this.secureRadio = secureRadio;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.contentSwipe = contentSwipe;
    this.secureText = secureText;
  }

  /**
   * The implementation stores the item, marks it dirty and requests a rebind; the views change
   * only when executeBindings runs.
   */
  public abstract void setViewModel(CardItem viewModel);
}
