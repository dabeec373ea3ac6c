/*
 * Binding for a toolbar-and-list layout with no bound variables; it receives its views through the
 * parent class. setVariable accepts any id and does nothing with the value, and onFieldChange
 * never reports a change. executeBindings only clears the flag that invalidateAll sets, so
 * hasPendingBindings is true only between those two calls.
 */
package com.valnetia.mobilewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import xyz.lorvaria.pay.R;

public final class OptionsToolbarBinding extends ListLayoutBinding {
    /**
     * Maps four view ids to the indexes 1 to 4, filled once when the class loads.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_back, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.options_recycler, 4);
    }
    public long mDirtyFlags;

    public OptionsToolbarBinding(final DataBindingComponent bindingComponent, final View root, final ConstraintLayout dialogLayout, final RecyclerView list, final AppCompatImageButton toolbarBack, final MaterialTextView toolbarTitle) {
        super(bindingComponent, root, dialogLayout, list, toolbarBack, toolbarTitle);
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Returns true for every id without storing the object, so callers see any variable as
        // handled.
        return true;
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // There is nothing to write to the views, so clearing the flag is the whole pass.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit this binding ever sets.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
