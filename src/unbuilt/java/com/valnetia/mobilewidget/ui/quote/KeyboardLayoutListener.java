/*
 * Global layout listener with two kinds. Kind 0 measures the quote screen on every layout pass: it
 * estimates the keyboard height from the visible window frame and resizes the divider as a spacer.
 * It then hands a ButtonPositionData snapshot to the quote view model. Any other kind detaches a
 * draw listener from a view at the next layout.
 */
package com.valnetia.mobilewidget.ui.quote;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.valnetia.mobilewidget.databinding.ActionSheetBinding;
import com.valnetia.mobilewidget.databinding.ExpandableItemBaseBinding;
import com.valnetia.mobilewidget.databinding.QuoteBinding;
import com.valnetia.mobilewidget.databinding.ScreenBinding;
import com.valnetia.mobilewidget.ui.MobileWidgetMainActivity;

import io.sentry.android.core.internal.util.h;

import kotlinx.coroutines.flow.I0;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    /**
     * For kind 0, first and second hold the binding and the fragment; otherwise they hold the draw
     * listener and its view.
     */
    public final Object first;
    public final Object second;

    public KeyboardLayoutListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0: {
                QuoteBinding quoteBinding = (QuoteBinding) this.first;
                AbstractQuoteFragment abstractQuoteFragment = (AbstractQuoteFragment) this.second;
                // The fragment's Rect and int array are reused on every pass, so measuring
                // allocates neither.
                Rect visibleRect = abstractQuoteFragment.visibleRect;
                View addressRow = quoteBinding.addressRow;
                addressRow.getWindowVisibleDisplayFrame(visibleRect);
                View submitButton = quoteBinding.submitButton;
                int[] location = abstractQuoteFragment.locationOnScreen;
                submitButton.getLocationInWindow(location);
                int height = addressRow.getRootView().getHeight();
                // Example: a root height of 2400 with a visible bottom of 1500 gives 900, taken as
                // the keyboard, and availableHeight 1500; a 40 px gap counts as 0.
                int hiddenHeight = height - abstractQuoteFragment.visibleRect.bottom;
                // Gaps of up to 50 px are not treated as an open keyboard
                Integer num = hiddenHeight > 50 ? hiddenHeight : null;
                int keyboardHeight = num != null ? num.intValue() : 0;
                int availableHeight = height - keyboardHeight;
                // Adds an 8 dp margin using the system display density, and subtracts translationY
                // so QuoteTextCollector's lift is not counted. With density 3, y 1800, height 150
                // and translationY -300, the sum is 24 + 1800 + 150 + 300 = 2274.
                float buttonBottom = Resources.getSystem().getDisplayMetrics().density * 8.0f + location[1]
                        + submitButton.getHeight() - submitButton.getTranslationY();
                ViewDataBinding actionSheet = (ActionSheetBinding) abstractQuoteFragment.actionSheetBinding.getValue();
                View actionSheetRoot;
                int actionSheetHeight = actionSheet != null && (actionSheetRoot = actionSheet.getRoot()) != null ? actionSheetRoot.getHeight() : 0;
                FrameLayout frameLayout = (FrameLayout) abstractQuoteFragment.bottomContainer.getValue();
                int frameHeight = frameLayout != null ? frameLayout.getHeight() : 0;
                ViewDataBinding expandableItem = (ExpandableItemBaseBinding) abstractQuoteFragment.expandableItemBinding.getValue();
                View expandableItemRoot;
                int expandableItemHeight = expandableItem != null && (expandableItemRoot = expandableItem.getRoot()) != null ? expandableItemRoot.getHeight() : 0;
                // A missing action sheet, bottom container or expandable item counts as 0 height.
                // A keyboard of 900 minus a sheet of 0, a container of 200 and an item of 100,
                // plus a button of 150, gives 750. A negative result becomes 0.
                int spacerHeight = (keyboardHeight - (actionSheetHeight + frameHeight + expandableItemHeight)) + submitButton.getHeight();
                Integer spacer = spacerHeight >= 0 ? spacerHeight : null;
                int spacerValue = spacer != null ? spacer.intValue() : 0;
                View divider = quoteBinding.divider;
                // Layout params are set only when the height changes, because setLayoutParams
                // requests another layout, which would fire this listener again on every pass.
                if (divider.getLayoutParams().height != spacerValue) {
                    ViewGroup.LayoutParams layoutParams = divider.getLayoutParams();
                    layoutParams.height = spacerValue;
                    divider.setLayoutParams(layoutParams);
                }
                BaseQuoteViewModel quoteViewModel = abstractQuoteFragment.getQuoteViewModel();
                int buttonBottomPx = (int) buttonBottom;
                // The host must be a MobileWidgetMainActivity, or the casts throw
                // ClassCastException; a missing screen binding or scroll view leaves the scroll
                // offset at 0.
                ScreenBinding screenBinding = (ScreenBinding) ((MobileWidgetMainActivity) (QuoteState) abstractQuoteFragment.host.getValue()).contentView;
                int baseScroll = 0;
                if (screenBinding != null) {
                    View scrollView = screenBinding.scrollView;
                    if (scrollView != null) {
                        baseScroll = scrollView.getScrollY();
                    }
                }
                ButtonPositionData buttonPositionData = new ButtonPositionData(buttonBottomPx, height, availableHeight, keyboardHeight, baseScroll);
                I0 buttonPositionState = quoteViewModel.buttonPositionState;
                // The snapshot uses only this pass's measurements and goes to the view model's
                // buttonPositionState.
                buttonPositionState.m(null, buttonPositionData);
                return;
            }
            default: {
                h listener = (h) this.first;
                ((View) this.second).getViewTreeObserver().removeOnDrawListener(listener);
                return;
            }
        }
    }
}
