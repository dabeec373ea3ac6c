/*
 * Binding for a header layout with a dragger, a title and a description that binds no data: it
 * stores no variables and observes no fields. Invalidating sets a single dirty bit, and
 * executeBindings only clears it, so hasPendingBindings turns false after the first pass without
 * any view being changed.
 */
package com.valnetia.mobilewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;

import xyz.lorvaria.pay.R;

@SuppressWarnings("unchecked")
public final class DraggerHeaderBinding extends EmptyStateBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Layout ids for the dragger, title and description get slots 1 to 3 of the bindings
        // array.
        sViewsWithIds.put(R.id.dragger, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.description, 3);
    }

    public long dirtyFlags;

    public DraggerHeaderBinding(DataBindingComponent bindingComponent, View root, LinearLayoutCompat root1, MaterialTextView description, MaterialTextView title) {
        super(bindingComponent, root, root1, description, title);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean setVariable(int variableID, Object variableValue) {
        return true;
    }

    @Override
    public boolean onFieldChange(int index, Object object, int anotherInt) {
        switch(index) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        // There is nothing to push to views; clearing the flags is what marks the binding as up to
        // date.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
