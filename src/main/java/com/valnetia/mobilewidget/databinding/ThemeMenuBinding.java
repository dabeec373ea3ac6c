/*
 * Binding for a theme menu built from three included menu-item bindings, which it treats as
 * children: the lifecycle owner, rebinds, pending checks and invalidation are all forwarded to
 * them. Its own dirty flags hold one bit per child plus an invalidate-all bit, and a child sets
 * its bit by reporting a change through onFieldChange. executeBindings clears those flags and then
 * runs each child's pending bindings, so the menu holds no bound values of its own.
 */
package com.valnetia.mobilewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textview.MaterialTextView;

import xyz.lorvaria.pay.R;

public final class ThemeMenuBinding extends ButtonRowBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are nine bound views: index 0 is the root, which includes the same menu-item
        // layout three times at indices 1 to 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"view_valnetia_theme_menu_item", "view_valnetia_theme_menu_item", "view_valnetia_theme_menu_item"},
            new int[] {1, 2, 3},
            new int[] {R.layout.view_valnetia_theme_menu_item,
                R.layout.view_valnetia_theme_menu_item,
                R.layout.view_valnetia_theme_menu_item});
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no expressions take indices 4 to 8, after the includes.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toolbar_back, 5);
        sViewsWithIds.put(R.id.toolbar_title, 6);
        sViewsWithIds.put(R.id.divider1, 7);
        sViewsWithIds.put(R.id.divider2, 8);
    }
    /**
     * Bits 0x1, 0x2 and 0x4 mark the first, second and third child as changed, and 0x8 marks a
     * full invalidation.
     */
    public long mDirtyFlags;

    public ThemeMenuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull TextVisibilityBinding firstButton, @NonNull TextVisibilityBinding secondButton, @NonNull TextVisibilityBinding thirdButton, @Nullable AppCompatImageButton closeButton, @NonNull MaterialTextView titleView) {
        super(bindingComponent, root, firstButton, secondButton, thirdButton, closeButton, titleView);
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.thirdButton.setLifecycleOwner(lifecycleOwner);
        this.secondButton.setLifecycleOwner(lifecycleOwner);
        this.firstButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // All of this binding's state lives in the children, so clearing the flags is the only
            // local step before delegating.
            mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(thirdButton);
        ViewDataBinding.executeBindingsOn(secondButton);
        ViewDataBinding.executeBindingsOn(firstButton);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // A pending local flag returns true without asking the children; otherwise any child
            // with pending work makes the menu pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (thirdButton.hasPendingBindings()) {
            return true;
        }
        if (secondButton.hasPendingBindings()) {
            return true;
        }
        if (firstButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed, so 0x8 replaces any per-child bits.
                // Each child is then invalidated before a single rebind is requested.
                mDirtyFlags = 0x8L;
        }
        thirdButton.invalidateAll();
        secondButton.invalidateAll();
        firstButton.invalidateAll();
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 are the first, second and third child; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstButton((TextVisibilityBinding) object, fieldId);
            case 1 :
                return onChangeSecondButton((TextVisibilityBinding) object, fieldId);
            case 2 :
                return onChangeThirdButton((TextVisibilityBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstButton(TextVisibilityBinding FirstButton, int fieldId) {
        // Only fieldId 0 counts as a change; other field ids return false and leave the flags
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondButton(TextVisibilityBinding SecondButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdButton(TextVisibilityBinding ThirdButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
}
