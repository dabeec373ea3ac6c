/*
 * Declares the views of a confirmation screen: two loading buttons, two text views and six
 * two-line rows, plus a holder for its view model. The rows are kept as nested two-line bindings
 * rather than plain views, so each row's own variables are set on that child binding. setState is
 * abstract and receives the model that a concrete subclass stores and binds.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.ui.core.ValnetiaLoadingButton;
import com.valnetia.mobilewidget.ui.frictionless.FrictionlessViewModel;

public abstract class FrictionlessBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final ValnetiaLoadingButton confirmButton;

  @NonNull
  public final MaterialTextView amountText;

  @NonNull
  public final MaterialTextView feeText;

  @NonNull
  public final ValnetiaLoadingButton submitButton;

  @NonNull
  public final TwoLineTextBinding header;

  @NonNull
  public final TwoLineTextBinding subtitle;

  @NonNull
  public final TwoLineTextBinding rowOne;

  @NonNull
  public final TwoLineTextBinding rowTwo;

  @NonNull
  public final TwoLineTextBinding rowThree;

  @NonNull
  public final TwoLineTextBinding rowFour;

  public FrictionlessViewModel mFrictionlessState;

  /**
   * Rows share one type, and so do the two buttons and the two texts, so a swapped argument still
   * compiles but assigns the wrong view to a field.
   */
  public FrictionlessBinding(DataBindingComponent _bindingComponent, View _root, TwoLineTextBinding header,
      ValnetiaLoadingButton confirmButton, TwoLineTextBinding subtitle, MaterialTextView amountText,
      MaterialTextView feeText, TwoLineTextBinding rowOne, TwoLineTextBinding rowTwo,
      ValnetiaLoadingButton submitButton, TwoLineTextBinding rowThree,
      TwoLineTextBinding rowFour) {
    // The base binding reserves eleven observable local field slots for this layout.
    super((Object) _bindingComponent, _root, 11);
    this.header = header;
    this.confirmButton = confirmButton;
    this.subtitle = subtitle;
    this.amountText = amountText;
    this.feeText = feeText;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.submitButton = submitButton;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
  }

  public abstract void setState(@Nullable FrictionlessViewModel state);
}
