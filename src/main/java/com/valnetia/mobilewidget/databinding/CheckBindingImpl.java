/*
 * Binds a TransactionCheckViewModel to the submit button of a check screen, where the view model's
 * liveState LiveData decides whether the button is enabled and shows loading. Setters and LiveData
 * callbacks only set bits in dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the instance lock and pushes the state to the button. Each pass
 * re-registers the current view model's liveState as local field 0, so replacing the view model
 * moves observation to the new LiveData.
 */
package com.valnetia.mobilewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.ui.check.TransactionCheckViewModel;
import com.valnetia.mobilewidget.ui.core.ValnetiaLoadingButton;

import xyz.lorvaria.pay.R;

@SuppressWarnings("unchecked")
public final class CheckBindingImpl extends CheckBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.learn_more, 5);
        sViewsWithIds.put(R.id.time_left, 6);

    }

    /**
     * Bit 1 marks a liveState change, bit 2 a new view model and bit 4 a full invalidation; zero
     * means the button is current.
     */
    public long dirtyFlags;

    public CheckBindingImpl(DataBindingComponent bindingComponent, View root, ValnetiaLoadingButton button, MaterialTextView description, MaterialTextView learnMore, MaterialTextView title, MaterialTextView topText) {
        super(bindingComponent, root, button, description, learnMore, title, topText);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any pending bits, which is enough because executeBindings masks
            // with 7 and refreshes everything it binds for bit 4 alone.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    /**
     * Only change type 0, which arrives in the second parameter, sets bit 1 and asks for a rebind;
     * the LiveData argument is not read.
     */
    private boolean onLiveStateChanged(LiveData fieldValue, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
        }

        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object field, int changeType) {
        switch (localFieldId) {
            case 0:
                return onLiveStateChanged((LiveData) field, changeType);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableID, Object variableValue) {
        boolean valid;

        // Only variable id 3 is accepted; a value that is not a TransactionCheckViewModel throws
        // ClassCastException here.
        if (3 == variableID) {
            setViewModel((TransactionCheckViewModel) variableValue);
            valid = true;
        } else valid = false;

        return valid;
    }

    @Override
    public void setViewModel(@Nullable TransactionCheckViewModel aViewModel) {
        this.viewModel = aViewModel;

        synchronized (this) {
            // Mark the view model as dirty
            dirtyFlags |= 2L;
        }

        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        // Taking and zeroing the bits under the lock means a change arriving during the pass sets
        // fresh bits and causes another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        TransactionCheckViewModel viewModel = this.viewModel;
        long stateDirty = dirtyFlags & 7L;

        boolean isLoading;
        boolean isEnabled = false;

        if (stateDirty != 0L) {
            LiveData stateLiveData = null;

            if (null != viewModel)
                stateLiveData = viewModel.liveState;

            // Registering null when there is no view model clears slot 0.
            updateLiveDataRegistration(0, stateLiveData);

            Boolean liveStateValue = stateLiveData != null ? (Boolean) stateLiveData.getValue() : null;

            // A null view model or null value unboxes to false, leaving the button enabled and
            // idle; a value of true gives setEnabled(false) and setLoading(true).
            isLoading = ViewDataBinding.safeUnbox(liveStateValue);
            isEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(!isLoading));
        } else {
            isLoading = false;
        }

        if (stateDirty != 0L) {
            // Set state of the button
            this.submitButton.setEnabled(isEnabled);
            this.submitButton.setLoading(isLoading);
        }
    }
}
