/*
 * Concrete LinearContainerBinding for a learn-more block with no variables or observed fields.
 * invalidateAll sets the single dirty bit and schedules a pass, and executeBindings only clears
 * that bit under the instance lock.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class LearnMoreBindingImpl extends LinearContainerBinding {
    public long dirtyFlags;
    public static final android.util.SparseIntArray viewIndexes = new android.util.SparseIntArray();

    static {
        // The clickable part and learn-more views sit in slots 1 and 2; executeBindings updates
        // neither.
        viewIndexes.put(xyz.lorvaria.pay.R.id.clickable_part, 1);
        viewIndexes.put(xyz.lorvaria.pay.R.id.learn_more, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
            dirtyFlags = 1L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id by returning true, and keeps nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Nothing is observed, so field changes never dirty this binding.
        return false;
    }

    public LearnMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, LinearLayout body) {
        super(bindingComponent, root, body);
    }
}
