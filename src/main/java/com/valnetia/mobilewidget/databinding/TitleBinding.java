/*
 * Binding for a payment method label layout holding a single title text and no variables.
 * Construction maps one binding slot, clears its tag, tags the root and calls invalidateAll; the
 * scheduled executeBindings then only clears the dirty flag, so this class never writes the title
 * text. inflate builds it with the default component and no parent.
 */
package com.valnetia.mobilewidget.databinding;

import xyz.lorvaria.pay.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public final class TitleBinding extends ViewDataBinding  {

    public static final int NO_FLAGS;
    public final MaterialTextView title;
    public long mDirtyFlags;

    static {
        NO_FLAGS = 0;
    }

    public TitleBinding(View root, DataBindingComponent bindingComponent) {
        // mapBindings with one slot and no id map returns the title in slot 0, which is cast
        // before the private constructor runs.
        this(root, bindingComponent, (MaterialTextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
    }

    private TitleBinding(View root, DataBindingComponent bindingComponent, MaterialTextView title) {
        super((Object) bindingComponent, root, 0);
        this.title = title;
        // This all-ones value lasts only until invalidateAll sets it to 0x1 below.
        mDirtyFlags = -1L;
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Every id is reported as set, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static TitleBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.<TitleBinding>inflateInternal(inflater, R.layout.item_valnetia_payment_method_label, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
