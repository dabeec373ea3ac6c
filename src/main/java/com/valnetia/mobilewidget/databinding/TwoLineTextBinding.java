/*
 * Binds a title string and a subtitle string to two text views inside a LinearLayout. The setters
 * store the string, set bit 0x1 or 0x2, notify its property id and request a rebind.
 * executeBindings clears the flags and rewrites only the text whose bit, or the full-invalidate
 * bit 0x4, is set.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;

public final class TwoLineTextBinding extends ViewDataBinding  {

    @NonNull
    public final MaterialTextView subtitleView;
    @NonNull
    public final MaterialTextView titleView;
    @Nullable
    public String mSubtitle;
    @Nullable
    public String mTitle;
    public long mDirtyFlags;

    public TwoLineTextBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super((Object) bindingComponent, root, 0);
        // Three bound views are located from the root: index 0 is the LinearLayout, 1 the title
        // and 2 the subtitle; no includes or id-only views are passed.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null);
        MaterialTextView bindingLocalVariable0 = (MaterialTextView) bindings[1];
        MaterialTextView bindingLocalVariable1 = (MaterialTextView) bindings[2];
        this.titleView = bindingLocalVariable0;
        this.subtitleView = bindingLocalVariable1;
        // The -1 is overwritten straight away by invalidateAll below, which sets 0x4 and schedules
        // the first bind.
        mDirtyFlags = -1L;
        // The tags were needed only to locate the views, so they are cleared once the references
        // are held.
        this.titleView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Property ids 7 and 23 match the ids notified by setTitle and setSubtitle; any other id
        // returns false.
        if (7 == variableId) {
            setTitle((String) variable);
        }
        else if (23 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public final void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }
    public final void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to report.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = mTitle;
        String subtitle = mSubtitle;

        // 0x5 means a title change or a full invalidation, and 0x6 a subtitle change or a full
        // invalidation. For example, after setSubtitle alone dirtyFlags is 0x2, so only
        // subtitleView is written.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }
}
