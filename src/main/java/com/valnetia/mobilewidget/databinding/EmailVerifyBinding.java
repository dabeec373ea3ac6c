/*
 * Binds an email-code screen's view model to its views: the view model's combined, code, uiState
 * and sessionState LiveData drive the progress bar's visibility, whether the resend text is
 * enabled, and the switch between resend text and timer text. Setting the view model or a LiveData
 * change sets bits in mDirtyFlags under the binding's lock and requests a rebind. executeBindings
 * then takes and clears those bits and updates only the views whose inputs changed. The
 * onFieldChange slots 0 to 3 must match the updateLiveDataRegistration slots used in
 * executeBindings.
 */
package com.valnetia.mobilewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.core.ui.ViewExtKt;
import com.valnetia.mobilewidget.ui.core.ValnetiaPinView;
import com.valnetia.mobilewidget.ui.emailcode.EmailCodeViewModel;

import xyz.lorvaria.pay.R;

public final class EmailVerifyBinding extends FragmentEmailCodeBinding {
    /**
     * Maps five view ids to the indexes 4 to 8; it is static and is filled once, when the class
     * loads.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        final SparseIntArray sViewsWithIds2 = new SparseIntArray();
        (sViewsWithIds = sViewsWithIds2).put(R.id.email_verify_title, 4);
        sViewsWithIds2.put(R.id.email_verify_description, 5);
        sViewsWithIds2.put(R.id.pin_view, 6);
        sViewsWithIds2.put(R.id.error_message, 7);
        sViewsWithIds2.put(R.id.terms_and_privacy, 8);
    }
    // Bits 0x1-0x8: observed live data, 0x10: view model, 0x20: full rebind, 0x40/0x80: code branches
    public long mDirtyFlags;
    
    /**
     * Passes the views to the parent, which keeps them as fields; no flag is set here, so nothing
     * binds until setViewModel or invalidateAll marks the binding dirty.
     */
    public EmailVerifyBinding(final DataBindingComponent bindingComponent, final View root, final ProgressBar progressBar, final MaterialTextView emailVerifyTitle, final MaterialTextView emailVerifyDescription, final MaterialTextView errorMessage, final ValnetiaPinView pinView, final MaterialTextView resendText, final MaterialTextView timerText, final MaterialTextView termsAndPrivacy) {
        super(bindingComponent, root, progressBar, emailVerifyTitle, emailVerifyDescription, errorMessage, pinView, resendText, timerText, termsAndPrivacy);
    }
    
    /**
     * n is the registration slot of the LiveData that changed; slots 0 to 3 each set the matching
     * bit 0x1 to 0x8 and return true so a rebind follows. A nonzero field id n2 or any other slot
     * returns false. For example, a change in code, which is registered at slot 2, sets 0x4.
     */
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 3: {
                final androidx.lifecycle.LiveData x = (androidx.lifecycle.LiveData)o;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                    return true;
                }
            }
            case 2: {
                final androidx.lifecycle.LiveData x2 = (androidx.lifecycle.LiveData)o;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                    return true;
                }
            }
            case 1: {
                final androidx.lifecycle.LiveData x3 = (androidx.lifecycle.LiveData)o;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                    return true;
                }
            }
            case 0: {
                final androidx.lifecycle.LiveData x4 = (androidx.lifecycle.LiveData)o;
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
    
    /**
     * Only variable id 30 is taken and routed to setViewModel; the cast throws if the object is
     * not an EmailCodeViewModel. Any other id returns false, which tells the caller that the
     * variable was not handled.
     */
    @Override
    public final boolean setVariable(final int n, final Object o) {
        if (30 == n) {
            this.setViewModel((EmailCodeViewModel)o);
            return true;
        }
        return false;
    }
    
    /**
     * Bit 0x10 is part of every group mask in executeBindings, so a new model makes the next pass
     * re-read and re-register all four LiveData. notifyPropertyChanged(30) uses the same id that
     * setVariable accepts.
     */
    @Override
    public final void setViewModel(final EmailCodeViewModel mViewModel) {
        super.mViewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(30);
        this.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        // The flags are copied and cleared in one locked step, so a change that arrives during the
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final EmailCodeViewModel mViewModel = super.mViewModel;
        boolean resendEnabled = false;
        boolean combinedValue;
        boolean codeMissing;
        boolean uiStateValue;
        // 0x3F covers the four LiveData bits, the view model bit and the full-rebind bit; when
        // none of them is set, all three values fall back to false.
        if ((mDirtyFlags & 0x3FL) != 0x0L) {
            // 0x31 is combined (0x1), view model (0x10) and full rebind (0x20). For example, when
            // only uiState changed (0x8), 0x8 & 0x31 is 0, so combined is neither re-read nor
            // re-registered.
            if ((mDirtyFlags & 0x31L) != 0x0L) {
                androidx.lifecycle.LiveData datumCombined;
                if (mViewModel != null) {
                    datumCombined = mViewModel.combined;
                }
                else {
                    datumCombined = null;
                }
                // Slot 0 ties this LiveData to case 0 of onFieldChange; passing null when there is
                // no model removes whatever was registered in that slot.
                this.updateLiveDataRegistration(0, datumCombined);
                // safeUnbox turns a null value (no model, or a LiveData with no value yet) into
                // false.
                combinedValue = ViewDataBinding.safeUnbox(datumCombined != null ? (Boolean) datumCombined.getValue() : null);
            }
            else {
                combinedValue = false;
            }
            // 0x36 is sessionState (0x2), code (0x4), view model and full rebind; sessionState is
            // included because the resend state below also depends on it.
            final long codeFlags = mDirtyFlags & 0x36L;
            if (codeFlags != 0x0L) {
                androidx.lifecycle.LiveData datumCode;
                if (mViewModel != null) {
                    datumCode = mViewModel.code;
                }
                else {
                    datumCode = null;
                }
                this.updateLiveDataRegistration(2, datumCode);
                final boolean codeValue = ViewDataBinding.safeUnbox(datumCode != null ? (Boolean) datumCode.getValue() : null);
                // The code value chooses a branch bit in the local copy of the flags: 0x80 when
                // code is false, 0x40 otherwise. Only the 0x80 branch reads sessionState below.
                codeMissing = !codeValue;
                if (codeFlags != 0x0L) {
                    if (!codeValue) {
                        mDirtyFlags |= 0x80L;
                    }
                    else {
                        mDirtyFlags |= 0x40L;
                    }
                }
            }
            else {
                codeMissing = false;
            }
            // 0x38 is uiState (0x8), view model and full rebind.
            if ((mDirtyFlags & 0x38L) != 0x0L) {
                androidx.lifecycle.LiveData datumUiState;
                if (mViewModel != null) {
                    datumUiState = mViewModel.uiState;
                }
                else {
                    datumUiState = null;
                }
                this.updateLiveDataRegistration(3, datumUiState);
                uiStateValue = ViewDataBinding.safeUnbox(datumUiState != null ? (Boolean) datumUiState.getValue() : null);
            }
            else {
                uiStateValue = false;
            }
        }
        else {
            uiStateValue = false;
            codeMissing = false;
            combinedValue = false;
        }
        boolean sessionValue;
        // sessionState is read and registered in slot 1 only when code was false in this pass;
        // otherwise its registration is left as it was and sessionValue stays false.
        if ((mDirtyFlags & 0x80L) != 0x0L) {
            androidx.lifecycle.LiveData datumSessionState;
            if (mViewModel != null) {
                datumSessionState = mViewModel.sessionState;
            }
            else {
                datumSessionState = null;
            }
            this.updateLiveDataRegistration(1, datumSessionState);
            sessionValue = ViewDataBinding.safeUnbox(datumSessionState != null ? (Boolean) datumSessionState.getValue() : null);
        }
        else {
            sessionValue = false;
        }
        // Uses the same 0x36 mask as codeFlags. For example, code false and sessionState true give
        // resendEnabled true, while code true leaves it false whatever the session value is.
        final long dirtyCode = mDirtyFlags & 0x36L;
        // Resend is only enabled while no code is present and the session state allows it
        if (dirtyCode != 0x0L && codeMissing) {
            resendEnabled = sessionValue;
        }
        if ((mDirtyFlags & 0x31L) != 0x0L) {
            // The progress bar is updated only when combined, the model or a full rebind is dirty.
            ViewExtKt.setVisible(super.progressBar, combinedValue);
        }
        if (dirtyCode != 0x0L) {
            super.resendText.setEnabled(resendEnabled);
        }
        // Both helpers receive the same uiState value, so the resend text and the timer text are
        // always switched together.
        if ((mDirtyFlags & 0x38L) != 0x0L) {
            ViewExtKt.setVisible(super.resendText, uiStateValue);
            ViewExtKt.setInvisible(super.timerText, uiStateValue);
        }
    }
    
    /**
     * Returns true from the first change or invalidateAll until executeBindings clears the bits.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    /**
     * Setting exactly 0x20 replaces any pending bits; because 0x20 is in every mask, the next pass
     * refreshes every bound view.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }
}
