/*
 * Binds a main view model and a loading flag to a quote screen made of several included layouts
 * and frames. The public constructor walks the inflated tree with mapBindings into a 17-slot array
 * and passes the typed slots to the parent. It then links the child bindings, tags the root and
 * calls invalidateAll so the first pass binds everything. Setters and live data changes set dirty
 * bits, which executeBindings snapshots. That pass reads two boolean live data values, redeem and
 * refresh, to set the progress-frame and content-frame visibility and the sheet delegate, then
 * runs every child. Pending checks, invalidation and lifecycle ownership are all passed on to the
 * six child bindings.
 */
package com.valnetia.mobilewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.valnetia.mobilewidget.core.ui.ViewExtKt;
import com.valnetia.mobilewidget.ui.MainViewModel;

import xyz.lorvaria.pay.R;

public final class QuoteScreenBindingImpl extends ScreenBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits: 1 through 128 stand for local fields 0 through 7, 256 for the view model, 512
     * for loading, and 1024 for a full refresh. 2048 and 4096 appear only in the local copy inside
     * executeBindings. The initial -1 marks everything dirty, but invalidateAll in the constructor
     * replaces it with 1024.
     */
    public long mDirtyFlags = -1L;

    static {
        // 17 slots in all. The root at slot 0 hosts the toolbar, warning and tooltip includes in
        // slots 5, 6 and 10, and the frames at slots 1, 2 and 3 each host one include, in slots 7,
        // 8 and 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"view_valnetia_toolbar", "view_valnetia_warning_uk", "view_valnetia_tooltip"}, new int[]{5, 6, 10}, new int[]{R.layout.view_valnetia_toolbar, R.layout.view_valnetia_warning_uk, R.layout.view_valnetia_tooltip});
        sIncludes.setIncludes(1, new String[]{"view_valnetia_quote_timer"}, new int[]{7}, new int[]{R.layout.view_valnetia_quote_timer});
        sIncludes.setIncludes(2, new String[]{"view_valnetia_quote_details"}, new int[]{8}, new int[]{R.layout.view_valnetia_quote_details});
        sIncludes.setIncludes(3, new String[]{"view_valnetia_footer"}, new int[]{9}, new int[]{R.layout.view_valnetia_footer});
        // Named views take the remaining slots, 11 through 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_wave_uk, 11);
        sViewsWithIds.put(R.id.scrollable_content, 12);
        sViewsWithIds.put(R.id.scrollable_root, 13);
        sViewsWithIds.put(R.id.fragment_container, 14);
        sViewsWithIds.put(R.id.toolbar_wave, 15);
        sViewsWithIds.put(R.id.quote_data_wave, 16);
    }

    @Override
    public final void setViewModel(@Nullable final MainViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 256 lies in masks 1800, 1312 and 1280, so a new model re-reads both live data
            // values and resets the sheet delegate.
            mDirtyFlags |= 256L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public final void setIsLoading(boolean loading) {
        this.mIsLoading = loading;
        synchronized(this) {
            // Bit 512 lies only in mask 1800, so a loading change recomputes the progress frame
            // but leaves the content frame and the delegate alone.
            mDirtyFlags |= 512L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public QuoteScreenBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills the 17 slots from sIncludes and sViewsWithIds, and the private
        // constructor casts each slot by index. Any index change in either table must therefore be
        // mirrored in those casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private QuoteScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (LinearContainerBinding) bindings[6]
                , (FrameLayout) bindings[3]
                , (TitledLinearBinding) bindings[7]
                , (FrameLayout) bindings[4]
                , (ActionSheetBinding) bindings[8]
                , (FrameLayout) bindings[2]
                , (View) bindings[16]
                , (ExpandableItemBaseBinding) bindings[9]
                , (FrameLayout) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (NestedScrollView) bindings[12]
                , (QuoteTimerBinding) bindings[5]
                , (View) bindings[15]
                , (View) bindings[11]
                , (ItemBaseBinding) bindings[10]
        );
        // setContainedBinding links each included binding to this one, so it takes part in this
        // binding's rebind cycle.
        setContainedBinding(this.header);
        // Each bound frame's layout tag is cleared, and setRootTag then ties the root view to this
        // binding.
        this.overlayFrame.setTag(null);
        setContainedBinding(this.toolbar);
        this.contentFrame.setTag(null);
        setContainedBinding(this.sheet);
        this.footerFrame.setTag(null);
        setContainedBinding(this.banner);
        this.progressFrame.setTag(null);
        this.rootLayout.setTag(null);
        setContainedBinding(this.summary);
        setContainedBinding(this.footer);
        setRootTag(root);
        // This must run after every field is assigned: it sets bit 1024 and requests the first
        // full bind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final MainViewModel viewModel = this.mViewModel;
        final boolean loading = this.mIsLoading;
        int progressVisibility = View.VISIBLE;
        boolean viewModelRedeemLiveDataValue = false;
        boolean viewModelRefreshLiveDataValue = false;

        // 1832 is the union of the two read masks: 1800 (1024 + 512 + 256 + 8) for the redeem
        // value and 1312 (1024 + 256 + 32) for the refresh value.
        if ((dirtyFlags & 1832) != 0) {
            if ((dirtyFlags & 1800) != 0) {
                LiveData<Boolean> viewModelRedeemLiveData = null;
                if (viewModel != null) {
                    viewModelRedeemLiveData = viewModel.getQuoteData().getRedeemLiveData();
                }
                // Local field 3 maps to bit 8, which is only in mask 1800, so a redeem change
                // recomputes just the progress frame. Passing null drops the previous model's
                // observer.
                updateLiveDataRegistration(3, viewModelRedeemLiveData);

                if (viewModelRedeemLiveData != null) {
                    // safeUnbox turns a null value into false, so unset live data hides the
                    // progress frame.
                    viewModelRedeemLiveDataValue = ViewDataBinding.safeUnbox(viewModelRedeemLiveData.getValue());
                }
            }
            if ((dirtyFlags & 1312) != 0) {
                LiveData<Boolean> viewModelRefreshLiveData = null;
                if (viewModel != null) {
                    viewModelRefreshLiveData = viewModel.getRefreshLiveData();
                }
                // Local field 5 maps to bit 32, which is only in mask 1312, so a refresh change
                // updates just the content frame.
                updateLiveDataRegistration(5, viewModelRefreshLiveData);

                if (viewModelRefreshLiveData != null) {
                    viewModelRefreshLiveDataValue = ViewDataBinding.safeUnbox(viewModelRefreshLiveData.getValue());
                }
            }
        }

        // The progress container is shown only while not loading and the redeem flag is set
        if ((dirtyFlags & 1800) != 0) {
            // Worked case: loading false and redeem true give VISIBLE, while loading true or
            // redeem false give GONE. Redeem is read under the same mask, so this always uses a
            // freshly read value.
            boolean progressVisible = !loading & viewModelRedeemLiveDataValue;
            if ((dirtyFlags & 1800) != 0) {
                if (progressVisible) {
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
            }
            if (!progressVisible) {
                progressVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 1312) != 0) {
            ViewExtKt.setVisible(this.contentFrame, viewModelRefreshLiveDataValue);
        }

        // The delegate depends only on the model, so it is reset only for a new model or a full
        // refresh; a null model passes null.
        if ((dirtyFlags & 1280) != 0) {
            this.sheet.setDelegate(viewModel);
        }

        if ((dirtyFlags & 1800) != 0) {
            this.progressFrame.setVisibility(progressVisibility);
        }

        // Children run after this binding's own updates, and each applies only its own pending
        // changes.
        ViewDataBinding.executeBindingsOn(this.summary);
        ViewDataBinding.executeBindingsOn(this.toolbar);
        ViewDataBinding.executeBindingsOn(this.banner);
        ViewDataBinding.executeBindingsOn(this.sheet);
        ViewDataBinding.executeBindingsOn(this.header);
        ViewDataBinding.executeBindingsOn(this.footer);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Stops at the first child that has pending work.
        return this.summary.hasPendingBindings()
                || this.toolbar.hasPendingBindings()
                || this.banner.hasPendingBindings()
                || this.sheet.hasPendingBindings()
                || this.header.hasPendingBindings()
                || this.footer.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed: bit 1024 is in every mask used by executeBindings, so
            // earlier bits are already covered.
            mDirtyFlags = 1024;
        }

        this.summary.invalidateAll();
        this.toolbar.invalidateAll();
        this.banner.invalidateAll();
        this.sheet.invalidateAll();
        this.header.invalidateAll();
        this.footer.invalidateAll();
        this.requestRebind();
    }

    // Each observed binding or live data marks its own dirty bit when it reports a full change (field id 0)
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local fields 3 and 5 are registered in this class. Bits for the other ids fall
        // outside every mask here, so they change none of this binding's own views.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 16L;
                    }
                    return true;
                }
                return false;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 32L;
                    }
                    return true;
                }
                return false;
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 64L;
                    }
                    return true;
                }
                return false;
            case 7:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 128L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each of the six children gets the same owner, so all of their live data observations
        // follow this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.summary.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.banner.setLifecycleOwner(lifecycleOwner);
        this.sheet.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
        this.footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean result = true;
        // Id 30 is the view model and id 9 the loading flag. A null loading value throws
        // NullPointerException when unboxed for setIsLoading, and unknown ids return false.
        if (30 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else if (9 == variableId) {
            setIsLoading((Boolean) variable);
        }
        else {
            result = false;
        }
        return result;
    }
}
