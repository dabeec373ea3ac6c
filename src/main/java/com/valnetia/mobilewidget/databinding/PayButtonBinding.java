/*
 * Abstract binding for a row with a pay button, a container, a linear row layout, title, subtitle
 * and amount texts and an icon, plus a nullable Boolean selected variable. The constructor stores
 * the views, and subclasses implement setSelected. The static inflate creates the binding from a
 * layout resource through ViewDataBinding.inflateInternal, using the default binding component.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.ViewGroup;
import xyz.lorvaria.pay.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class PayButtonBinding extends ViewDataBinding {
  /**
   * Constant 0, assigned once in the static initializer.
   */
  public static final int DEFAULT_INDEX;

  static {
    DEFAULT_INDEX = 0;
  }

  /**
   * Holds the selected value for subclasses to bind; it may be null.
   */
  public Boolean mSelected;

  public final MaterialButton button;

  public final ConstraintLayout container;

  public final LinearLayoutCompat rowLayout;

  public final MaterialTextView titleText;

  public final MaterialTextView subtitleText;

  public final AppCompatImageView icon;

  public final MaterialTextView amountText;

  public PayButtonBinding(DataBindingComponent bindingComponent, View root,
      MaterialButton button, ConstraintLayout container, LinearLayoutCompat rowLayout,
      MaterialTextView titleText, MaterialTextView subtitleText, AppCompatImageView icon,
      MaterialTextView amountText) {
    // 0 local fields, so this base class registers nothing observable.
    super((Object) bindingComponent, root, 0);
    this.button = button;
    this.container = container;
    this.rowLayout = rowLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.icon = icon;
    this.amountText = amountText;
  }

  public abstract void setSelected(Boolean selected);

    public static PayButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the root is used only for layout parameters and the new view is
        // not added to it; the caller attaches the returned binding's root itself.
        return ViewDataBinding.<PayButtonBinding>inflateInternal(inflater, R.layout.fragment_valnetia_payment_result, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
