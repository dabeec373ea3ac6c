/*
 * Binds one transaction row in a list from a Transaction item: the source and target amounts and
 * the invoice id go into three text views, and a FAILED status switches the row's arrow icon and
 * amount colour to secondary variants. setItem stores the item, marks bit 0x1 and requests a
 * rebind, while invalidateAll marks 0x2. executeBindings takes and clears these bits and reapplies
 * everything when either is set. No observable fields are tracked, so field changes never mark
 * anything dirty.
 */
package com.valnetia.mobilewidget.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.model.local.Transaction;
import com.valnetia.mobilewidget.model.response.TransactionStatus;

import xyz.lorvaria.pay.R;

public final class ItemTransactionFlowBinding extends PaymentItemBinding  {

    /**
     * Flow icon, status icon and divider have ids but no expressions here; they sit at indexes 5
     * to 7.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.flow_icon, 5);
        sViewsWithIds.put(R.id.status_icon, 6);
        sViewsWithIds.put(R.id.divider, 7);
    }

    public ItemTransactionFlowBinding(DataBindingComponent bindingComponent, View root,
            MaterialTextView subtitleText, MaterialTextView subtitleText2, ConstraintLayout container,
            AppCompatImageView iconStart, AppCompatImageView startIcon, MaterialTextView subtitleText3,
            AppCompatImageView endIcon) {
        super(bindingComponent, root, subtitleText, subtitleText2, container, iconStart, startIcon, subtitleText3,
                endIcon);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 15 is the only accepted variable and goes to setItem; other ids return false.
        if (15 == variableId) {
            setItem((Transaction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(Transaction item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable fields are registered, so there is never a field change to
        // react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setItem call made during this pass request a fresh
            // rebind instead of being lost.
            mDirtyFlags = 0;
        }
        Transaction item = this.mItem;
        // Either the item bit (0x1) or a full invalidation (0x2) triggers the same complete update
        // of all bound views.
        long itemChanged = dirtyFlags & 0x3L;
        int textColorAttr = 0;
        // Stays null when the item is null, so a missing item counts as not FAILED and gets the
        // standard arrow.
        TransactionStatus itemStatus = null;
        String itemAmountFrom;
        String itemAmountTo;
        String itemInvoiceId;
        boolean itemStatusCoreModelsTransactionStatusFAILED;
        Drawable arrowDrawable;

        if (itemChanged != 0) {
            if (item != null) {
                itemAmountFrom = item.getAmountFrom();
                itemAmountTo = item.getAmountTo();
                itemInvoiceId = item.getInvoiceId();
                itemStatus = item.getStatus();
            }
            else {
                itemAmountFrom = null;
                itemAmountTo = null;
                itemInvoiceId = null;
            }
            // Any status other than FAILED, including null, counts as not failed.
            itemStatusCoreModelsTransactionStatusFAILED = itemStatus == TransactionStatus.FAILED;

            if (itemChanged != 0) {
                // 0x20 selects the secondary text colour, 0x10 the primary one
                dirtyFlags |= itemStatusCoreModelsTransactionStatusFAILED ? 40L : 20L;
            }
            Context context;
            int arrowRes;
            // Failed rows use the secondary arrow drawable and others the standard arrow, both
            // resolved with AppCompatResources from the icon's context.
            if (itemStatusCoreModelsTransactionStatusFAILED) {
                context = iconStart.getContext();
                arrowRes = R.drawable.ic_valnetia_arrow_right_secondary;
            }
            else {
                context = iconStart.getContext();
                arrowRes = R.drawable.ic_valnetia_arrow_right;
            }
            arrowDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, arrowRes);
        }
        else {
            // These defaults are not applied, because the update block below is guarded by the
            // same 0x3 mask.
            itemAmountFrom = null;
            arrowDrawable = null;
            itemAmountTo = null;
            itemInvoiceId = null;
            itemStatusCoreModelsTransactionStatusFAILED = false;
        }
        int primaryColorAttr = (0x10L & dirtyFlags) != 0 ? R.attr.valnetiaColorTextPrimary : 0;
        int secondaryColorAttr = (0x20L & dirtyFlags) != 0 ? R.attr.valnetiaColorTextSecondary : 0;
        long bindingChanged = dirtyFlags & 0x3L;
        if (bindingChanged != 0) {
            // FAILED picks the secondary colour attribute, and every other status the primary one,
            // for both amount texts.
            if (itemStatusCoreModelsTransactionStatusFAILED) {
                textColorAttr = secondaryColorAttr;
            }
            else {
                textColorAttr = primaryColorAttr;
            }
        }

        if (bindingChanged != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, itemAmountFrom);
            MaterialTextView subtitleText = this.subtitleText;
            // MaterialColors resolves the theme attribute from the view's context; the class name
            // string labels the error thrown if the attribute cannot be resolved.
            subtitleText.setTextColor(com.google.android.material.color.MaterialColors.getColor(subtitleText.getContext(), textColorAttr, "ItemTransactionFlowBinding"));
            TextViewBindingAdapter.setText(this.amountText, itemAmountTo);
            MaterialTextView subtitleText2 = this.amountText;
            subtitleText2.setTextColor(com.google.android.material.color.MaterialColors.getColor(subtitleText2.getContext(), textColorAttr, "ItemTransactionFlowBinding"));
            // A null item clears both amounts and the invoice id and shows the standard arrow.
            ImageViewBindingAdapter.setImageDrawable(iconStart, arrowDrawable);
            TextViewBindingAdapter.setText(this.titleText, itemInvoiceId);
        }
    }
}
