/*
 * Binds a CodeLabelItem's label to a title and a Boolean enabled flag to an icon's visibility,
 * with a dirty bit for each input. setViewModel sets bit 1, setEnabled bit 2 and invalidateAll bit
 * 4. executeBindings snapshots and clears the bits. It updates the title when bit 1 or 4 is set,
 * and the icon when bit 2 or 4 is set.
 */
package com.valnetia.mobilewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.core.ui.ViewExtKt;
import com.valnetia.mobilewidget.model.local.CodeLabelItem;

import xyz.lorvaria.pay.R;

public final class LabelDividerBindingImpl extends CardItemBinding {

    /**
     * Static table pairing the divider id with index 3, filled once when the class loads.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Pending-work bits guarded by this object's monitor: 1 view model, 2 enabled, 4 full
     * invalidation.
     */
    public long dirtyFlags;

    static {
        VIEW_IDS.put(R.id.divider, 3);
    }

    @Override
    public final void setViewModel(CodeLabelItem viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public final void setEnabled(Boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        // 24 is the id that setVariable maps to this setter, so property observers are notified
        // under it.
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CodeLabelItem viewModel = this.mViewModel;
        Boolean enabled = this.mEnabled;
        long viewModelDirty = 5L & dirtyFlags;
        // A null item, or an unchanged one, leaves the label null.
        String viewModelLabel = viewModelDirty != 0L && viewModel != null ? viewModel.getLabel() : null;
        long enabledDirty = dirtyFlags & 6L;
        // safeUnbox turns a null Boolean into false; for example, setEnabled(null) leaves flags 2,
        // so 2 & 6 = 2 passes false to setVisible, while 2 & 5 = 0 leaves the title untouched.
        boolean iconVisible = enabledDirty != 0L ? ViewDataBinding.safeUnbox(enabled) : false;
        if (viewModelDirty != 0L) {
            TextViewBindingAdapter.setText(title, viewModelLabel);
        }
        if (enabledDirty != 0L) {
            ViewExtKt.setVisible(icon, iconVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 4, which lies in both masks 5 and 6, so both the title
            // and the icon are rebound.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids 15 and 24 go to the typed setters, whose casts throw ClassCastException on wrong
        // types; any other id returns false.
        if (15 == variableId) {
            setViewModel((CodeLabelItem) variable);
            return true;
        }
        if (24 == variableId) {
            setEnabled((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public LabelDividerBindingImpl(View root, AppCompatImageView icon, ConstraintLayout container,
            DataBindingComponent bindingComponent,
            MaterialTextView title) {
        super(root, icon, container, bindingComponent, title);
    }
}
