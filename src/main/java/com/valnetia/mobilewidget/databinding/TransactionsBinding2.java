/*
 * Binds a transaction history screen to a TransactionHistoryViewModel, observing its isEmpty and
 * isLoadingState LiveData to show a progress bar, dim the transaction list while loading and
 * toggle rootLayout's visibility. Dirty bits 1 and 4 track those two sources, 2 the included
 * header binding, 8 a new view model and 16 invalidateAll. Setters and onFieldChange set bits and
 * request a rebind, and executeBindings consumes the mask. During a pass, bits 0x20 to 0x100 are
 * set locally to record which branch the empty and loading values took.
 */
package com.valnetia.mobilewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.core.ui.ViewExtKt;
import com.valnetia.mobilewidget.ui.menu.transactions.TransactionHistoryViewModel;

import xyz.lorvaria.pay.R;

public final class TransactionsBinding2 extends TransactionsBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at zero, so nothing is bound until invalidateAll, setViewModel or an observed change
     * sets a bit.
     */
    public long mDirtyFlags;

    static {
        // Eleven binding slots: slot 0 includes the warning layout at slot 4, and ids without
        // bindings map to slots 5 to 10.
        IncludedLayouts includedLayouts = new IncludedLayouts(11);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"view_valnetia_warning_uk"}, new int[]{4}, new int[]{R.layout.view_valnetia_warning_uk});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 5);
        sparseIntArray.put(R.id.toolbar_back, 6);
        sparseIntArray.put(R.id.toolbar_title, 7);
        sparseIntArray.put(R.id.empty_icon, 8);
        sparseIntArray.put(R.id.empty_title, 9);
        sparseIntArray.put(R.id.empty_description, 10);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TransactionHistoryViewModel viewModel = this.mViewModel;
        // 0x1d covers isEmpty, isLoadingState, a new view model and invalidateAll; the header bit
        // 2 is left out.
        long emptyDirty = dirtyFlags & 0x1dL;
        Boolean loadingValue = null;
        LiveData loadingData = null;
        boolean empty;
        float listAlpha;
        boolean loading;
        if (emptyDirty != 0L) {
            LiveData emptyData;
            if (viewModel != null) {
                emptyData = viewModel.isEmpty;
            } else {
                emptyData = null;
            }
            // Local id 0 matches the isEmpty case in onFieldChange; a null source drops the old
            // observer.
            updateLiveDataRegistration(0, emptyData);
            empty = ViewDataBinding.safeUnbox(emptyData != null ? (Boolean) emptyData.getValue() : null);
            if (emptyDirty != 0L) {
                // Bit 0x40 records that the list is empty and later gates the empty-state loading
                // check; 0x20 records that it is not.
                if (empty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // 0x1c is the same mask without isEmpty, so a change to isEmpty alone skips this read
            // and leaves loading false here.
            long loadingDirty = dirtyFlags & 0x1cL;
            if (loadingDirty != 0L) {
                if (viewModel != null) {
                    loadingData = viewModel.isLoadingState;
                } else {
                    loadingData = null;
                }
                updateLiveDataRegistration(2, loadingData);
                if (loadingData != null) {
                    loadingValue = (Boolean) loadingData.getValue();
                }
                loading = ViewDataBinding.safeUnbox(loadingValue);
                if (loadingDirty != 0L) {
                    if (loading) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // The list is dimmed while loading
                listAlpha = loading ? 0.4F : 1.0F;
            } else {
                loadingValue = null;
                // This zero alpha is never applied: the list update below is gated by 0x1c, the
                // same mask that computes the real value of 0.4 or 1.0.
                listAlpha = 0.0F;
                loading = false;
            }
        } else {
            loadingValue = null;
            empty = false;
            listAlpha = 0.0F;
            loading = false;
        }
        boolean showEmptyState;
        // Loading is read again only when the list is empty, so even an isEmpty-only change knows
        // whether a load is running; the empty state shows only when it is not.
        if ((0x40L & dirtyFlags) != 0L) {
            LiveData loadingLiveData;
            if (viewModel != null) {
                loadingLiveData = viewModel.isLoadingState;
            } else {
                loadingLiveData = loadingData;
            }
            updateLiveDataRegistration(2, loadingLiveData);
            loading = ViewDataBinding.safeUnbox(loadingLiveData != null ? (Boolean) loadingLiveData.getValue() : loadingValue);
            if ((dirtyFlags & 0x1cL) != 0L) {
                if (loading) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            showEmptyState = !loading;
        } else {
            showEmptyState = false;
        }
        long emptyStateDirty = 0x1dL & dirtyFlags;
        // Example: isEmpty true with loading false shows rootLayout; isEmpty true with loading
        // true, or isEmpty false, hides it.
        if (emptyStateDirty == 0L || !empty) {
            showEmptyState = false;
        }
        if (emptyStateDirty != 0L) {
            ViewExtKt.setVisible(this.rootLayout, showEmptyState);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            ViewExtKt.setVisible(this.progressBar, loading);
            // View.setAlpha exists only from API 11, hence the SDK check.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.transactionsList.setAlpha(listAlpha);
            }
        }
        // The header binding is executed on every pass, whatever the mask holds.
        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if any bit is set here or the header binding has work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns bit 16 and drops all other bits; 16 lies in both 0x1d and 0x1c, so the next
            // pass recomputes every value.
            this.mDirtyFlags = 16;
        }
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local ids: 0 is isEmpty (bit 1), 1 the header warning binding (bit 2) and 2
        // isLoadingState (bit 4); only fieldId 0, a whole-object change, dirties anything, and
        // every other case returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                LiveData liveData = (LiveData) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                    return true;
                }
            } else {
                LinearContainerBinding warningBinding = (LinearContainerBinding) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        // Bit 2 lies outside every mask executeBindings tests; it only keeps
                        // hasPendingBindings true until the next pass.
                        this.mDirtyFlags |= 2;
                    }
                    return true;
                }
            }
        } else {
            LiveData liveData = (LiveData) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The header binding shares the lifecycle owner, so its observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Only variable id 30 is accepted, cast to TransactionHistoryViewModel.
        if (30 != variableId) {
            return false;
        }
        setViewModel((TransactionHistoryViewModel) obj);
        return true;
    }

    @Override
    public final void setViewModel(TransactionHistoryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 8 lies in both 0x1d and 0x1c, so both LiveData sources are re-read and
            // re-registered from the new model.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    public TransactionsBinding2(DataBindingComponent dataBindingComponent, View view, MaterialTextView materialTextView, ConstraintLayout constraintLayout, MaterialTextView materialTextView2, LinearContainerBinding warningBinding, ProgressBar progressBar, AppCompatImageButton appCompatImageButton, MaterialTextView materialTextView3, RecyclerView recyclerView) {
        // The views arrive already resolved and are passed straight to the superclass.
        super(dataBindingComponent, view, materialTextView, constraintLayout, materialTextView2, warningBinding, progressBar, appCompatImageButton, materialTextView3, recyclerView);
    }
}
