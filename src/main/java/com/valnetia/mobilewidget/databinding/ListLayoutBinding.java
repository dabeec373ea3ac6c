/*
 * Binds a list screen made of a constraint layout, a recycler list, a close button and a title,
 * with no variables of its own. inflate builds it detached, with no parent, using the default
 * binding component.
 */
package com.valnetia.mobilewidget.databinding;

import xyz.lorvaria.pay.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public abstract class ListLayoutBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * The field named root holds the constraint layout passed in, separate from the _root view
   * handed to the base binding.
   */
  public ListLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout root, RecyclerView list, AppCompatImageButton closeButton,
      MaterialTextView titleText) {
    // Zero in the last argument means the base binding observes no local fields, so no
    // field-change callbacks arrive.
    super((Object) _bindingComponent, _root, 0);
    this.root = root;
    this.list = list;
    this.closeButton = closeButton;
    this.titleText = titleText;
  }

    public static ListLayoutBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.<ListLayoutBinding>inflateInternal(inflater, R.layout.activity_valnetia_payout_details_options, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
