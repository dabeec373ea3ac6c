/*
 * Keeps the manual payment screen in step with a ManualPaymentViewModel. Four LiveData values
 * drive the enabled and loading states of the submit and cancel buttons, and one of them feeds
 * BankDetails to two included bindings. setViewModel, onFieldChange and invalidateAll record
 * changes as bits in dirtyFlags. executeBindings copies and clears those bits under the object
 * lock, then updates only the views whose mask matched. Every included child gets the same
 * invalidation, lifecycle owner and execution pass, in one fixed order.
 */
package com.valnetia.mobilewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.model.response.BankDetails;
import com.valnetia.mobilewidget.ui.core.ValnetiaLoadingButton;
import com.valnetia.mobilewidget.ui.payments.manual.ManualPaymentViewModel;

import xyz.lorvaria.pay.R;

public final class FragmentValnetiaManualPaymentBinding extends ManualPaymentBinding {
    /**
     * Describes the layouts included inside this one; its size of 25 covers binding slots 0 to 24.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    /**
     * Maps view resource ids to slot indexes 19 to 24, the slots after the included layouts.
     */
    public static final SparseIntArray ID_TO_INDEX;
    /**
     * Pending-change bits, read and written only inside synchronized(this) in this class. Bits 0
     * to 17 are set by onFieldChange for the matching localFieldId, bit 18 (0x40000) by
     * setViewModel, and bit 19 (0x80000) by invalidateAll. A new observed field numbered 18 or 19
     * would collide with those two bits.
     */
    public long dirtyFlags;

    @Override
    public final void setViewModel(ManualPaymentViewModel viewModel) {
        // The model is stored before the flag is raised, so the rebind that follows reads the new
        // model.
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 18 is part of every view-model mask in executeBindings, so a new model makes all
            // four LiveData values be re-read and re-registered.
            this.dirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    static {
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(25);
        // The three arrays run in parallel and must have equal length: layout name, the slot it
        // fills, and its layout resource. Here there are twelve tooltip includes at slots 7 to 18.
        String[] includeLayouts1 = new String[]{"view_valnetia_tooltip", "view_valnetia_tooltip", "view_valnetia_tooltip", "view_valnetia_tooltip", "view_valnetia_tooltip", "view_valnetia_tooltip", "view_valnetia_tooltip", "view_valnetia_tooltip", "view_valnetia_tooltip", "view_valnetia_tooltip", "view_valnetia_tooltip", "view_valnetia_tooltip"};
        int[] includeLayouts2 = new int[]{7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18};
        int[] includeLayouts3 = new int[]{
                R.layout.view_valnetia_tooltip, R.layout.view_valnetia_tooltip, R.layout.view_valnetia_tooltip, R.layout.view_valnetia_tooltip,
                R.layout.view_valnetia_tooltip, R.layout.view_valnetia_tooltip, R.layout.view_valnetia_tooltip, R.layout.view_valnetia_tooltip,
                R.layout.view_valnetia_tooltip, R.layout.view_valnetia_tooltip, R.layout.view_valnetia_tooltip, R.layout.view_valnetia_tooltip,
        };
        // Slot 1 is the view that hosts the twelve tooltip includes; slot 2 hosts the two payment
        // detail includes at slots 5 and 6.
        INCLUDED_LAYOUTS.setIncludes(1, includeLayouts1, includeLayouts2, includeLayouts3);
        INCLUDED_LAYOUTS.setIncludes(2, new String[]{"view_valnetia_manual_payment_details", "view_valnetia_manual_payment_swift_details"
        }, new int[]{5, 6}, new int[]{R.layout.view_valnetia_manual_payment_details, R.layout.view_valnetia_manual_payment_swift_details});
        ID_TO_INDEX = new SparseIntArray();
        ID_TO_INDEX.put(R.id.title, 19);
        ID_TO_INDEX.put(R.id.subtitle, 20);
        ID_TO_INDEX.put(R.id.card, 21);
        ID_TO_INDEX.put(R.id.details_title, 22);
        ID_TO_INDEX.put(R.id.warning, 23);
        ID_TO_INDEX.put(R.id.note, 24);
    }

    public FragmentValnetiaManualPaymentBinding(DataBindingComponent _bindingComponent, View _root, ValnetiaLoadingButton submitButton, MaterialTextView amount, FiveSectionBaseBinding bankDetails, TransactionDetailsPairsBinding header, MaterialTextView fee, ValnetiaLoadingButton cancelButton, MaterialTextView status, MaterialTextView statusAdditional, ItemBaseBinding detailsRow1, ItemBaseBinding detailsRow2, ItemBaseBinding detailsRow3, ItemBaseBinding detailsRow4, ItemBaseBinding detailsRow5, ItemBaseBinding detailsRow6, ItemBaseBinding detailsRow7, ItemBaseBinding detailsRow8, ItemBaseBinding detailsRow9, ItemBaseBinding detailsRow10, ItemBaseBinding detailsRow11, ItemBaseBinding detailsRow12, MaterialTextView note) {
        // Only forwards every view and child binding to the superclass. The argument order must
        // match that constructor exactly, since many arguments share a type and a swap would still
        // compile.
        super(_bindingComponent, _root, submitButton, amount, bankDetails, header, fee, cancelButton, status, statusAdditional, detailsRow1, detailsRow2, detailsRow3, detailsRow4, detailsRow5, detailsRow6, detailsRow7, detailsRow8, detailsRow9, detailsRow10, detailsRow11, detailsRow12, note);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        BankDetails bankDetails = null;
        boolean unbox2 = false;
        LiveData liveData2 = null;
        LiveData liveData1 = null;
        LiveData combinedLiveData = null;
        LiveData itemsLiveData = null;
        boolean unbox1 = false;
        boolean unbox3 = false;
        // Copying and zeroing the flags in one locked step means a flag set during this pass is
        // kept for the next pass rather than lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so the whole pass uses one model even if setViewModel runs meanwhile.
        ManualPaymentViewModel viewModel = this.mViewModel;
        // 0xe8042 is the union of the four masks below (0xc0002, 0xc0040, 0xc8000, 0xe0000); when
        // none of their bits is set, no LiveData is touched.
        if ((0xe8042L & dirtyFlags) != 0L) {
            // The mask is bit 1 for liveData2 plus bits 18 and 19. After invalidateAll the flags
            // are 0x80000, and 0x80000 & 0xc0002 is nonzero, so this block runs; a change on field
            // 6 alone gives 0x40 & 0xc0002 = 0, so it skips.
            if ((dirtyFlags & 0xc0002L) != 0L) {

                if (viewModel != null) {
                    liveData2 = viewModel.liveData2;
                } else {
                    liveData2 = null;
                }
                // Registering under localFieldId 1 routes later value changes of liveData2 to case
                // 1 of onFieldChange, which sets bit 1.
                updateLiveDataRegistration(1, liveData2);

                if (liveData2 != null) {
                    bankDetails = (BankDetails) liveData2.getValue();
                }
            }
            if ((dirtyFlags & 0xc0040L) != 0L) {

                if (viewModel != null) {
                    liveData1 = viewModel.liveData;
                } else {
                    liveData1 = null;
                }
                updateLiveDataRegistration(6, liveData1);


                // safeUnbox turns a null Boolean into false, so with no model or no value the
                // submit button is not shown as loading.
                unbox1 = ViewDataBinding.safeUnbox(liveData1 != null ? (Boolean) liveData1.getValue() : null);
            }
            // Bit 15 matches onFieldChange case 15, which sets 0x8000 when itemsLiveData changes;
            // that change updates only the cancel button's loading state.
            if ((dirtyFlags & 0xc8000L) != 0L) {

                if (viewModel != null) {
                    itemsLiveData = viewModel.itemsLiveData;
                } else {
                    itemsLiveData = null;
                }
                updateLiveDataRegistration(15, itemsLiveData);
                unbox2 = ViewDataBinding.safeUnbox(itemsLiveData != null ? (Boolean) itemsLiveData.getValue() : null);
            }
            // This mask holds bit 17 plus bits 18 and 19. It is the only mask that includes bit
            // 17, and the only one that drives both buttons.
            if ((dirtyFlags & 0xe0000L) != 0L) {

                if (viewModel != null) {
                    combinedLiveData = viewModel.combinedLiveData;
                } else {
                    combinedLiveData = null;
                }
                updateLiveDataRegistration(17, combinedLiveData);


                // Negated: a true value disables both buttons, while false or null (which
                // safeUnbox maps to false) enables them.
                unbox3 = !ViewDataBinding.safeUnbox(combinedLiveData != null ? (Boolean) combinedLiveData.getValue() : null);


            }
        }
        // Each apply block tests the same mask as the block that computed its value, so the false
        // defaults of the unbox locals never reach a view when their block was skipped.
        if ((dirtyFlags & 0xe0000L) != 0L) {
            this.submitButton.setEnabled(unbox3);
            this.cancelButton.setEnabled(unbox3);
        }
        if ((dirtyFlags & 0xc0040L) != 0L) {
            this.submitButton.setLoading(unbox1);
        }
        if ((dirtyFlags & 0xc0002L) != 0L) {
            // infoBlock and headerBinding receive the same BankDetails, which is null when there is no
            // view model or no value.
            this.infoBlock.setViewModel(bankDetails);
            this.headerBinding.setResponse(bankDetails);
        }
        if ((dirtyFlags & 0xc8000L) != 0L) {
            // The cancel button's loading state comes from itemsLiveData and its enabled state
            // from combinedLiveData, so a change in one leaves the other untouched.
            this.cancelButton.setLoading(unbox2);
        }
        // Included bindings are asked to execute on every pass, whatever bits were set here.
        ViewDataBinding.executeBindingsOn(this.infoBlock);
        ViewDataBinding.executeBindingsOn(this.headerBinding);
        ViewDataBinding.executeBindingsOn(this.detailRow10);
        ViewDataBinding.executeBindingsOn(this.detailRow3);
        ViewDataBinding.executeBindingsOn(this.detailRow1);
        ViewDataBinding.executeBindingsOn(this.detailRow2);
        ViewDataBinding.executeBindingsOn(this.detailRow11);
        ViewDataBinding.executeBindingsOn(this.detailRow4);
        ViewDataBinding.executeBindingsOn(this.detailRow9);
        ViewDataBinding.executeBindingsOn(this.detailRow5);
        ViewDataBinding.executeBindingsOn(this.detailRow6);
        ViewDataBinding.executeBindingsOn(this.detailRow8);
        ViewDataBinding.executeBindingsOn(this.detailRow7);
        ViewDataBinding.executeBindingsOn(this.detailRow12);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked under the lock. The children are then asked one
            // by one outside it, and the method returns at the first child with pending work.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (infoBlock.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (detailRow10.hasPendingBindings()) {
            return true;
        }
        if (detailRow3.hasPendingBindings()) {
            return true;
        }
        if (detailRow1.hasPendingBindings()) {
            return true;
        }
        if (detailRow2.hasPendingBindings()) {
            return true;
        }
        if (detailRow11.hasPendingBindings()) {
            return true;
        }
        if (detailRow4.hasPendingBindings()) {
            return true;
        }
        if (detailRow9.hasPendingBindings()) {
            return true;
        }
        if (detailRow5.hasPendingBindings()) {
            return true;
        }
        if (detailRow6.hasPendingBindings()) {
            return true;
        }
        if (detailRow8.hasPendingBindings()) {
            return true;
        }
        if (detailRow7.hasPendingBindings()) {
            return true;
        }
        if (detailRow12.hasPendingBindings()) {
            return true;
        }
        // False only when this binding and all fourteen included bindings report no pending work.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are replaced by bit 19. Bit 19 is in
            // every mask of executeBindings, so the next pass recomputes all four values anyway.
            this.dirtyFlags = 0x80000L;
        }
        // Each child is invalidated before the single requestRebind, so one scheduled pass covers
        // this binding and all its children.
        this.infoBlock.invalidateAll();
        this.headerBinding.invalidateAll();
        this.detailRow10.invalidateAll();
        this.detailRow3.invalidateAll();
        this.detailRow1.invalidateAll();
        this.detailRow2.invalidateAll();
        this.detailRow11.invalidateAll();
        this.detailRow4.invalidateAll();
        this.detailRow9.invalidateAll();
        this.detailRow5.invalidateAll();
        this.detailRow6.invalidateAll();
        this.detailRow8.invalidateAll();
        this.detailRow7.invalidateAll();
        this.detailRow12.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case n sets bit 1L << n, for n from 0 to 17. For example, liveData registered under
        // id 6 sets 0x40, which matches only the 0xc0040 mask and so updates just the submit
        // button's loading state.
        switch (localFieldId) {
            case 0:
                // Only fieldId 0 counts as a change; any other id returns false and leaves the
                // flags untouched.
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x0000001L;
                }
                return true;
            case 1:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x0000002L;
                }
                return true;
            case 2:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x0000004L;
                }
                return true;
            case 3:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x0000008L;
                }
                return true;
            case 4:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x0000010L;
                }
                return true;
            case 5:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x0000020L;
                }
                return true;
            case 6:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x0000040L;
                }
                return true;
            case 7:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x0000080L;
                }
                return true;
            case 8:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x0000100L;
                }
                return true;
            case 9:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x0000200L;
                }
                return true;
            case 10:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x0000400L;
                }
                return true;
            case 11:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x0000800L;
                }
                return true;
            case 12:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x0001000L;
                }
                return true;
            case 13:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x0002000L;
                }
                return true;
            case 14:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x0004000L;
                }
                return true;
            case 15:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x0008000L;
                }
                return true;
            case 16:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x0010000L;
                }
                return true;
            case 17:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x0020000L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The superclass gets the owner first, then every included binding in the same order used
        // elsewhere, so their LiveData observations share this owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.infoBlock.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
        this.detailRow10.setLifecycleOwner(lifecycleOwner);
        this.detailRow3.setLifecycleOwner(lifecycleOwner);
        this.detailRow1.setLifecycleOwner(lifecycleOwner);
        this.detailRow2.setLifecycleOwner(lifecycleOwner);
        this.detailRow11.setLifecycleOwner(lifecycleOwner);
        this.detailRow4.setLifecycleOwner(lifecycleOwner);
        this.detailRow9.setLifecycleOwner(lifecycleOwner);
        this.detailRow5.setLifecycleOwner(lifecycleOwner);
        this.detailRow6.setLifecycleOwner(lifecycleOwner);
        this.detailRow8.setLifecycleOwner(lifecycleOwner);
        this.detailRow7.setLifecycleOwner(lifecycleOwner);
        this.detailRow12.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable id 3 is the view model, the same id setViewModel notifies; any other id returns
        // false, telling the caller this layout has no such variable.
        if (3 == variableId) {
            setViewModel((ManualPaymentViewModel) variable);
            return true;
        }
        return false;
    }
}
