/*
 * Binds a BankDetails object to six included rows, all built from item_make_payment_details: BIC,
 * account number, bank address, bank name, beneficiary name and comment. setViewModel marks bit
 * 0x40 and requests a rebind, and executeBindings reads the six strings and gives each row a
 * visibility flag and its text. Each row's own bindings then run straight away. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also pass through to all six row bindings, so the rows
 * behave as parts of this binding.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.valnetia.mobilewidget.model.response.BankDetails;

public final class MakePaymentDetailsBinding extends TransactionDetailsPairsBinding {
    /**
     * Sized for seven views: index 0, which holds the includes, and the six rows at indexes 1 to
     * 6.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        MakePaymentDetailsBinding.sIncludes.setIncludes(0, new String[] { "item_make_payment_details", "item_make_payment_details", "item_make_payment_details", "item_make_payment_details", "item_make_payment_details", "item_make_payment_details" }, new int[] { 1, 2, 3, 4, 5, 6 }, new int[] { xyz.lorvaria.pay.R.layout.item_make_payment_details, xyz.lorvaria.pay.R.layout.item_make_payment_details, xyz.lorvaria.pay.R.layout.item_make_payment_details, xyz.lorvaria.pay.R.layout.item_make_payment_details, xyz.lorvaria.pay.R.layout.item_make_payment_details, xyz.lorvaria.pay.R.layout.item_make_payment_details });
    }
    /**
     * onFieldChange sets bits 0x1 to 0x20 for slots 0 to 5, setViewModel sets 0x40 and
     * invalidateAll sets 0x80.
     */
    public long mDirtyFlags;
    
    public MakePaymentDetailsBinding(final DataBindingComponent bindingComponent, final View root, final TitleProgressBaseBinding firstRow, final TitleProgressBaseBinding secondRow, final TitleProgressBaseBinding thirdRow, final TitleProgressBaseBinding fourthRow, final TitleProgressBaseBinding fifthRow, final TitleProgressBaseBinding sixthRow) {
        super(bindingComponent, root, firstRow, secondRow, thirdRow, fourthRow, fifthRow, sixthRow);
    }
    
    /**
     * notifyPropertyChanged(2) uses the same id that setVariable accepts.
     */
    @Override
    public final void setViewModel(final BankDetails mViewModel) {
        super.mViewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change made during the pass is kept for
            // the next one.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final BankDetails mViewModel = super.mViewModel;
        // 0xC0 is the view model bit or the full-rebind bit; when only bits 0x1 to 0x20 are set,
        // the details are not re-read.
        final long n = mDirtyFlags & 0xC0L;
        String beneficiaryBankName = null;
        String comment = null;
        String beneficiaryBankBic = null;
        String beneficiaryBankAddress = null;
        String beneficiaryAccountNumber = null;
        String beneficiaryName = null;
        boolean bankNameMissing = false;
        boolean commentMissing = false;
        boolean bankBicMissing = false;
        boolean bankAddressMissing = false;
        boolean accountNumberMissing = false;
        boolean nameMissing = false;
        if (n != 0L) {
            // With a null model, all six strings stay null and every missing flag becomes true.
            if (mViewModel != null) {
                beneficiaryBankName = mViewModel.getBeneficiaryBankName();
                comment = mViewModel.getComment();
                beneficiaryBankBic = mViewModel.getBeneficiaryBankBic();
                beneficiaryBankAddress = mViewModel.getBeneficiaryBankAddress();
                beneficiaryAccountNumber = mViewModel.getBeneficiaryAccountNumber();
                beneficiaryName = mViewModel.getBeneficiaryName();
            }
            // Each flag is true only when its string is null, and it is passed to that row's
            // setVisible unchanged.
            bankNameMissing = (beneficiaryBankName == null);
            commentMissing = (comment == null);
            bankBicMissing = (beneficiaryBankBic == null);
            bankAddressMissing = (beneficiaryBankAddress == null);
            accountNumberMissing = (beneficiaryAccountNumber == null);
            nameMissing = (beneficiaryName == null);
        }
        if (n != 0L) {
            // The row order is BIC, account number, bank address, bank name, beneficiary name,
            // then comment.
            super.firstRow.setVisible(bankBicMissing);
            super.firstRow.setText(beneficiaryBankBic);
            super.secondRow.setVisible(accountNumberMissing);
            super.secondRow.setText(beneficiaryAccountNumber);
            super.thirdRow.setVisible(bankAddressMissing);
            super.thirdRow.setText(beneficiaryBankAddress);
            super.fourthRow.setVisible(bankNameMissing);
            super.fourthRow.setText(beneficiaryBankName);
            super.fifthRow.setVisible(nameMissing);
            super.fifthRow.setText(beneficiaryName);
            super.sixthRow.setVisible(commentMissing);
            super.sixthRow.setText(comment);
        }
        // Only a full rebind (0x80) sets the text resource on every row; setting a new model does
        // not.
        if ((mDirtyFlags & 0x80L) != 0x0L) {
            super.firstRow.setTextRes(10);
            super.secondRow.setTextRes(10);
            super.thirdRow.setTextRes(10);
            super.fourthRow.setTextRes(10);
            super.fifthRow.setTextRes(10);
            super.sixthRow.setTextRes(10);
        }
        // Running each row's pending bindings here pushes the values just set into the row views
        // in the same pass.
        ViewDataBinding.executeBindingsOn(super.secondRow);
        ViewDataBinding.executeBindingsOn(super.fifthRow);
        ViewDataBinding.executeBindingsOn(super.thirdRow);
        ViewDataBinding.executeBindingsOn(super.fourthRow);
        ViewDataBinding.executeBindingsOn(super.firstRow);
        ViewDataBinding.executeBindingsOn(super.sixthRow);
    }
    
    @Override
    public final boolean hasPendingBindings() {
        // Only this binding's own flags are read under its lock; each row is asked separately
        // afterwards.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // The checks stop at the first row that reports pending work.
        if (super.secondRow.hasPendingBindings()) {
            return true;
        }
        if (super.fifthRow.hasPendingBindings()) {
            return true;
        }
        if (super.thirdRow.hasPendingBindings()) {
            return true;
        }
        if (super.fourthRow.hasPendingBindings()) {
            return true;
        }
        if (super.firstRow.hasPendingBindings()) {
            return true;
        }
        if (super.sixthRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 0x80 alone; the rows are then invalidated, and a
            // single rebind request covers this binding and them.
            this.mDirtyFlags = 128L;
        }
        super.secondRow.invalidateAll();
        super.fifthRow.invalidateAll();
        super.thirdRow.invalidateAll();
        super.fourthRow.invalidateAll();
        super.firstRow.invalidateAll();
        super.sixthRow.invalidateAll();
        this.requestRebind();
    }
    
    /**
     * Slots 0 to 5 map to bits 0x1 to 0x20 and return true only when the field id n2 is 0. No mask
     * in executeBindings tests these bits, so they mark the binding as pending without changing
     * what it writes.
     */
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 5: {
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
                    return true;
                }
            }
            case 4: {
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                    return true;
                }
            }
            case 3: {
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                    return true;
                }
            }
            case 2: {
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                    return true;
                }
            }
            case 1: {
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                    return true;
                }
            }
            case 0: {
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
    }
    
    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed to each row, so LiveData observed inside the rows follows
        // the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        super.secondRow.setLifecycleOwner(lifecycleOwner);
        super.fifthRow.setLifecycleOwner(lifecycleOwner);
        super.thirdRow.setLifecycleOwner(lifecycleOwner);
        super.fourthRow.setLifecycleOwner(lifecycleOwner);
        super.firstRow.setLifecycleOwner(lifecycleOwner);
        super.sixthRow.setLifecycleOwner(lifecycleOwner);
    }
    
    /**
     * Only variable id 2 is accepted, and it is cast to BankDetails; any other id returns false.
     */
    @Override
    public final boolean setVariable(final int n, final Object o) {
        if (2 == n) {
            this.setViewModel((BankDetails)o);
            return true;
        }
        return false;
    }
}
