/*
 * Concrete payment status binding on LoadingButtonBinding with a progress circle, countdown
 * seconds, a link, a message and a retry button. It declares a MakePaymentViewModel variable under
 * id 3 but binds nothing, so executeBindings only clears the dirty flag that invalidateAll raises
 * to 0x2.
 */
package com.valnetia.mobilewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.ui.core.ValnetiaLoadingButton;
import com.valnetia.mobilewidget.ui.payments.makepayment.MakePaymentViewModel;

import xyz.lorvaria.pay.R;

public final class PaymentStatusBinding extends LoadingButtonBinding  {

    /**
     * Maps seven view ids, from the card to the try-another-card button, to slots 1 to 7.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.card, 1);
        viewIds.put(R.id.title, 2);
        viewIds.put(R.id.progress_bar_container, 3);
        viewIds.put(R.id.circle_progress, 4);
        viewIds.put(R.id.seconds, 5);
        viewIds.put(R.id.link, 6);
        viewIds.put(R.id.try_another_card, 7);
    }

    public PaymentStatusBinding(DataBindingComponent bindingComponent, View root, CircularProgressIndicator circleProgress, MaterialTextView link, MaterialTextView message, MaterialTextView seconds, ValnetiaLoadingButton tryAgain) {
        super(bindingComponent, root, circleProgress, link, message, seconds, tryAgain);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the only bit this class raises.
            mDirtyFlags = 0x2L;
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
        // Ids other than 3 return false; the cast still runs for id 3, so a value of another type
        // throws.
        if (3 == variableId) {
            // the view model is accepted but not bound to any view
            MakePaymentViewModel viewModel = (MakePaymentViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing makes hasPendingBindings false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
