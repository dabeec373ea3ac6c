/*
 * Binds a CryptoCurrencyItem to a picker row: the title shows a currency code, the subtitle shows
 * the crypto's name, and the end icon's visibility follows the item's selected state. setViewModel
 * sets bit 0x1, invalidateAll sets 0x2, and executeBindings takes and clears these bits and
 * updates all three views when either is set.
 */
package com.valnetia.mobilewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.core.ui.ViewExtKt;
import com.valnetia.mobilewidget.model.local.AddressValidation;
import com.valnetia.mobilewidget.ui.quote.picker.CryptoCurrencyItem;

import xyz.lorvaria.pay.R;

public final class QuotePickerItemBinding2 extends QuotePickerItemBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps three view ids to the indexes 4 to 6, filled once when the class loads.
        final SparseIntArray sViewsWithIds2 = new SparseIntArray();
        (sViewsWithIds = sViewsWithIds2).put(R.id.iconWrapper, 4);
        sViewsWithIds2.put(R.id.icon, 5);
        sViewsWithIds2.put(R.id.divider, 6);
    }
    public long mDirtyFlags;
    
    /**
     * The root comes first and the binding component fifth; they are passed to the parent in this
     * same order.
     */
    public QuotePickerItemBinding2(final View root, final AppCompatImageView icon, final AppCompatImageView iconEnd, final ConstraintLayout layoutContainer, final DataBindingComponent bindingComponent, final MaterialTextView titleText, final MaterialTextView subtitleText) {
        super(root, icon, iconEnd, layoutContainer, bindingComponent, titleText, subtitleText);
    }
    
    /**
     * notifyPropertyChanged(15) uses the same id that setVariable accepts.
     */
    @Override
    public final void setViewModel(final CryptoCurrencyItem mViewModel) {
        super.mViewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(15);
        this.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final CryptoCurrencyItem mViewModel = super.mViewModel;
        // 0x3 is a new model or a full rebind; no other bits exist for this binding.
        final long n = mDirtyFlags & 0x3L;
        String s = null;
        String string2 = null;
        boolean selected = false;
        buildTitle: {
            if (n != 0L) {
                AddressValidation crypto = null;
                // A null model leaves crypto null and selected false, so both texts are cleared
                // and the end icon is given false.
                if (mViewModel != null) {
                    crypto = mViewModel.getCrypto();
                    selected = mViewModel.getSelected();
                }
                else {
                    selected = false;
                }
                // A null crypto clears both texts even when the item is selected. For example,
                // with a display code of null and a currency of "BTC", the title becomes "BTC".
                if (crypto != null) {
                    string2 = crypto.getName();
                    String string;
                    // The title is the code, the display code replacing it when set.
                    if ((string = crypto.getDisplayCurrencyCode()) == null) {
                        string = crypto.getCurrency();
                    }
                    s = string;
                }
                else {
                    string2 = null;
                    s = null;
                }
            }
            else {
                s = null;
                string2 = null;
                selected = false;
            }
        }
        // All three views are written together, so a rebind never leaves the title and subtitle
        // from different items.
        if (n != 0L) {
            TextViewBindingAdapter.setText(super.titleText, s);
            TextViewBindingAdapter.setText(super.subtitleText, string2);
            ViewExtKt.setVisible(super.iconEnd, selected);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    /**
     * The item is not observed, so changes inside it are not noticed until setViewModel is called
     * again.
     */
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public final boolean setVariable(final int n, final Object o) {
        if (15 == n) {
            this.setViewModel((CryptoCurrencyItem)o);
            return true;
        }
        return false;
    }
}
