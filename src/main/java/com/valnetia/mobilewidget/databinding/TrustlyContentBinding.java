/*
 * Shows or hides a bank row's content area and checks its radio button from
 * BankSession.isSelected. setViewModel sets bit 0 and invalidateAll sets bit 1. Either bit makes
 * executeBindings read isSelected once and apply it to both views. No data is observed, so nothing
 * else triggers a pass.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.ui.core.ValnetiaLoadingButton;
import com.valnetia.mobilewidget.ui.trustly.BankSession;

import xyz.lorvaria.pay.R;

public final class TrustlyContentBinding extends com.valnetia.mobilewidget.databinding.TrustlyBinding2 {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.subtitle, 6);
        sViewsWithIds.put(R.id.pay_button, 7);
        sViewsWithIds.put(R.id.secure, 8);
    }

    public TrustlyContentBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout,
            ShapeableImageView iconView, ValnetiaLoadingButton payButton, LinearLayout contentLayout,
            MaterialRadioButton checkBox, MaterialTextView titleView, MaterialTextView subtitleView,
            MaterialTextView secureView) {
        // The views arrive already resolved, in the order TrustlyBinding2's constructor expects.
        super(bindingComponent, root, rootLayout, iconView, payButton, contentLayout, checkBox, titleView,
                subtitleView, secureView);
    }

    @Override
    public final void setViewModel(BankSession viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 15 is the same variable id that setVariable routes to this setter.
        notifyPropertyChanged(15);
        requestRebind();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here, because bit 1 alone already forces a full pass.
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
        if (15 == variableId) {
            setViewModel((BankSession) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSelected10 = false;
        int viewModelSelected = 0;
        BankSession viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null session counts as unselected. Example: isSelected true gives VISIBLE and a
            // checked radio button, while false or a null model gives GONE and an unchecked one.
            viewModelSelected10 = viewModel != null ? viewModel.isSelected() : false;
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelSelected10) {
                        // Bits 2 and 3 are set only on the local copy. mDirtyFlags was already
                        // cleared, so these bits never carry over to the next pass.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                viewModelSelected = ((viewModelSelected10) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // This uses the same 0x3 mask as above, so when neither bit is set both views keep their
        // current state.
        if ((dirtyFlags & 0x3L) != 0) {
            this.contentLayout.setVisibility(viewModelSelected);
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelSelected10);
        }
    }

    // bit 0: viewModel, bit 1: initial bind, bits 2/3: viewModel.selected false/true
    public long mDirtyFlags;
}
