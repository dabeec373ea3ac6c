/*
 * Binds a BaseManualPaymentViewModel to two loading buttons. The view model's liveData Boolean
 * drives the primary progressButton, while the secondaryButton is reset to enabled and idle only
 * on a full invalidation. Setters and the LiveData observer set dirty bits and request a rebind.
 * executeBindings takes and clears the bits under the lock, re-registers liveData as local field 0
 * and applies the button states.
 */
package com.valnetia.mobilewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.ui.core.ValnetiaLoadingButton;
import com.valnetia.mobilewidget.ui.payments.manual.BaseManualPaymentViewModel;

import xyz.lorvaria.pay.R;

@SuppressWarnings("unchecked")
public final class DualButtonBinding extends DualButtonBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public DualButtonBinding(DataBindingComponent bindingComponent, View root, ValnetiaLoadingButton progressButton, MaterialTextView progressTitle, ValnetiaLoadingButton secondaryButton, MaterialTextView secondaryDescription) {
        super(bindingComponent, root, progressButton, progressTitle, secondaryButton, secondaryDescription);
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.description, 5);
    }

    /**
     * Bit 1 is a liveData change, bit 2 a new view model and bit 4 a full invalidation.
     */
    public long dirtyFlags;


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
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    /**
     * Acts only for change type 0: it sets bit 1 and tells the caller a rebind is needed.
     */
    private boolean onLiveDataChanged(LiveData fieldValue, int fieldId) {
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
                return onLiveDataChanged((LiveData) field, changeType);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableID, Object variableValue) {
        boolean valid;

        // Variable id 3 holds the view model; any other id is rejected by returning false, and a
        // value of the wrong type throws ClassCastException.
        if (3 == variableID) {
            setViewModel((BaseManualPaymentViewModel) variableValue);
            valid = true;
        } else valid = false;

        return valid;
    }

    @Override
    public void setViewModel(@Nullable BaseManualPaymentViewModel aViewModel) {
        this.viewModel = aViewModel;

        synchronized (this) {
            // Mark the view model as dirty
            dirtyFlags |= 2L;
        }

        // Listeners of property 3 are told first, then the rebind that applies the new view model
        // is scheduled.
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        BaseManualPaymentViewModel viewModel = this.viewModel;
        long stateDirty = 7L & dirtyFlags;

        boolean isEnabled;
        boolean isLoading;

        if (stateDirty != 0L) {
            LiveData liveDataState = null;

            if (null != viewModel)
                liveDataState = viewModel.liveData;

            // Observation moves to the current view model's LiveData; null, when there is no view
            // model, clears slot 0.
            updateLiveDataRegistration(0, liveDataState);

            Boolean liveDataValue = liveDataState != null ? (Boolean) liveDataState.getValue() : null;

            // A missing view model or value unboxes to false, so the primary button ends up
            // enabled and idle; liveData holding true yields setEnabled(false) and
            // setLoading(true).
            isLoading = ViewDataBinding.safeUnbox(liveDataValue);
            isEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(!isLoading));
        } else {
            isLoading = false;
            isEnabled = false;
        }

        if (stateDirty != 0L) {
            // Set state of the button
            this.progressButton.setEnabled(isEnabled);
            this.progressButton.setLoading(isLoading);
        }

        // Only bit 4 reaches here. For example, setViewModel alone leaves flags at 2, so 4 & 2 is
        // 0 and the secondary button keeps its state.
        if ((4 & dirtyFlags) != 0) {
            // Set state of the button
            this.secondaryButton.setEnabled(true);
            this.secondaryButton.setLoading(false);
        }
    }
}
