/*
 * Binds a CryptoPickerViewModel to the currency picker views: the content layout's visibility
 * follows the view model's currenciesLiveData Boolean, and the search field gets a plain text
 * input type. Dirty bit 0x1 marks a LiveData change, 0x2 a new view model and 0x4 a full
 * invalidation. Setters and the LiveData callback only raise bits and schedule a rebind, while
 * executeBindings takes and clears the bits under the lock and then updates the views outside it.
 */
package com.valnetia.mobilewidget.databinding;

import android.text.InputType;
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
import com.valnetia.mobilewidget.ui.quote.picker.CryptoPickerViewModel;

import xyz.lorvaria.pay.R;

public final class CurrencyPickerBindingImpl extends CurrencyPickerBinding  {

    /**
     * Maps layout view ids to slots in the bindings array; slots 0 to 2 have no entry, so
     * mapBindings fills them from the views' binding tags.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.toolbar, 3);
        viewIds.put(R.id.toolbar_back, 4);
        viewIds.put(R.id.toolbar_title, 5);
        viewIds.put(R.id.currencies, 6);
        viewIds.put(R.id.empty_title, 7);
        viewIds.put(R.id.empty_description, 8);
    }

    public CurrencyPickerBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }
    private CurrencyPickerBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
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
        // Clearing the tags that mapBindings used keeps the views from being matched again, and
        // setRootTag lets the binding be found from its root view.
        this.root.setTag(null);
        this.contentLayout.setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(root);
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
        if (30 == variableId) {
            setViewModel((CryptoPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(CryptoPickerViewModel viewModel) {
        // The field is written before the bit is raised, so the scheduled rebind sees the new view
        // model; notifyPropertyChanged(30) then informs property listeners.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrenciesLiveData((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrenciesLiveData(androidx.lifecycle.LiveData viewModelCurrenciesLiveData, int fieldId) {
        // field id 0 stands for a change of the whole observable
        if (fieldId == 0) {
            // Bit 0x1 by itself still passes the 0x7 mask, so the next pass rereads the LiveData
            // value without resetting the input type.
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
        androidx.lifecycle.LiveData viewModelCurrenciesLiveData = null;
        java.lang.Boolean viewModelCurrenciesLiveDataValue = null;
        boolean viewModelCurrenciesLiveDataValueUnboxed = false;

        synchronized(this) {
            // Copying and zeroing under the lock means a change raised during the rest of this
            // method schedules a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valnetia.mobilewidget.ui.quote.picker.CryptoPickerViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x7L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.currenciesLiveData
                        viewModelCurrenciesLiveData = viewModel.currenciesLiveData;
                    }
                    // Registering slot 0 on every pass moves the observer to the current view
                    // model's LiveData, or drops it when the view model is null.
                    updateLiveDataRegistration(0, viewModelCurrenciesLiveData);


                    if (viewModelCurrenciesLiveData != null) {
                        // read viewModel.currenciesLiveData.getValue()
                        viewModelCurrenciesLiveDataValue = (java.lang.Boolean) viewModelCurrenciesLiveData.getValue();
                    }


                    // read safeUnbox(viewModel.currenciesLiveData.getValue())
                    viewModelCurrenciesLiveDataValueUnboxed = ViewDataBinding.safeUnbox(viewModelCurrenciesLiveDataValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any of the three bits, so content visibility follows both a new view model
            // and each LiveData update.
            ViewExtKt.setVisible(this.contentLayout, viewModelCurrenciesLiveDataValueUnboxed);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only a full invalidation sets the input type, so it is applied once per
            // invalidateAll and not on each data change.
            this.inputLayout.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
