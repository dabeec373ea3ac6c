/*
 * Chooses the result screen's icon from a Boolean: true loads ic_valnetia_transaction_done, and
 * false or null loads ic_valnetia_transaction_failed. setSelected stores the value, sets bit 0x1
 * and requests a rebind; invalidateAll sets 0x2. executeBindings loads and sets the drawable again
 * whenever either bit is set.
 */
package com.valnetia.mobilewidget.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import xyz.lorvaria.pay.R;

public final class TransactionResultBinding extends PayButtonBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps five view ids to the indexes 2 to 6, filled once when the class loads.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.result_title, 2);
        sViewsWithIds.put(R.id.result_description, 3);
        sViewsWithIds.put(R.id.email_notice_box, 4);
        sViewsWithIds.put(R.id.email_notice_text, 5);
        sViewsWithIds.put(R.id.close, 6);
    }
    public long mDirtyFlags;

    public TransactionResultBinding(final DataBindingComponent bindingComponent, final View root, final MaterialButton close, final ConstraintLayout container, final LinearLayoutCompat emailNoticeBox, final MaterialTextView resultTitle, final MaterialTextView resultDescription, final AppCompatImageView icon, final MaterialTextView emailNoticeText) {
        super(bindingComponent, root, close, container, emailNoticeBox, resultTitle, resultDescription, icon, emailNoticeText);
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Only variable id 26 is accepted, and it is cast to Boolean; any other id returns false.
        if (26 == n) {
            this.setSelected((Boolean)o);
            return true;
        }
        return false;
    }

    @Override
    public final void setSelected(final Boolean selected) {
        super.mSelected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(26) uses the same id that setVariable accepts.
        this.notifyPropertyChanged(26);
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Always returns false, because this binding registers no observed fields.
        return 0 != 0;
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Boolean selected = super.mSelected;
        Drawable drawable = null;
        pickDrawable: {
            // 0x3 is a new selected value or a full rebind.
            final boolean b = (mDirtyFlags & 0x3L) != 0x0L;
            if (b) {
                // safeUnbox maps null to false, so a null selected value shows the failed icon.
                final boolean unbox = ViewDataBinding.safeUnbox(selected);
                if (b) {
                    // Bits 8 and 4 record which drawable branch was taken in the local copy of the
                    // flags only; the field was already cleared.
                    mDirtyFlags |= (unbox ? 8L : 4L);
                }
                if (unbox) {
                    // The drawable is resolved through the icon's own context.
                    drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(super.icon.getContext(), R.drawable.ic_valnetia_transaction_done);
                    break pickDrawable;
                }
                drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(super.icon.getContext(), R.drawable.ic_valnetia_transaction_failed);
            }
        }
        // With no dirty bits, the drawable stays null and the icon is left unchanged.
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            ImageViewBindingAdapter.setImageDrawable(super.icon, drawable);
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
            // Setting 2 replaces any pending bit and falls within the 0x3 mask, so the next pass
            // always resets the icon.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
