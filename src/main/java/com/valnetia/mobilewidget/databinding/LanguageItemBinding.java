/*
 * Shows one LanguageListItem in a row: the title text comes from the language's title(), and the
 * icon's visibility from the item's selected flag. setItem raises bit 0 of dirtyFlags and
 * invalidateAll raises bit 1. executeBindings copies and clears the flags under the lock and
 * refreshes both views when either bit is set.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.core.ui.ViewExtKt;
import com.valnetia.mobilewidget.model.local.LanguageListItem;
import com.valnetia.mobilewidget.model.local.ValnetiaLanguage;

public final class LanguageItemBinding extends ViewDataBinding {
    public long dirtyFlags;
    public LanguageListItem item;
    public final AppCompatImageView icon;
    public final ConstraintLayout rootLayout;
    public final MaterialTextView title;

    public final void setItem(LanguageListItem item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x0000001L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    public LanguageItemBinding(View _root, DataBindingComponent component) {
        super((Object) component, _root, 0);
        // mapBindings collects three views into slots 0 to 2, with no includes and no id map. The
        // casts below rely on the layout placing the root, title and icon in slots 0, 1 and 2.
        Object[] bindings = mapBindings(component, _root, 3, null, null);
        // Set to all ones, then replaced by invalidateAll's 0x2, so the first pass runs with bit 1
        // set.
        this.dirtyFlags = -1L;
        ConstraintLayout layout = (ConstraintLayout) bindings[0];
        rootLayout = layout;
        rootLayout.setTag(null);
        AppCompatImageView imageView = (AppCompatImageView) bindings[2];
        icon = imageView;
        icon.setTag(null);
        MaterialTextView textView = (MaterialTextView) bindings[1];
        title = textView;
        title.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean active;
        String str = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LanguageListItem item = this.item;
        // Mask 3 covers both bits. For example, setItem alone leaves 0x1, and 0x1 & 3 = 1, so the
        // views are refreshed.
        if ((3 & dirtyFlags) != 0L) {
            active = false;
            ValnetiaLanguage language = null;
            if (item != null) {
                active = item.selected;
                language = item.language;
            }
            // A null item or a null language leaves str null and active false, so the title gets
            // null text.
            if (language != null) {
                str = language.title();
            }
        } else {
            active = false;
        }
        if ((3 & dirtyFlags) != 0L) {
            ViewExtKt.setVisible(icon, active);
            TextViewBindingAdapter.setText(title, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x0000002L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the constructor reserves zero local fields, so no field change can mark
        // this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 15 matches the property id that setItem notifies.
        if (15 == variableId) {
            setItem((LanguageListItem) variable);
            return true;
        }
        return false;
    }
}
