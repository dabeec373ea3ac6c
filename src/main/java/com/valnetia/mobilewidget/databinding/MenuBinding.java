/*
 * Declares the view fields of the menu screen and the model slot that MenuContentBinding fills and
 * binds. Each field is assigned once in the constructor from the slot array that subclass builds,
 * so the argument order here must match the slots it passes in.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.ui.core.ValnetiaMenuItemView;
import com.valnetia.mobilewidget.ui.core.ValnetiaMenuUserIdentifierView;
import com.valnetia.mobilewidget.ui.menu.ValnetiaMenuViewModel;

/**
 * Base binding for the menu screen. The views are fixed at construction, and the concrete subclass
 * binds ValnetiaMenuViewModel to them.
 */
public abstract class MenuBinding extends androidx.databinding.ViewDataBinding {

  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public final com.google.android.material.textview.MaterialTextView coverageTitle;

  public final com.google.android.material.textview.MaterialTextView fincenTitle;

  public final com.valnetia.mobilewidget.ui.core.ValnetiaMenuUserIdentifierView userIdentifier;

  public final com.valnetia.mobilewidget.ui.core.ValnetiaMenuItemView languageItem;

  public final com.valnetia.mobilewidget.ui.core.ValnetiaMenuItemView logoutItem;

  public final com.valnetia.mobilewidget.ui.core.ValnetiaMenuItemView termsItem;

  public final com.valnetia.mobilewidget.ui.core.ValnetiaMenuItemView themeItem;

  public final com.valnetia.mobilewidget.ui.core.ValnetiaMenuItemView loadingItem;

  public final androidx.appcompat.widget.AppCompatImageButton closeButton;

  public final com.google.android.material.textview.MaterialTextView titleView2;

  /**
   * The subclass's executeBindings reads this on every pass. When it is null, each LiveData-backed
   * value falls back to false or null.
   */
  public ValnetiaMenuViewModel mViewModel;

  public MenuBinding(DataBindingComponent _bindingComponent, View _root,
      MaterialTextView coverageTitle, MaterialTextView fincenTitle,
      ValnetiaMenuUserIdentifierView userIdentifier, ValnetiaMenuItemView languageItem,
      ValnetiaMenuItemView logoutItem, ValnetiaMenuItemView termsItem, ValnetiaMenuItemView themeItem,
      ValnetiaMenuItemView loadingItem, AppCompatImageButton closeButton,
      MaterialTextView titleView2) {
    // Four observable slots are reserved, matching local field ids 0 to 3 that MenuContentBinding
    // registers for its LiveData sources.
    super((Object) _bindingComponent, _root, 4);
    this.coverageTitle = coverageTitle;
    this.fincenTitle = fincenTitle;
    this.userIdentifier = userIdentifier;
    this.languageItem = languageItem;
    this.logoutItem = logoutItem;
    this.termsItem = termsItem;
    this.themeItem = themeItem;
    this.loadingItem = loadingItem;
    this.closeButton = closeButton;
    this.titleView2 = titleView2;
  }

  /**
   * In MenuContentBinding, setVariable also routes variable id 30 to this setter.
   */
  public abstract void setViewModel(ValnetiaMenuViewModel viewModel);
}
