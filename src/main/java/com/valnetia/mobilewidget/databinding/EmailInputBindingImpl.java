/*
 * Ties an email entry form to an EmailInputViewModel. The view model's uiStateLiveData is read as
 * a Boolean loading flag; while it is true, the submit button and the email field are disabled and
 * the button shows its loading state. setViewModel marks bit 0x2, a LiveData value change arrives
 * through onFieldChange as bit 0x1, and invalidateAll sets 0x4, which also applies the fixed hint
 * and input type. Each pass that sees any of these bits re-registers slot 0, so observation
 * follows whichever view model is current.
 */
package com.valnetia.mobilewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.ui.core.ValnetiaInputLayout;
import com.valnetia.mobilewidget.ui.core.ValnetiaLoadingButton;

import xyz.lorvaria.pay.R;

public final class EmailInputBindingImpl extends EmailInputBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.email_title, 3);
        sViewsWithIds.put(R.id.email_description, 4);
    }
    /**
     * Bits: 0x1 means the LiveData value changed, 0x2 means the view model was replaced, and 0x4
     * means a full rebind that includes the static hint and input type.
     */
    public long mDirtyFlags;

    public EmailInputBindingImpl(DataBindingComponent bindingComponent, View root, ValnetiaLoadingButton submitButton,
            MaterialTextView emailTitle, ValnetiaInputLayout emailInput, MaterialTextView emailDescription) {
        super(bindingComponent, root, submitButton, emailTitle, emailInput, emailDescription);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 30 is accepted. A non-null object that is not an EmailInputViewModel throws
        // ClassCastException in the cast.
        if (30 == variableId) {
            setViewModel((com.valnetia.mobilewidget.ui.emailinput.EmailInputViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(com.valnetia.mobilewidget.ui.emailinput.EmailInputViewModel ViewModel) {
        // The field is stored before the flag is marked so the pass scheduled below reads the new
        // view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is assigned, but 0x4 lies inside the 0x7 mask, so a full rebind
                // recomputes the loading state as well as the static setup.
                mDirtyFlags = 0x4L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the uiStateLiveData registered in executeBindings. fieldId 0 reports a value
        // change, which sets bit 0x1 and returns true so ViewDataBinding schedules a rebind.
        switch (localFieldId) {
            case 0 :
                androidx.lifecycle.LiveData ViewModelUiStateLiveData = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        return true;
                    }
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valnetia.mobilewidget.ui.emailinput.EmailInputViewModel viewModel = this.mViewModel;
        // 0x7 matches any of the three bits, so every kind of change re-reads the loading flag.
        long uiStateDirtyFlags = dirtyFlags & 0x7L;
        boolean notViewModelUiStateLiveDataIsLoadingGetValue = false;
        boolean viewModelUiStateLiveDataIsLoadingGetValue;

        if (uiStateDirtyFlags != 0) {
            androidx.lifecycle.LiveData ViewModelUiStateLiveData;
            // A null view model gives a null LiveData. Registering null clears slot 0, and the
            // state then reads as not loading.
            if (viewModel != null) {
                ViewModelUiStateLiveData = viewModel.uiStateLiveData;
            } else {
                ViewModelUiStateLiveData = null;
            }
            updateLiveDataRegistration(0, ViewModelUiStateLiveData);
            // safeUnbox turns a null or unset value into false. For example, a value of true gives
            // loading on and enabled off; a value of null gives loading off and enabled on.
            viewModelUiStateLiveDataIsLoadingGetValue = ViewDataBinding.safeUnbox(
                    ViewModelUiStateLiveData != null ? (Boolean) ViewModelUiStateLiveData.getValue() : null);
            notViewModelUiStateLiveDataIsLoadingGetValue =
                    ViewDataBinding.safeUnbox(Boolean.valueOf(!viewModelUiStateLiveDataIsLoadingGetValue));
        } else {
            viewModelUiStateLiveDataIsLoadingGetValue = false;
        }
        if (uiStateDirtyFlags != 0) {
            // Enabled is always the inverse of loading, so the button and the input are switched
            // off exactly while loading is true.
            this.submitButton.setEnabled(notViewModelUiStateLiveDataIsLoadingGetValue);
            this.submitButton.setLoading(viewModelUiStateLiveDataIsLoadingGetValue);
            this.emailInput.setInputEnabled(notViewModelUiStateLiveDataIsLoadingGetValue);
        }
        // The hint and input type are applied only on a full rebind; replacing the view model does
        // not re-apply them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.emailInput.setInputHint("example@gmail.com");
            // 33 matches android.text.InputType's text class (1) combined with its email-address
            // variation (0x20).
            this.emailInput.setInputType(33);
        }
    }

}
