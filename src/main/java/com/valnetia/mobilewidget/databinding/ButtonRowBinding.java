/*
 * Holds the views of a row layout: three nested text bindings, a close button and a title. It can
 * also inflate that layout on request.
 */
package com.valnetia.mobilewidget.databinding;

import xyz.lorvaria.pay.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ButtonRowBinding extends ViewDataBinding {
  public static final int DEFAULT_ID;
  public final TextVisibilityBinding firstButton;
  public final TextVisibilityBinding secondButton;
  public final TextVisibilityBinding thirdButton;
  public final AppCompatImageButton closeButton;
  public final MaterialTextView titleView;

  static {
    DEFAULT_ID = 0;
  }

  public ButtonRowBinding(DataBindingComponent bindingComponent, View root,
      TextVisibilityBinding firstButton,
      TextVisibilityBinding secondButton,
      TextVisibilityBinding thirdButton,
      AppCompatImageButton closeButton,
      MaterialTextView titleView) {
    // Reserves 3 observed local-field slots in the ViewDataBinding base.
    super((Object) bindingComponent, root, 3);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.closeButton = closeButton;
    this.titleView = titleView;
  }

    /**
     * Inflates activity_valnetia_theme_selector with no parent and attachToParent false, so the
     * caller must add the returned root to a container itself. Binding adapters come from the
     * default DataBindingComponent.
     */
    public static ButtonRowBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.<ButtonRowBinding>inflateInternal(inflater, R.layout.activity_valnetia_theme_selector, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
