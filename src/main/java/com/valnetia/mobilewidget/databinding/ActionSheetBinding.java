/*
 * Declares the view holder for an action-sheet layout. The constructor receives each view already
 * found in the inflated hierarchy and pins it in a final field. Five abstract setters leave it to
 * a concrete subclass to accept the binding variables. The m-prefixed fields hold the current
 * variable values for that subclass to read when it refreshes the views. This class never writes
 * to a view itself, so any visual change depends on the subclass and the ViewDataBinding rebind
 * cycle.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.delegates.WidgetState;

public abstract class ActionSheetBinding extends ViewDataBinding {
  /**
   * Holds the delegate passed to setDelegate. It stays null until one is set, so any reader must
   * allow for null.
   */
  public WidgetState mDelegate;

  public boolean mIsLoading;

  public boolean mIsEnabled;

  /**
   * This flag is a boxed Boolean, unlike the other flags, so it can also be null when no value has
   * been given. The primitive flags start as false instead.
   */
  public Boolean mIsVisibleFlag;

  public boolean mIsSelected;

  public final MaterialTextView actionText;

  public final MaterialTextView badgeText;

  public final LinearLayout contentContainer;

  public final FlexboxLayout chipsLayout;

  public final MaterialTextView cancelButton;

  public final MaterialTextView captionText;

  public final MaterialTextView confirmButton;

  public final LinearLayoutCompat headerContainer;

  public final AppCompatImageView closeIcon;

  public final View divider;

  public final MaterialTextView errorText;

  public final MaterialTextView extraText;

  public final MaterialTextView footerText;

  public final MaterialTextView footerTitle;

  public final ProgressBar progressBar;

  public final ConstraintLayout rootLayout;

  public final LinearLayout optionsContainer;

  public final MaterialTextView hintText;

  public final FrameLayout overlayFrame;

  public final LinearLayout rowsContainer;

  public final MaterialTextView hintTitle;

  public final MaterialTextView hintSubtitle;

  public final MaterialTextView statusText;

  public final LinearLayoutCompat footerContainer;

  public final MaterialTextView subtitleView;

  public final MaterialTextView titleView;

  /**
   * The views arrive in the same order as the fields. Each must be of the declared type and come
   * from the same root, because the fields are final and cannot be reassigned later.
   */
  public ActionSheetBinding(DataBindingComponent bindingComponent, View root,
      MaterialTextView actionText,
      MaterialTextView badgeText,
      LinearLayout contentContainer,
      FlexboxLayout chipsLayout,
      MaterialTextView cancelButton,
      MaterialTextView captionText,
      MaterialTextView confirmButton,
      LinearLayoutCompat headerContainer,
      AppCompatImageView closeIcon,
      View divider,
      MaterialTextView errorText,
      MaterialTextView extraText,
      MaterialTextView footerText,
      MaterialTextView footerTitle,
      ProgressBar progressBar,
      ConstraintLayout rootLayout,
      LinearLayout optionsContainer,
      MaterialTextView hintText,
      FrameLayout overlayFrame,
      LinearLayout rowsContainer,
      MaterialTextView hintTitle,
      MaterialTextView hintSubtitle,
      MaterialTextView statusText,
      LinearLayoutCompat footerContainer,
      MaterialTextView subtitleView,
      MaterialTextView titleView) {
    // The third argument sizes ViewDataBinding's table of observed local fields, so this layout
    // can track up to 10 observable sources.
    super((Object) bindingComponent, root, 10);
    this.actionText = actionText;
    this.badgeText = badgeText;
    this.contentContainer = contentContainer;
    this.chipsLayout = chipsLayout;
    this.cancelButton = cancelButton;
    this.captionText = captionText;
    this.confirmButton = confirmButton;
    this.headerContainer = headerContainer;
    this.closeIcon = closeIcon;
    this.divider = divider;
    this.errorText = errorText;
    this.extraText = extraText;
    this.footerText = footerText;
    this.footerTitle = footerTitle;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.optionsContainer = optionsContainer;
    this.hintText = hintText;
    this.overlayFrame = overlayFrame;
    this.rowsContainer = rowsContainer;
    this.hintTitle = hintTitle;
    this.hintSubtitle = hintSubtitle;
    this.statusText = statusText;
    this.footerContainer = footerContainer;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  /**
   * Each setter is abstract, so how a value reaches its m-prefixed field and when views refresh
   * depends entirely on the subclass.
   */
  public abstract void setDelegate(WidgetState delegate);

  /**
   * This setter takes a Boolean rather than a boolean so that null can reach mIsVisibleFlag.
   */
  public abstract void setIsVisibleFlag(Boolean IsVisibleFlag);

  public abstract void setIsLoading(boolean IsLoading);

  public abstract void setIsEnabled(boolean IsEnabled);

  public abstract void setIsSelected(boolean IsSelected);
}
