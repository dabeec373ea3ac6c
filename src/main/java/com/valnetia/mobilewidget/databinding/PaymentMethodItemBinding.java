/*
 * Binding for a payment-method row whose views, from icons and card-network logos to limit, rate
 * and fee texts, are all mapped by id and carry no expressions. Its binding cycle does no view
 * work: invalidateAll raises a single bit, hasPendingBindings reports it, and executeBindings only
 * clears it. Nothing is observed and no variable is stored.
 */
package com.valnetia.mobilewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textview.MaterialTextView;

import xyz.lorvaria.pay.R;

public final class PaymentMethodItemBinding extends ItemPaymentMethodBinding  {

    /**
     * Slots 1 to 19 are filled by id; slot 0 is not listed in this table.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.method_icon, 2);
        sViewsWithIds.put(R.id.method_name, 3);
        sViewsWithIds.put(R.id.payment_networks_container, 4);
        sViewsWithIds.put(R.id.card_method_mc, 5);
        sViewsWithIds.put(R.id.card_method_visa, 6);
        sViewsWithIds.put(R.id.card_method_gpay, 7);
        sViewsWithIds.put(R.id.trustly_icon, 8);
        sViewsWithIds.put(R.id.arrow, 9);
        sViewsWithIds.put(R.id.label_flexbox, 10);
        sViewsWithIds.put(R.id.info_container, 11);
        sViewsWithIds.put(R.id.receive_info, 12);
        sViewsWithIds.put(R.id.to_value, 13);
        sViewsWithIds.put(R.id.to_currency, 14);
        sViewsWithIds.put(R.id.for_text, 15);
        sViewsWithIds.put(R.id.from_value, 16);
        sViewsWithIds.put(R.id.from_currency, 17);
        sViewsWithIds.put(R.id.fees_info, 18);
        sViewsWithIds.put(R.id.amount_limits_title, 19);
    }

    /**
     * Arguments are forwarded in the order the parent constructor takes them; many share a type,
     * so swapping two would still compile but bind the wrong view.
     */
    public PaymentMethodItemBinding(DataBindingComponent bindingComponent, View root, MaterialTextView amountLimitsTitle,
            AppCompatImageView arrow, AppCompatImageView methodIcon, ConstraintLayout contentLayout,
            MaterialTextView feesInfo, MaterialTextView forText, MaterialTextView fromCurrency,
            MaterialTextView fromValue, FlexboxLayout labelFlexbox, AppCompatImageView trustlyIcon,
            MaterialTextView methodName, LinearLayoutCompat infoContainer, LinearLayout paymentNetworksContainer,
            MaterialTextView toCurrency, MaterialTextView toValue, AppCompatImageView cardIcon) {
        super(bindingComponent, root, amountLimitsTitle, arrow, methodIcon, contentLayout, feesInfo, forText,
                fromCurrency, fromValue, labelFlexbox, trustlyIcon, methodName, infoContainer,
                paymentNetworksContainer, toCurrency, toValue, cardIcon);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit and just marks that a pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The bit is read under the same lock that invalidateAll and executeBindings use.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so this always returns false and no field change schedules a
        // rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the whole pass, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
            return;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    /**
     * Defaults to 0, so nothing is pending until invalidateAll sets 0x1.
     */
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
