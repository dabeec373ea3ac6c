/*
 * Binds a text string and a visibility flag to a row layout with an icon and a label. setText and
 * setVisible store the value, set their own dirty bit and request a rebind. executeBindings takes
 * and clears the bits under the lock and updates only the views whose inputs changed. Nothing is
 * observed, so values change only through the setters or setVariable.
 */
package com.valnetia.mobilewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.core.ui.ViewExtKt;

@SuppressWarnings("unchecked")
public final class TextVisibilityBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final MaterialTextView label;
    @Nullable
    public String text;
    @Nullable
    public Boolean visible;

    /**
     * Bit 1 marks new text, bit 2 a new visibility value and bit 4 a full invalidation.
     */
    public long dirtyFlags;

    public TextVisibilityBinding(final View root, DataBindingComponent bindingComponent) {

        // Zero local field slots, so nothing is observed, which is why onFieldChange returns
        // false.
        super((Object) bindingComponent, root, 0);

        // Finds three views with no includes and no id map: index 0 is the root, 1 the label and 2
        // the icon.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, (IncludedLayouts) null, (SparseIntArray) null);

        // Starts with every bit set; the invalidateAll call at the end of the constructor replaces
        // this with bit 4.
        this.dirtyFlags = -1L;

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icon = (AppCompatImageView) bindings[2];
        this.icon.setTag(null);
        this.label = (MaterialTextView) bindings[1];
        this.label.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object field, int changeType) {
        return false;
    }

    public void setVisible(@Nullable final Boolean isVisible) {
        this.visible = isVisible;

        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        // Property id 24 matches the id that setVariable routes to setVisible.
        notifyPropertyChanged(24);

        requestRebind();
    }

    public void setText(@Nullable final String aLabel) {
        this.text = aLabel;

        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        // Property id 19 matches the id that setVariable routes to setText.
        notifyPropertyChanged(19);

        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String label = this.text;
        // Mask 5 selects new text or a full invalidation.
        long labelDirty = dirtyFlags & 5L;

        Boolean visible = this.visible;
        // Mask 6 selects a new visibility value or a full invalidation.
        long visibleDirty = dirtyFlags & 6L;

        boolean isVisible = false;

        // A null visible unboxes to false before it reaches the icon.
        if (visibleDirty != 0L)
            isVisible = ViewDataBinding.safeUnbox(visible);

        if (visibleDirty != 0L)
            ViewExtKt.setVisible(this.icon, isVisible);

        // After only setVisible the flags are 2, so 2 & 5 is 0 and the label text is left
        // untouched.
        if (labelDirty != 0L)
            TextViewBindingAdapter.setText(this.label, label);
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean setVariable(int variableID, Object variableValue) {
        boolean variableSet = false;

        // Casts per id: a value of the wrong type throws ClassCastException, and any other id
        // returns false.
        if (19 == variableID) {
            setText((String) variableValue);
            variableSet = true;
        } else if (24 == variableID) {
            setVisible((Boolean) variableValue);
            variableSet = true;
        }

        return variableSet;
    }
}
