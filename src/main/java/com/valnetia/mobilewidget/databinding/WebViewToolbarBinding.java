/*
 * Binds a loading flag to a payment challenge screen, showing the progress bar and hiding the web
 * view while it is true. setLoading stores the value, sets bit 1 and requests a rebind.
 * executeBindings takes and clears the dirty bits under the lock and applies the flag to both
 * views. Nothing is observed, so the value changes only through setLoading or setVariable.
 */
package com.valnetia.mobilewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.core.ui.ViewExtKt;

import xyz.lorvaria.pay.R;

@SuppressWarnings("unchecked")
public final class WebViewToolbarBinding extends WebViewBaseBinding {

    /**
     * Gives the toolbar and its title fixed slots 3 and 4 in the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to bit 2.
     */
    public long dirtyFlags = -1L;

    /**
     * Maps five views from the root, then hands the resulting array to the private constructor.
     */
    public WebViewToolbarBinding(
            final View root,
            DataBindingComponent binderComponent
    ) {
        // Map layout views if any
        this(binderComponent, root, mapBindings(binderComponent, root, 5, null, sViewsWithIds));
    }

    private WebViewToolbarBinding(DataBindingComponent binderComponent, View root, Object[] bindings) {
        // Slot 2 is the progress bar, 4 the toolbar title, 1 the web view and 0 the root layout.
        super(binderComponent, root, (ProgressBar) bindings[2],
                (MaterialTextView) bindings[4],
                (WebView) bindings[1]);

        // Cast only; the toolbar frame is not kept in a field.
        FrameLayout toolbar = (FrameLayout) bindings[3];

        ((ConstraintLayout) bindings[0]).setTag(null);

        this.progress.setTag(null);
        this.webView.setTag(null);

        // Set up root field
        this.setRootTag(root);

        this.invalidateAll();
    }

    /**
     * Invalidate local fields
     */
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full invalidation; bit 1 marks a new loading value.
            this.dirtyFlags = 0b10L;
        }

        this.requestRebind();
    }

    /**
     * Check for data binding changes/updates
     *
     * @return true if some data is not up-to-date
     */
    public boolean hasPendingBindings() {
        synchronized (this) {

            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    /**
     * This binding observes no fields.
     *
     * @return always false
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object mutableObject, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean valid;

        // Variable id 17 is loading; a value that is not a Boolean throws ClassCastException, and
        // other ids return false.
        if (17 == variableId) {
            setLoading((Boolean) value);
            valid = true;
        } else {
            valid = false;
        }

        return valid;
    }

    /**
     * Stores the loading state and schedules a rebind.
     *
     * @param isLoading new loading state or null
     */
    @Override
    public void setLoading(@Nullable Boolean isLoading) {
        this.loading = isLoading;

        synchronized (this) {
            dirtyFlags |= 0b1L;
        }

        notifyPropertyChanged(17);

        this.requestRebind();
    }

    /**
     * Executes the bindings (reacts to field changes)
     */
    public void executeBindings() {
        long dirtyFlags;

        boolean sBool1;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0L;
        }

        Boolean loading = this.loading;

        // Mask 3 covers a new value and a full invalidation; a null loading unboxes to false.
        if (((dirtyFlags & 0b11L) != 0L))
            sBool1 = ViewDataBinding.safeUnbox(loading);
        else
            sBool1 = false;

        // setLoading(true) leaves flags at 1, so the progress bar gets true through setVisible and
        // the web view gets true through setInvisible; with false both calls get false.
        if ((dirtyFlags & 0b11L) != 0L)
            ViewExtKt.setVisible(this.progress, sBool1);
        if ((dirtyFlags & 0b11L) != 0L)
            ViewExtKt.setInvisible(webView, sBool1);

    }
}
