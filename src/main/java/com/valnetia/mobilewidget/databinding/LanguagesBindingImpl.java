/*
 * Binds a LanguageViewModel's languageStateLiveData to the visibility of the language menu's
 * progress bar and divider. The public constructor maps the root's seven views into an array,
 * fills the fields and clears their tags, then calls invalidateAll, so the first pass runs with
 * bit 4. A LiveData change reported through onFieldChange sets bit 1, setViewModel sets bit 2 and
 * invalidateAll sets bit 4. executeBindings takes and clears these under the lock, re-registers
 * the observer in slot 0 and shows both views only when the current value is true.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.ui.menu.language.LanguageViewModel;

public final class LanguagesBindingImpl extends LanguageMenuBinding {
    /**
     * Starts at -1 so every bit reads as pending until invalidateAll in the constructor replaces
     * it with 0x4.
     */
    public long dirtyFlags = -1L;
    public static final android.util.SparseIntArray viewIndexes = new android.util.SparseIntArray();
    /**
     * Taken from slot 2 and not held by the parent binding, so it is kept here for the visibility
     * binding.
     */
    public final android.widget.ProgressBar progress_bar;

    static {
        viewIndexes.put(xyz.lorvaria.pay.R.id.toolbar, 3);
        viewIndexes.put(xyz.lorvaria.pay.R.id.toolbar_back, 4);
        viewIndexes.put(xyz.lorvaria.pay.R.id.toolbar_title, 5);
        viewIndexes.put(xyz.lorvaria.pay.R.id.languages, 6);
    }

    public LanguagesBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree into a 7-entry array; slots 0, 1 and 2 have no id
        // mapping here and are found through their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIndexes));
    }

    private LanguagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 is the list, 1 the divider, 4 the back button and 5 the title.
        super(bindingComponent, root, (RecyclerView) bindings[6], (View) bindings[1], (AppCompatImageButton) bindings[4], (MaterialTextView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progress_bar = 
        (android.widget.ProgressBar) bindings[2];
        // Clearing the tags on the root, progress bar and divider removes the binding markers the
        // layout used for mapping.
        this.progress_bar.setTag(null);
        this.divider.setTag(null);
        
        // setRootTag links this binding to the root view; invalidateAll must come after the fields
        // are set because the pass it schedules reads progress_bar and divider.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setViewModel(@Nullable LanguageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        LanguageViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData viewModelLanguageStateLiveData = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.languageStateLiveData
                viewModelLanguageStateLiveData = viewModel.languageStateLiveData;
            }
            // Runs even when the view model is null; registering null drops any earlier observer,
            // so a replaced or cleared model stops triggering rebinds.
            updateLiveDataRegistration(0, viewModelLanguageStateLiveData);


            // read viewModel.languageStateLiveData.getValue()
            java.lang.Boolean viewModelLanguageStateLiveDataGetValue = null;
            if (viewModelLanguageStateLiveData != null) {
                viewModelLanguageStateLiveDataGetValue = (java.lang.Boolean) viewModelLanguageStateLiveData.getValue();
            }
            // safeUnbox turns a null value into false, so both views stay hidden until the
            // LiveData holds true.
            boolean viewModelLanguageStateLiveDataGetValueBooleanFalseBooleanTrue2 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLanguageStateLiveDataGetValue);

            if ((dirtyFlags & 0x7L) != 0) {
                com.valnetia.mobilewidget.core.ui.ViewExtKt.setVisible(this.progress_bar, viewModelLanguageStateLiveDataGetValueBooleanFalseBooleanTrue2);
                com.valnetia.mobilewidget.core.ui.ViewExtKt.setVisible(this.divider, viewModelLanguageStateLiveDataGetValueBooleanFalseBooleanTrue2);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 rather than ORing it in; 0x4 still passes the 0x7 mask, so a full pass
            // runs.
            dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (30 == variableId) {
            setViewModel((LanguageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLanguageStateLiveData((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLanguageStateLiveData(androidx.lifecycle.LiveData ViewModelLanguageStateLiveData, int fieldId) {
        // Only field id 0, the LiveData's value, sets bit 1; returning true tells the base class
        // to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
