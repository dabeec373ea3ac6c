package com.valnetia.mobilewidget.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.valnetia.mobilewidget.core.ui.ViewExtKt;
import com.valnetia.mobilewidget.ui.check.CheckViewModel;

/**
 * Binding that switches between a progress bar and a web view based on the view model's liveState.
 */
@SuppressWarnings("unchecked")
public final class LoadingWebBinding extends ViewDataBinding {

    public static final int NONE = 0;

    @Nullable
    public CheckViewModel viewModel;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final WebView webView;

    /**
     * Bit 0 marks a change in liveState, bit 1 a new view model, and bit 2 a full invalidation.
     */
    public long dirtyFlags;

    public LoadingWebBinding(
            final View root,
            DataBindingComponent binderComponent
    ) {
        // One local field slot is reserved; index 0 holds the registration of liveState.
        super((Object) binderComponent, root, 1);

        // Map layout views if any
        Object[] bindings = ViewDataBinding.mapBindings(binderComponent, root, 3, null, null);

        // Reset dirtyFlags
        this.dirtyFlags = -1L;

        // Assign views with IDs to the binding fields
        ((FrameLayout) bindings[0]).setTag(null);
        // Index 0 is the root frame, 1 the web view and 2 the progress bar. Tags are cleared once
        // the views are mapped.
        this.progress = (ProgressBar) bindings[2];
        this.progress.setTag(null);
        this.webView = (WebView) bindings[1];
        this.webView.setTag(null);

        // Set up root field
        this.setRootTag(root);

        // This replaces the -1 set above with bit 2 only, which still falls inside the 0b111 mask,
        // so the first pass binds everything.
        this.invalidateAll();
    }

    /**
     * Invalidate local fields
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0b100L;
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
     * Set value for view model variable
     *
     * @return true if value for view model was set
     */
    public boolean setVariable(int variableId, Object value) {
        boolean updated = true;
        // Variable id 29 is the viewModel. Other ids return false and change nothing.
        if (29 == variableId) {
            this.setViewModel((CheckViewModel) value);
        } else {
            updated = false;
        }
        return updated;
    }

    /**
     * Stores the view model and schedules a rebind.
     *
     * @param viewModel new view model or null
     */
    public void setViewModel(@Nullable CheckViewModel viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            // Mark the view model as dirty
            dirtyFlags |= 0b10L;
        }

        notifyPropertyChanged(29);
        this.requestRebind();
    }

    /**
     * Executes the bindings (reacts to field changes)
     */
    public void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock keeps a change that arrives mid-pass for the
            // next pass.
            dirtyFlags = this.dirtyFlags;

            // Clear taken dirty flags
            this.dirtyFlags = 0L;
        }

        CheckViewModel viewModel = this.viewModel;
        // This stays false when no bit is set, and in that case the views are not touched.
        boolean isLoading = false;

        // Calculate boolean output from LiveData flag depending on dirtyFlags
        if ((dirtyFlags & 0b111L) != 0L) {
            // A null view model leaves this null, which unregisters field 0 and unboxes to false.
            LiveData liveState = null;

            if (viewModel != null)
                liveState = viewModel.liveState;  // 0th local field

            // Register the LiveData as local field 0
            this.updateLiveDataRegistration(0, liveState);

            // Get value of the LiveData
            isLoading = ViewDataBinding.safeUnbox(liveState != null ? (Boolean) liveState.getValue() : null);
        }

        // Both views get the same value. For example, liveState true passes true to setVisible for
        // the progress bar and to setInvisible for the web view.
        if ((dirtyFlags & 0b111L) != 0L) {

            // Show the progress while loading and hide the web view
            ViewExtKt.setVisible(this.progress, isLoading);
            ViewExtKt.setInvisible(webView, isLoading);
        }
    }

    /**
     * Marks the live state as dirty on a value change.
     *
     * @param fieldValue LiveData object
     * @param fieldId change type
     * @return true if the data in the LiveData object was changed
     */
    private boolean onLiveStateChanged(LiveData fieldValue, int fieldId) {
        // Only change type 0 marks bit 0. Any other type is ignored and triggers no rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0b1L;
                }
                return true;
        }

        return false;
    }

    /**
     * Detect live data change
     * <p>
     * Handles result of liveState live data object
     *
     * @param localFieldId id of view model field
     * @param mutableLiveData new live data object
     * @param fieldId change type
     * @return true if should rebind
     */
    public boolean onFieldChange(int localFieldId, Object mutableLiveData, int fieldId) {
        // Index 0 is the only local field; other indexes return false.
        switch (localFieldId) {
            case 0:
                return onLiveStateChanged((LiveData) mutableLiveData, fieldId);
        }

        return false;
    }
}
