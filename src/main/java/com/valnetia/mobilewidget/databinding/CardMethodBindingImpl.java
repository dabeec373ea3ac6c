/*
 * Binds a GooglePayMethod's selected flag to a card-method row. setViewModel (or setVariable with
 * id 15) stores the model and sets dirty bit 1, and invalidateAll sets bit 2. executeBindings
 * takes and clears the pending bits under the instance lock. When either bit is set, it shows the
 * container and checks the radio button according to selected. hasPendingBindings reports whether
 * bits are still waiting, and the dirty flags are only read or changed inside synchronized blocks.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.gms.wallet.button.PayButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.ui.payments.card_method.GooglePayMethod;

public final class CardMethodBindingImpl extends FragmentCardMethodBinding {
    public long dirtyFlags;
    /**
     * Maps layout view ids to their slots in the bound-views array; executeBindings here updates
     * none of these five views.
     */
    public static final android.util.SparseIntArray viewIndexes = new android.util.SparseIntArray();

    static {
        viewIndexes.put(xyz.lorvaria.pay.R.id.content, 3);
        viewIndexes.put(xyz.lorvaria.pay.R.id.icon, 4);
        viewIndexes.put(xyz.lorvaria.pay.R.id.title, 5);
        viewIndexes.put(xyz.lorvaria.pay.R.id.pay_button, 6);
        viewIndexes.put(xyz.lorvaria.pay.R.id.secure, 7);
    }

    @Override
    public final void setViewModel(@Nullable GooglePayMethod viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // 15 is the same variable id that setVariable accepts, so observers of that property are
        // told before the rebind is scheduled.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and then clearing under the lock means a change flagged during the rest of
            // this pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        GooglePayMethod viewModel = this.mViewModel;

        // With a null view model this stays false, so the container is hidden and the radio button
        // unchecked.
        boolean viewModelSelected3 = false;
        // Mask 0x3 covers bit 1 from setViewModel and bit 2 from invalidateAll; e.g. after
        // invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2, so selected is read.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelSelected3 = viewModel.selected;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            com.valnetia.mobilewidget.core.ui.ViewExtKt.setVisible(this.container, viewModelSelected3);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, viewModelSelected3);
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
            // Assigns rather than ORs, so a pending bit 1 is replaced by 0x2, which still passes
            // the 0x3 mask and rebinds everything.
            dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this binding did not take the variable.
        if (15 == variableId) {
            setViewModel((GooglePayMethod) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    public CardMethodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, ConstraintLayout container, androidx.appcompat.widget.LinearLayoutCompat content, PayButton payButton, MaterialRadioButton radioButton, MaterialTextView secure, MaterialTextView title) {
        super(bindingComponent, root, container, content, payButton, radioButton, secure, title);
    }
}
