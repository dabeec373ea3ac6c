/*
 * Binds the billing-address screen. The content layout's visibility follows a LiveData<Boolean> on
 * the view model, and the input layout gets a fixed input type. The public constructor maps the
 * inflated tree into a nine-slot array and hands the slots to the base class. It then clears the
 * binding tags and calls invalidateAll, so the first executeBindings sets everything. After that,
 * setAddressState and LiveData changes raise dirty bits, and executeBindings takes and clears
 * those bits under the lock.
 */
package com.valnetia.mobilewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.core.ui.ViewExtKt;
import com.valnetia.mobilewidget.ui.core.ValnetiaInputLayout;
import com.valnetia.mobilewidget.ui.payments.addcard.billing_address.BillingAddressViewModel;

import xyz.lorvaria.pay.R;

public final class BillingAddressBinding2 extends BillingAddressBinding  {

    /**
     * These views carry no expressions and are found by id in slots 3 to 8; slots 0 to 2 are
     * filled from tags for the root, input and content layouts.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_back, 4);
        sViewsWithIds.put(R.id.toolbar_title, 5);
        sViewsWithIds.put(R.id.list, 6);
        sViewsWithIds.put(R.id.empty_title, 7);
        sViewsWithIds.put(R.id.empty_description, 8);
    }

    public BillingAddressBinding2(View root, DataBindingComponent bindingComponent) {
        // 9 is the slot count: slots 0 to 2 come from tagged views and slots 3 to 8 from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private BillingAddressBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot mapBindings filled, for example the back button at 4 and
        // the list at 6; a wrong index gives a cast failure or the wrong view.
        super(root
            , (AppCompatImageButton) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[2]
            , bindingComponent
            , (RecyclerView) bindings[6]
            , (MaterialTextView) bindings[8]
            , (MaterialTextView) bindings[7]
            , (MaterialTextView) bindings[5]
            , (ValnetiaInputLayout) bindings[1]
            );
        // The binding tags were needed only to find these views during mapBindings, so they are
        // cleared once the views are held in fields.
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.inputLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Raises the all-fields bit 0x4, so the first pass sets both the visibility and the input
        // type.
        invalidateAll();
    }

    @Override
    public final void setAddressState(BillingAddressViewModel addressState) {
        this.mAddressState = addressState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 30 is the id that setVariable checks for this view model.
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 here overwrites any earlier bits, including the all-ones starting
                // value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAddressStateStateLiveData((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddressStateStateLiveData(androidx.lifecycle.LiveData AddressStateStateLiveData, int fieldId) {
        // Only a whole-value change (fieldId 0) sets bit 0x1 and returns true to schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits inside the lock keeps a change raised during binding for the next
            // pass.
            mDirtyFlags = 0;
        }
        BillingAddressViewModel addressState = mAddressState;
        // 0x7 covers the LiveData, the view model and invalidate-all, and any of them re-reads the
        // visibility flag.
        long stateDirtyFlags = dirtyFlags & 0x7L;
        boolean addressStateStateLiveDataValue = false;

        if (stateDirtyFlags != 0) {
                androidx.lifecycle.LiveData addressStateStateLiveData = null;

                if (addressState != null) {
                    // read addressState.stateLiveData
                    addressStateStateLiveData = addressState.stateLiveData;
                }
                // Points the observer at the current LiveData, or at none when the view model is
                // null, so later value changes come back as local field 0.
                updateLiveDataRegistration(0, addressStateStateLiveData);

                // read addressState.stateLiveData.getValue()
                addressStateStateLiveDataValue = ViewDataBinding.safeUnbox(addressStateStateLiveData != null
                        ? (Boolean) addressStateStateLiveData.getValue() : null);
        }
        if (stateDirtyFlags != 0) {
            // A null view model, null LiveData or null value unboxes to false, which is what
            // setVisible then receives.
            ViewExtKt.setVisible(this.contentLayout, addressStateStateLiveDataValue);
        }
        // Only the invalidate-all bit gets here, so input type 1 is set on the first pass and
        // after each invalidateAll, not on state changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.inputLayout.setInputType(1);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only id 30 is accepted, and any other id returns false.
        if (30 == variableId) {
            setAddressState((BillingAddressViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * The field starts with every bit set, but the constructor's invalidateAll replaces it with
     * 0x4 before any binding runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addressState.stateLiveData
        flag 1 (0x2L): addressState
        flag 2 (0x4L): null
    flag mapping end*/
}
