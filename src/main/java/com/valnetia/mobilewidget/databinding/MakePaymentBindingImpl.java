/*
 * Binds a payment view model's live data to two included label bindings and forwards rebinds to
 * four child bindings. setViewModel sets dirty bit 32, invalidateAll sets 64, and a change in the
 * observed live data sets bit 8 through onFieldChange. executeBindings acts whenever any of these
 * is set (mask 104). It reads the crypto part of the current payment details and passes the
 * address and deposit texts, with their visibility, to the top and bottom labels. It then runs
 * pending bindings on every child so they render in the same pass. hasPendingBindings,
 * invalidateAll and setLifecycleOwner all fan out to the same four children.
 */
package com.valnetia.mobilewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.model.response.PaymentDetailsSell;
import com.valnetia.mobilewidget.model.response.SellCrypto;
import com.valnetia.mobilewidget.ui.payments.makepayment.MakePaymentViewModel;

import xyz.lorvaria.pay.R;

public final class MakePaymentBindingImpl extends MakePaymentBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits: 1, 2, 4, 8 and 16 stand for local fields 0 through 4, 32 for a new view model,
     * and 64 for a full refresh.
     */
    public long mDirtyFlags;

    static {
        // Describes 13 views. The view at index 0 hosts two tooltip includes in binding slots 4
        // and 5, and the view at index 1 hosts two payment-details includes in slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"view_valnetia_tooltip", "view_valnetia_tooltip"}, new int[]{4, 5}, new int[]{R.layout.view_valnetia_tooltip, R.layout.view_valnetia_tooltip});
        sIncludes.setIncludes(1, new String[]{"item_make_payment_details", "item_make_payment_details"}, new int[]{2, 3}, new int[]{R.layout.item_make_payment_details, R.layout.item_make_payment_details});
        // Maps each named view id to its slot in the same 13-slot array, slots 6 through 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.card, 7);
        sViewsWithIds.put(R.id.details_title, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.progress, 10);
        sViewsWithIds.put(R.id.invoice_expire, 11);
        sViewsWithIds.put(R.id.redirection_info, 12);
    }

    @Override
    public final void setViewModel( @Nullable final MakePaymentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 32 falls inside mask 104, so the next pass re-reads the live data from the new
            // model and moves the observer to it.
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final MakePaymentViewModel viewModel = this.mViewModel;
        java.lang.String topLabelText = null;
        java.lang.String bottomText = null;
        boolean topLabelVisible = false;
        boolean bottomLabelVisible = false;

        // 104 is 64 + 32 + 8: a full refresh, a new view model, or a change in the live data at
        // local field 3.
        if ((dirtyFlags & 104) != 0) {
            LiveData<PaymentDetailsSell> liveData = null;
            PaymentDetailsSell data = null;
            SellCrypto crypto = null;

            if (viewModel != null) {
                liveData = viewModel.liveData;
            }
            // Registering even a null value matters: it detaches the observer from the previous
            // model's live data. With a non-null value, later changes come back through
            // onFieldChange as local field 3, bit 8.
            updateLiveDataRegistration(3, liveData);

            // A null anywhere along view model, live data, value and crypto leaves both texts
            // null.
            if (liveData != null)
                data = liveData.getValue();

            if (data != null)
                crypto = data.getCrypto();
            java.lang.String address = null;

            if (crypto != null) {
                topLabelText = crypto.getDeposit();
                address = crypto.getAddress();
            }

            // As coded, the bottom label gets the deposit text and is visible only when that text
            // is null, and the top label gets the address and is visible only when the address is
            // null. With no crypto data, both labels are visible and both texts are null.
            bottomLabelVisible = (topLabelText == null);
            if (address == null) {
                bottomText = topLabelText;
                topLabelText = address;
                topLabelVisible = true;
            }
            else {
                bottomText = topLabelText;
                topLabelText = address;
            }
        }

        // This uses the same mask as the computation above, so the labels are written only when
        // their values were recomputed in this pass.
        if ((dirtyFlags & 104) != 0) {
            this.topLabel.setVisible(topLabelVisible);
            this.topLabel.setText(topLabelText);
            this.bottomLabel.setVisible(bottomLabelVisible);
            this.bottomLabel.setText(bottomText);
        }

        // Children run after their variables are set, so the new text and visibility render in
        // this pass rather than a later one.
        ViewDataBinding.executeBindingsOn(this.topLabel);
        ViewDataBinding.executeBindingsOn(this.bottomLabel);
        ViewDataBinding.executeBindingsOn(this.leftButton);
        ViewDataBinding.executeBindingsOn(this.rightButton);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // Children are checked in the same order they execute, and the first one with pending work
        // ends the check.
        if (this.topLabel.hasPendingBindings()) {
            return true;
        }
        if (this.bottomLabel.hasPendingBindings()) {
            return true;
        }
        if (this.leftButton.hasPendingBindings()) {
            return true;
        }
        if (this.rightButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed: bit 64 alone satisfies mask 104, so any earlier bits are
            // already covered.
            mDirtyFlags = 64L;
        }
        this.topLabel.invalidateAll();
        this.bottomLabel.invalidateAll();
        this.leftButton.invalidateAll();
        this.rightButton.invalidateAll();
        super.requestRebind();
    }

    // Each observed binding or live data marks its own dirty bit when it reports a full change (field id 0)
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 3 is registered in this class. Its bit 8 is inside mask 104, while bits
        // 1, 2, 4 and 16 are not, so those bits cause a rebind that recomputes none of the label
        // values here.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 16L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // super keeps the owner for this binding's own live data registration, and passing it on
        // lets each child observe its live data under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.topLabel.setLifecycleOwner(lifecycleOwner);
        this.bottomLabel.setLifecycleOwner(lifecycleOwner);
        this.leftButton.setLifecycleOwner(lifecycleOwner);
        this.rightButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 3 is accepted, and a value of another type throws ClassCastException. Returning
        // false tells the caller the id is not a variable of this layout.
        if (3 == variableId) {
            setViewModel((MakePaymentViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }

    public MakePaymentBindingImpl(DataBindingComponent bindingComponent, View root, TitleProgressBaseBinding topLabel,
            TitleProgressBaseBinding bottomLabel, MaterialTextView detailsTitle, MaterialTextView invoiceExpire,
            MaterialTextView redirectionInfo, MaterialTextView title, ItemBaseBinding leftButton,
            ItemBaseBinding rightButton) {
        // Views and child bindings arrive already resolved; the constructor only forwards them to
        // the parent.
        super(bindingComponent, root, topLabel, bottomLabel, detailsTitle, invoiceExpire, redirectionInfo, title,
                leftButton, rightButton);
    }
}
