/*
 * Applies boolean emissions to the main screen's views, with the variant choosing between two
 * reactions. Variant 0 switches the layout between a loading state and a content state, and any
 * other variant reveals the toolbar when the value is true. emit never suspends and always returns
 * Unit. It casts every value to Boolean, so a different type fails with ClassCastException and
 * null fails with NullPointerException.
 */
package com.valnetia.mobilewidget.ui;

import android.view.View;
import android.view.ViewGroup;

import com.valnetia.mobilewidget.databinding.LinearContainerBinding;
import com.valnetia.mobilewidget.databinding.ScreenBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class LoadingStateCollector implements FlowCollector {
    /**
     * 0 selects the loading-layout branch; every other value selects the toolbar branch.
     */
    public final int variant;
    public final ScreenBinding binding;
    public final MobileWidgetMainActivity fragment;

    public LoadingStateCollector(ScreenBinding screenBinding, MobileWidgetMainActivity mainActivity, int i) {
        this.variant = i;
        this.binding = screenBinding;
        this.fragment = mainActivity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0: {
                boolean loading = ((Boolean) obj).booleanValue();
                ScreenBinding screenBinding = this.binding;
                screenBinding.setLoading(loading);
                screenBinding.sheet.setLoading(loading);
                // 8 is View.GONE and 0 is View.VISIBLE, so the divider, separator and summary body
                // are hidden while loading and shown otherwise.
                screenBinding.divider.setVisibility(loading ? 8 : 0);
                screenBinding.sheet.separator.setVisibility(loading ? 8 : 0);
                screenBinding.summary.body.setVisibility(loading ? 8 : 0);
                float density = this.fragment.getResources().getDisplayMetrics().density;
                View rootView = screenBinding.sheet.getRoot();
                // While loading, top and bottom padding and the content's top margin drop to 0;
                // afterwards they return to 24dp top and 56dp bottom, with the top margin matching
                // the top padding. Example at density 2.0: top padding and margin 48px, bottom
                // padding 112px. Left and right padding are kept, and the margin is only touched
                // when the content's layout params support margins.
                if (loading) {
                    rootView.setPadding(rootView.getPaddingLeft(), 0, rootView.getPaddingRight(), 0);
                    ViewGroup.LayoutParams layoutParams = screenBinding.sheet.content.getLayoutParams();
                    ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                    if (marginLayoutParams != null) {
                        marginLayoutParams.topMargin = 0;
                    }
                } else {
                    int paddingLeft = rootView.getPaddingLeft();
                    int topPadding = (int) (24 * density);
                    rootView.setPadding(paddingLeft, topPadding, rootView.getPaddingRight(), (int) (56 * density));
                    ViewGroup.LayoutParams layoutParams = screenBinding.sheet.content.getLayoutParams();
                    ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                    if (marginLayoutParams != null) {
                        marginLayoutParams.topMargin = topPadding;
                    }
                }
                break;
            }
            default: {
                // A false emission leaves the views as they are; this collector never hides the
                // toolbar again once shown.
                if (((Boolean) obj).booleanValue()) {
                    ScreenBinding screenBinding = this.binding;
                    LinearContainerBinding linearContainerBinding = screenBinding.toolbar;
                    linearContainerBinding.getRoot().setVisibility(0);
                    View view = screenBinding.topSpacer;
                    view.setVisibility(8);
                    screenBinding.bottomSpacer.setVisibility(0);
                    // Each true emission installs a new ClickHandler with code 6 on the toolbar
                    // container, replacing any earlier listener.
                    linearContainerBinding.container.setOnClickListener(new ClickHandler(this.fragment, 6));
                    break;
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
