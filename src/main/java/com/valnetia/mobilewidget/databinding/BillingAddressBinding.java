/*
 * Binds a billing address picker layout: a back button, two constraint layouts, an address list,
 * three text views and an input layout, plus a slot for its view model. inflate creates the
 * binding with no parent. setAddressState is abstract, so a concrete subclass decides how the
 * model reaches the views.
 */
package com.valnetia.mobilewidget.databinding;

import xyz.lorvaria.pay.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.ui.core.ValnetiaInputLayout;
import com.valnetia.mobilewidget.ui.payments.addcard.billing_address.BillingAddressViewModel;

public abstract class BillingAddressBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView addressList;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView hintText;

  @NonNull
  public final ValnetiaInputLayout inputLayout;

  public BillingAddressViewModel mAddressState;

  /**
   * Parameters arrive in an order unlike the field order, with the binding component fourth. Two
   * constraint layouts share a type, and so do three text views, so swapping arguments at a call
   * site still compiles but binds the wrong view to a field.
   */
  public BillingAddressBinding(View _root,
      AppCompatImageButton backButton, ConstraintLayout rootLayout,
      ConstraintLayout contentLayout, DataBindingComponent _bindingComponent,
      RecyclerView addressList, MaterialTextView titleText,
      MaterialTextView subtitleText, MaterialTextView hintText, ValnetiaInputLayout inputLayout) {
    // One in the last argument makes the base binding keep a single observed local field.
    super((Object) _bindingComponent, _root, 1);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.addressList = addressList;
    this.inputLayout = inputLayout;
    this.backButton = backButton;
    this.hintText = hintText;
  }

  public abstract void setAddressState(@Nullable BillingAddressViewModel addressState);

    public static BillingAddressBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns a detached root, so the caller must set it
        // as content or add it to a parent itself.
        return ViewDataBinding.<BillingAddressBinding>inflateInternal(inflater, R.layout.activity_valnetia_billing_address_picker, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
