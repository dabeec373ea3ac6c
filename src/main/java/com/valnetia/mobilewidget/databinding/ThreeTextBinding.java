/*
 * Holds three plain text views of one layout and inflates it detached, with no parent, using the
 * default binding component. It binds no variables.
 */
package com.valnetia.mobilewidget.databinding;

import xyz.lorvaria.pay.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  public ThreeTextBinding(DataBindingComponent _bindingComponent, View _root, TextView primaryText,
      TextView secondaryText, TextView tertiaryText) {
    // Zero observable local fields are registered, so the base binding never gets field-change
    // callbacks here.
    super((Object) _bindingComponent, _root, 0);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
  }

    /**
     * The returned root is detached, so the caller must attach it, for example as a dialog's
     * content view.
     */
    public static ThreeTextBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.<ThreeTextBinding>inflateInternal(inflater, R.layout.view_onboarding_cool_off_dialog, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
