/*
 * Binds the menu screen's views to four LiveData values from ValnetiaMenuViewModel: logoutState,
 * menuState (a User), stateLiveData (a visibility flag) and languageLiveData (a String).
 * onFieldChange and setViewModel only set bits in mDirtyFlags2 and ask for a rebind.
 * executeBindings then takes those bits under the lock, re-reads and re-registers only the sources
 * whose bits are set, and pushes each value into its views. Bit 4 (a new view model) and bit 5
 * (invalidateAll) belong to every source mask, so either one refreshes all four sources.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.core.ui.ViewExtKt;
import com.valnetia.mobilewidget.model.response.User;
import com.valnetia.mobilewidget.ui.core.ValnetiaMenuItemView;
import com.valnetia.mobilewidget.ui.core.ValnetiaMenuUserIdentifierView;
import com.valnetia.mobilewidget.ui.menu.ValnetiaMenuViewModel;

import xyz.lorvaria.pay.R;

/**
 * Menu screen binding. It observes four ValnetiaMenuViewModel sources in slots 0 to 3 and rebinds
 * only the views whose inputs changed.
 */
public final class MenuContentBinding extends com.valnetia.mobilewidget.databinding.MenuBinding {

    /**
     * Maps view ids that have no binding expressions to fixed slots 5 to 13 of the array that
     * mapBindings fills. Slots 0 to 4 hold the root and the four views whose tags the constructor
     * clears.
     */
    public static final android.util.SparseIntArray sViewsWithIds2;
    static {
        sViewsWithIds2 = new android.util.SparseIntArray();
        sViewsWithIds2.put(R.id.toolbar, 5);
        sViewsWithIds2.put(R.id.toolbar_back, 6);
        sViewsWithIds2.put(R.id.toolbar_title, 7);
        sViewsWithIds2.put(R.id.scrollview, 8);
        sViewsWithIds2.put(R.id.scrollable_content, 9);
        sViewsWithIds2.put(R.id.menu_theme, 10);
        sViewsWithIds2.put(R.id.menu_terms, 11);
        sViewsWithIds2.put(R.id.coverage_title, 12);
        sViewsWithIds2.put(R.id.fincen_title, 13);
    }

    public MenuContentBinding(View root, DataBindingComponent bindingComponent) {
        // A size of 14 covers slots 0 to 13. The null argument means this layout declares no
        // included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds2));
    }
    private MenuContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must follow MenuBinding's constructor. For example, slot 6
        // (toolbar_back) becomes closeButton and slot 7 (toolbar_title) becomes titleView2.
        super(bindingComponent, root
            , (MaterialTextView) bindings[12]
            , (MaterialTextView) bindings[13]
            , (ValnetiaMenuUserIdentifierView) bindings[1]
            , (ValnetiaMenuItemView) bindings[2]
            , (ValnetiaMenuItemView) bindings[4]
            , (ValnetiaMenuItemView) bindings[11]
            , (ValnetiaMenuItemView) bindings[10]
            , (ValnetiaMenuItemView) bindings[3]
            , (AppCompatImageButton) bindings[6]
            , (MaterialTextView) bindings[7]
            );
        // views that have no field of their own
        LinearLayoutCompat scrollableContent = (LinearLayoutCompat) bindings[9];
        NestedScrollView scrollView = (NestedScrollView) bindings[8];
        FrameLayout toolbar = (FrameLayout) bindings[5];
        // Clears the tags mapBindings used to locate these views. setRootTag then tags the root
        // with this binding.
        this.userIdentifier.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.languageItem.setTag(null);
        this.logoutItem.setTag(null);
        this.loadingItem.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags2 with bit 5 alone, so the first
        // executeBindings also applies the fixed icon and color.
        invalidateAll();
    }

    @Override
    public final void setViewModel(ValnetiaMenuViewModel viewModel) {
        // Setting bit 4 (0x10) makes the next executeBindings fetch all four LiveData fields from
        // the new model and move each observer off the old model's LiveData.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags2 |= 0x10L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, so any other pending bits are dropped;
                // bit 5 alone already forces every source to be re-read.
                mDirtyFlags2 = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags2 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 30 is accepted. Any other id returns false, so the caller learns that this
        // binding has no such variable.
        if (30 == variableId) {
            setViewModel((ValnetiaMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // fieldId 0 is BR._all
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case maps a registration slot to its dirty bit: slot 0 (logoutState) to 0x1, slot 1
        // (menuState) to 0x2, slot 2 (stateLiveData) to 0x4 and slot 3 (languageLiveData) to 0x8.
        // Returning true asks the base class to schedule a rebind, and a nonzero fieldId is
        // ignored.
        switch (localFieldId) {
            case 0 : {
                androidx.lifecycle.LiveData viewModelLogoutState = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags2 |= 0x1L;
                            return true;
                    }
                }
                return false;
            }
            case 1 : {
                androidx.lifecycle.LiveData viewModelSelectedStateFlow = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags2 |= 0x2L;
                            return true;
                    }
                }
                return false;
            }
            case 2 : {
                androidx.lifecycle.LiveData viewModelStateLiveData = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags2 |= 0x4L;
                            return true;
                    }
                }
                return false;
            }
            case 3 : {
                androidx.lifecycle.LiveData viewModelLanguageLiveData = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags2 |= 0x8L;
                            return true;
                    }
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        synchronized(this) {
            // The flags are copied and cleared inside the lock. A change that arrives during the
            // pass therefore sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags2 = mDirtyFlags2;
            mDirtyFlags2 = 0;
        }
        ValnetiaMenuViewModel viewModel = mViewModel;
        boolean viewModelStateLiveDataGetValue = false;
        java.lang.String viewModelLanguageLiveDataGetValue = null;
        boolean viewModelLogoutStateGetValue;
        User viewModelSelectedStateFlowGetValue;

        // 0x3f covers all six bits; when none is set, the locals keep their defaults and no view
        // below is touched. Example: if only languageLiveData changed, the flags are 0x8, so only
        // the 0x38 test passes. The language LiveData is re-read and re-registered, and of the
        // view updates only setValueTitle runs.
        if ((dirtyFlags2 & 0x3fL) != 0) {
            if ((dirtyFlags2 & 0x31L) != 0) {
                    androidx.lifecycle.LiveData viewModelLogoutState = null;
                    if (viewModel != null) {
                        viewModelLogoutState = viewModel.logoutState;
                    }
                    updateLiveDataRegistration(0, viewModelLogoutState);
                    // safeUnbox turns a null Boolean into false. The null can come from a missing
                    // model, a missing LiveData or a LiveData with no value set.
                    viewModelLogoutStateGetValue = ViewDataBinding.safeUnbox(
                            viewModelLogoutState != null ? (Boolean) viewModelLogoutState.getValue() : null);
            } else {
                    // Defaults like this one never reach a view. Each view update below tests the
                    // same mask as its source, so a skipped source is never applied.
                    viewModelLogoutStateGetValue = false;
            }
            if ((dirtyFlags2 & 0x32L) != 0) {
                    androidx.lifecycle.LiveData viewModelSelectedStateFlow = null;
                    if (viewModel != null) {
                        viewModelSelectedStateFlow = viewModel.menuState;
                    }
                    // Registering under slot 1 moves the observer to the current menuState, or
                    // drops it when the model is null.
                    updateLiveDataRegistration(1, viewModelSelectedStateFlow);
                    if (viewModelSelectedStateFlow != null) {
                        viewModelSelectedStateFlowGetValue = (User) viewModelSelectedStateFlow.getValue();
                    } else {
                        viewModelSelectedStateFlowGetValue = null;
                    }
            } else {
                    viewModelSelectedStateFlowGetValue = null;
            }
            if ((dirtyFlags2 & 0x34L) != 0) {
                    androidx.lifecycle.LiveData viewModelStateLiveData = null;
                    if (viewModel != null) {
                        viewModelStateLiveData = viewModel.stateLiveData;
                    }
                    updateLiveDataRegistration(2, viewModelStateLiveData);
                    viewModelStateLiveDataGetValue = ViewDataBinding.safeUnbox(
                            viewModelStateLiveData != null ? (Boolean) viewModelStateLiveData.getValue() : null);
            }
            if ((dirtyFlags2 & 0x38L) != 0) {
                    androidx.lifecycle.LiveData viewModelLanguageLiveData = null;
                    if (viewModel != null) {
                        viewModelLanguageLiveData = viewModel.languageLiveData;
                    }
                    updateLiveDataRegistration(3, viewModelLanguageLiveData);
                    if (viewModelLanguageLiveData != null) {
                        viewModelLanguageLiveDataGetValue = (java.lang.String) viewModelLanguageLiveData.getValue();
                    }
            }
        } else {
            viewModelLogoutStateGetValue = false;
            viewModelLanguageLiveDataGetValue = null;
            viewModelSelectedStateFlowGetValue = null;
        }
        if ((dirtyFlags2 & 0x32L) != 0) {
            this.userIdentifier.setUser(viewModelSelectedStateFlowGetValue);
        }
        if ((dirtyFlags2 & 0x34L) != 0) {
            // One flag controls both the user identifier and the logout item, so they show and
            // hide together.
            ViewExtKt.setVisible(this.userIdentifier, viewModelStateLiveDataGetValue);
            ViewExtKt.setVisible(this.logoutItem, viewModelStateLiveDataGetValue);
        }
        // This block tests bit 5 alone. The language icon and the danger title color do not depend
        // on the model, so they are applied after invalidateAll but not on data changes.
        if ((dirtyFlags2 & 0x20L) != 0) {
            this.languageItem.setValueIcon(androidx.core.content.ContextCompat.getDrawable(this.languageItem.getContext(), R.drawable.ic_valnetia_language));
            this.logoutItem.setTitleColor(ViewDataBinding.getColorFromResource(this.logoutItem, R.color.valnetia_danger));
        }
        if ((dirtyFlags2 & 0x38L) != 0) {
            this.languageItem.setValueTitle(viewModelLanguageLiveDataGetValue);
        }
        if ((dirtyFlags2 & 0x31L) != 0) {
            this.loadingItem.setIsLoading(viewModelLogoutStateGetValue);
        }
    }

    // bit 0: logoutState, bit 1: selectedStateFlow, bit 2: stateLiveData, bit 3: languageLiveData,
    // bit 4: viewModel, bit 5: initial bind
    public long mDirtyFlags2 = 0xffffffffffffffffL;
}
