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

/**
 * Abstract holder for the action sheet views and five bindable values. The setters and the binding
 * pass are implemented by a subclass.
 */
public abstract class ActionSheetBinding extends ViewDataBinding {
  /**
   * Holds the last value passed to the matching setter.
   */
  public WidgetState delegate;

  public boolean isLoading;

  public boolean isEnabled;

  /**
   * Boxed, unlike its siblings, so it can also be null.
   */
  public Boolean isVisibleFlag;

  public boolean isSelected;

  /**
   * View references are final and are set once, in the constructor.
   */
  public final MaterialTextView titleView;

  public final MaterialTextView amountView;

  public final LinearLayout primaryRow;

  public final FlexboxLayout feeRow;

  public final MaterialTextView feeView;

  public final MaterialTextView statusView;

  public final MaterialTextView subtitleView;

  public final LinearLayoutCompat leftContainer;

  public final AppCompatImageView infoIcon;

  public final View divider;

  public final MaterialTextView hintView;

  public final MaterialTextView hintLabel;

  public final MaterialTextView errorView;

  public final MaterialTextView summaryView;

  public final ProgressBar loadingIndicator;

  public final ConstraintLayout container;

  public final LinearLayout footerContainer;

  public final MaterialTextView bottomLabel;

  public final FrameLayout ratesRow;

  public final LinearLayout secondaryRow;

  public final MaterialTextView loadingRow;

  public final MaterialTextView titleLabel;

  public final MaterialTextView noteView;

  public final LinearLayoutCompat footerRow;

  public final MaterialTextView footerText;

  public final MaterialTextView footerLabel;

  /**
   * Most parameters share the MaterialTextView or LinearLayout type. Passing them out of order
   * still compiles but binds the wrong views, so callers must keep this exact order.
   */
  public ActionSheetBinding(DataBindingComponent bindingComponent, View root,
      MaterialTextView titleView,
      MaterialTextView amountView,
      LinearLayout primaryRow,
      FlexboxLayout feeRow,
      MaterialTextView feeView,
      MaterialTextView statusView,
      MaterialTextView subtitleView,
      LinearLayoutCompat leftContainer,
      AppCompatImageView infoIcon,
      View divider,
      MaterialTextView hintView,
      MaterialTextView hintLabel,
      MaterialTextView errorView,
      MaterialTextView summaryView,
      ProgressBar loadingIndicator,
      ConstraintLayout container,
      LinearLayout footerContainer,
      MaterialTextView bottomLabel,
      FrameLayout ratesRow,
      LinearLayout secondaryRow,
      MaterialTextView loadingRow,
      MaterialTextView titleLabel,
      MaterialTextView noteView,
      LinearLayoutCompat footerRow,
      MaterialTextView footerText,
      MaterialTextView footerLabel) {
    // 10 is the local field count given to ViewDataBinding. It is the number of observable slots
    // the subclass may register listeners on.
    super((Object) bindingComponent, root, 10);
    this.titleView = titleView;
    this.amountView = amountView;
    this.primaryRow = primaryRow;
    this.feeRow = feeRow;
    this.feeView = feeView;
    this.statusView = statusView;
    this.subtitleView = subtitleView;
    this.leftContainer = leftContainer;
    this.infoIcon = infoIcon;
    this.divider = divider;
    this.hintView = hintView;
    this.hintLabel = hintLabel;
    this.errorView = errorView;
    this.summaryView = summaryView;
    this.loadingIndicator = loadingIndicator;
    this.container = container;
    this.footerContainer = footerContainer;
    this.bottomLabel = bottomLabel;
    this.ratesRow = ratesRow;
    this.secondaryRow = secondaryRow;
    this.loadingRow = loadingRow;
    this.titleLabel = titleLabel;
    this.noteView = noteView;
    this.footerRow = footerRow;
    this.footerText = footerText;
    this.footerLabel = footerLabel;
  }

  public abstract void setDelegate(WidgetState delegate);

  public abstract void setVisibleFlag(Boolean visibleFlag);

  public abstract void setLoading(boolean loading);

  public abstract void setEnabled(boolean enabled);

  public abstract void setSelected(boolean selected);
}
