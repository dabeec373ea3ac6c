/*
 * Abstract binding for a transaction row with title, subtitle and amount texts, a row container,
 * start and end icons and a chevron. The constructor stores each view it is given. Subclasses
 * implement setItem to take a Transaction and bind it to these views.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.model.local.Transaction;

public abstract class PaymentItemBinding extends ViewDataBinding {
  /**
   * Transaction bound to the row; it is public and may be null.
   */
  public Transaction mItem;

  public final MaterialTextView titleText;

  public final MaterialTextView subtitleText;

  public final ConstraintLayout rowContainer;

  public final AppCompatImageView iconStart;

  public final AppCompatImageView iconEnd;

  public final MaterialTextView amountText;

  public final AppCompatImageView chevron;

  public PaymentItemBinding(DataBindingComponent bindingComponent, View root,
      MaterialTextView titleText, MaterialTextView subtitleText, ConstraintLayout rowContainer,
      AppCompatImageView iconStart, AppCompatImageView iconEnd, MaterialTextView amountText,
      AppCompatImageView chevron) {
    // 0 local fields, so this base class registers nothing observable.
    super((Object) bindingComponent, root, 0);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.rowContainer = rowContainer;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.amountText = amountText;
    this.chevron = chevron;
  }

  /**
   * Subclasses receive the row's Transaction here; any views they update change when
   * executeBindings runs.
   */
  public abstract void setItem(Transaction item);
}
