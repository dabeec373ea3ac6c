/*
 * Binds the fiat currency picker screen, where a FiatCurrencyPickerViewModel supplies a LiveData
 * whose Boolean value shows or hides the search container. Setters and LiveData callbacks only
 * raise bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock, re-registers the LiveData observer and pushes values into the views. Bit
 * 0x1 marks a LiveData change, 0x2 a new view model and 0x4 a full invalidation, which also sets
 * the search input type.
 */
package com.valnetia.mobilewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.core.ui.ViewExtKt;
import com.valnetia.mobilewidget.ui.core.ValnetiaInputLayout;
import com.valnetia.mobilewidget.ui.quote.picker.FiatCurrencyPickerViewModel;

import xyz.lorvaria.pay.R;

public final class FragmentCurrencyPickerBinding extends QuotePickerBinding  {

    /**
     * Maps layout view ids to slots in the array filled by mapBindings: slots 3 to 8 hold views
     * found by id, while slots 0 to 2 are the tagged views handed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x4
     * before any binding runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_back, 4);
        sViewsWithIds.put(R.id.toolbar_title, 5);
        sViewsWithIds.put(R.id.currencies, 6);
        sViewsWithIds.put(R.id.empty_title, 7);
        sViewsWithIds.put(R.id.empty_description, 8);
    }

    public FragmentCurrencyPickerBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FragmentCurrencyPickerBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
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
        FrameLayout toolbar = (FrameLayout) bindings[3];
        // Clears the binding tags on the three tagged views once they have been captured from the
        // bindings array.
        this.container.setTag(null);
        this.searchContainer.setTag(null);
        this.searchInput.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, including the
        // input type.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 30 is the only variable this layout accepts; any other id returns false so the caller
        // knows nothing was applied.
        if (30 == variableId) {
            setViewModel((FiatCurrencyPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(FiatCurrencyPickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the index passed to updateLiveDataRegistration for currenciesLiveData
                // in executeBindings.
                return onChangeViewModelCurrenciesLiveData((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrenciesLiveData(androidx.lifecycle.LiveData ViewModelCurrenciesLiveData, int fieldId) {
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FiatCurrencyPickerViewModel viewModel = mViewModel;
        // Any of the three bits means the model or its value may differ, so the value is reread;
        // after invalidateAll the flags are 0x4, and 0x4 & 0x7 is non-zero.
        long viewModelChanged = dirtyFlags & 0x7L;
        boolean viewModelCurrenciesLiveDataGetValueSafeUnbox = false;

        if (viewModelChanged != 0) {
                Boolean viewModelCurrenciesLiveDataGetValue = null;
                androidx.lifecycle.LiveData viewModelCurrenciesLiveData;
                if (viewModel != null) {
                    viewModelCurrenciesLiveData = viewModel.currenciesLiveData;
                }
                else {
                    viewModelCurrenciesLiveData = null;
                }
                // Re-registering on each pass moves the observer to the current model's LiveData,
                // or drops it when the model or LiveData is null.
                updateLiveDataRegistration(0, viewModelCurrenciesLiveData);

                // A null view model, null LiveData or null value unboxes to false, which hides the
                // search container.
                viewModelCurrenciesLiveDataGetValueSafeUnbox = ViewDataBinding.safeUnbox(viewModelCurrenciesLiveData != null ? (Boolean) viewModelCurrenciesLiveData.getValue() : viewModelCurrenciesLiveDataGetValue);
        }
        if (viewModelChanged != 0) {
            ViewExtKt.setVisible(this.searchContainer, viewModelCurrenciesLiveDataGetValueSafeUnbox);
        }
        // Only a full invalidation sets the input type, so it is applied once per invalidateAll
        // and not on every model change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.searchInput.setInputType(1);
        }
    }
}
