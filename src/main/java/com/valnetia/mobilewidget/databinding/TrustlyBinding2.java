/*
 * Declares the views of one selectable bank row and the BankSession it shows. The row has a radio
 * button, an icon, a title and subtitle, a content area with a pay button, and a secure note. No
 * observable slots are reserved, so TrustlyContentBinding updates the row only when a new
 * BankSession is set or the binding is invalidated.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.ui.core.ValnetiaLoadingButton;
import com.valnetia.mobilewidget.ui.trustly.BankSession;

public abstract class TrustlyBinding2 extends androidx.databinding.ViewDataBinding {

  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public final com.google.android.material.imageview.ShapeableImageView iconView;

  public final com.valnetia.mobilewidget.ui.core.ValnetiaLoadingButton payButton;

  public final android.widget.LinearLayout contentLayout;

  public final com.google.android.material.radiobutton.MaterialRadioButton checkBox;

  public final com.google.android.material.textview.MaterialTextView titleView;

  public final com.google.android.material.textview.MaterialTextView subtitleView;

  public final com.google.android.material.textview.MaterialTextView secureView;

  /**
   * Null until setViewModel is called. TrustlyContentBinding binds a null session as unselected.
   */
  public BankSession mViewModel;

  public TrustlyBinding2(DataBindingComponent _bindingComponent, View _root, ConstraintLayout rootLayout,
      ShapeableImageView iconView, ValnetiaLoadingButton payButton, LinearLayout contentLayout,
      MaterialRadioButton checkBox, MaterialTextView titleView, MaterialTextView subtitleView,
      MaterialTextView secureView) {
    // Zero local fields means no LiveData or observable is watched, which is why
    // TrustlyContentBinding.onFieldChange always returns false.
    super((Object) _bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.payButton = payButton;
    this.contentLayout = contentLayout;
    this.checkBox = checkBox;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.secureView = secureView;
  }

  public abstract void setViewModel(BankSession viewModel);
}
