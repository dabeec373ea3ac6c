/*
 * Declares the binding for the main screen. It keeps the frames, spacers, scroll view and root
 * layout, plus six nested bindings for included sections. Abstract setters accept a MainViewModel
 * and a loading flag. inflate builds the activity_valnetia_main layout and returns the binding for
 * it.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnetia.mobilewidget.ui.MainViewModel;

import xyz.lorvaria.pay.R;

public abstract class ScreenBinding extends ViewDataBinding {
  public static final int DEFAULT_ID;

  /**
   * These hold the values last handed to the abstract setters; a subclass reads them when it
   * refreshes the views.
   */
  public MainViewModel mViewModel;

  public boolean mIsLoading;

  /**
   * The nested bindings own the views of the included sections. Code reaches those views through
   * these objects, not through fields of this class.
   */
  public final LinearContainerBinding toolbar;
  public final FrameLayout contentFrame;
  public final TitledLinearBinding banner;
  public final FrameLayout footerFrame;
  public final ActionSheetBinding sheet;
  public final FrameLayout overlayFrame;
  public final View divider;
  public final ExpandableItemBaseBinding header;
  public final FrameLayout progressFrame;
  public final ConstraintLayout rootLayout;
  public final NestedScrollView scrollView;
  public final QuoteTimerBinding summary;
  public final View topSpacer;
  public final View bottomSpacer;
  public final ItemBaseBinding footer;

  static {
    DEFAULT_ID = 0;
  }

  public ScreenBinding(DataBindingComponent bindingComponent, View root,
      LinearContainerBinding toolbar,
      FrameLayout contentFrame,
      TitledLinearBinding banner,
      FrameLayout footerFrame,
      ActionSheetBinding sheet,
      FrameLayout overlayFrame,
      View divider,
      ExpandableItemBaseBinding header,
      FrameLayout progressFrame,
      ConstraintLayout rootLayout,
      NestedScrollView scrollView,
      QuoteTimerBinding summary,
      View topSpacer,
      View bottomSpacer,
      ItemBaseBinding footer) {
    // Reserves 8 observed local-field slots in the base.
    super((Object) bindingComponent, root, 8);
    this.toolbar = toolbar;
    this.contentFrame = contentFrame;
    this.banner = banner;
    this.footerFrame = footerFrame;
    this.sheet = sheet;
    this.overlayFrame = overlayFrame;
    this.divider = divider;
    this.header = header;
    this.progressFrame = progressFrame;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.summary = summary;
    this.topSpacer = topSpacer;
    this.bottomSpacer = bottomSpacer;
    this.footer = footer;
  }

  public abstract void setViewModel(MainViewModel ViewModel);

  public abstract void setIsLoading(boolean IsLoading);

  /**
   * Inflates with no parent and attachToParent false, so the caller must place getRoot() on screen
   * itself. The default component supplies any binding adapters.
   */
  public static ScreenBinding inflate(LayoutInflater inflater) {
    return ViewDataBinding.<ScreenBinding>inflateInternal(inflater, R.layout.activity_valnetia_main, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
