/*
 * Binds a Trustly web screen to one boolean, TrustlyBanksViewModel.uiState. The value goes to
 * ViewExtKt.setVisible for the message text and to setInvisible for the web view. setTrustlyData
 * and invalidateAll mark the binding dirty, and the uiState LiveData reports its changes through
 * onFieldChange. Each executeBindings re-registers that LiveData and applies its value to both
 * views.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.core.ui.ViewExtKt;
import com.valnetia.mobilewidget.ui.trustly.TrustlyBanksViewModel;
import com.telefonica.nestedscrollwebview.NestedScrollWebView;

import xyz.lorvaria.pay.R;

public final class WebViewBinding2 extends com.valnetia.mobilewidget.databinding.TrustlyWebBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps title to slot 3 of the view array.
        sViewsWithIds.put(R.id.title, 3);
    }

    public WebViewBinding2(DataBindingComponent bindingComponent, View root, ProgressBar progressBar,
            MaterialTextView title, NestedScrollWebView webView) {
        super(bindingComponent, root, progressBar, title, webView);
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
        // Variable id 29 is the only id accepted, and it routes to setTrustlyData.
        if (29 == variableId) {
            setTrustlyData((TrustlyBanksViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setTrustlyData(TrustlyBanksViewModel TrustlyData) {
        this.mTrustlyData = TrustlyData;
        synchronized(this) {
            // Bit 1 marks a new model. executeBindings then reads uiState from that model and
            // moves the observer off the old model's LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the uiState registration, is observed; any other slot id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.LiveData trustlyDataUiState = (androidx.lifecycle.LiveData) object;
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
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
        boolean trustlyDataUiStateGetValue = false;
        TrustlyBanksViewModel trustlyData = mTrustlyData;

        // 0x7 covers all three bits, so a new model, a uiState change and invalidateAll all take
        // the same path. A null model, a null LiveData or an unset value yields false through
        // safeUnbox. Registering null stops observing the previous LiveData.
        if ((dirtyFlags & 0x7L) != 0) {
                androidx.lifecycle.LiveData trustlyDataUiState = null;
                if (trustlyData != null) {
                    trustlyDataUiState = trustlyData.uiState;
                }
                updateLiveDataRegistration(0, trustlyDataUiState);
                trustlyDataUiStateGetValue = ViewDataBinding.safeUnbox(
                        trustlyDataUiState != null ? (Boolean) trustlyDataUiState.getValue() : null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Both calls receive the same value, so on each pass the message text and the web view
            // switch together.
            ViewExtKt.setVisible(this.messageText, trustlyDataUiStateGetValue);
            ViewExtKt.setInvisible(this.webView, trustlyDataUiStateGetValue);
        }
    }

    // bit 0: trustlyData.uiState, bit 1: trustlyData, bit 2: initial bind
    public long mDirtyFlags;
}
