package com.valnetia.mobilewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.core.ui.ViewExtKt;

import xyz.lorvaria.pay.R;

/**
 * No-network screen binding with an included footer. The hideFooter variable controls the
 * container's visibility.
 */
@SuppressWarnings("unchecked")
public final class NoNetworkBinding extends NoNetworkBaseBinding {

    /**
     * Seven slots are mapped. The footer layout is included under slot 1 and stored in slot 2.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Set up the included footer layout
        sIncludes.setIncludes(1, new String[]{"view_valnetia_footer"}, new int[]{2}, new int[]{R.layout.view_valnetia_footer});

        // Views that have ids but no binding expressions, keyed to their slot in the mapped array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.no_network_image, 4);
        sViewsWithIds.put(R.id.no_network_title, 5);
        sViewsWithIds.put(R.id.no_network_description, 6);
    }

    /**
     * Bit 0 marks a footer binding change, bit 1 a new hideFooter, and bit 2 a full invalidation.
     * The -1 start is replaced by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;

    public NoNetworkBinding(
            final View root,
            DataBindingComponent binderComponent
    ) {
        // Map layout views if any
        this(binderComponent, root, mapBindings(binderComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private NoNetworkBinding(DataBindingComponent binderComponent, View root, Object[] bindings) {
        // Slot 3 is the content frame, 2 the footer binding, 1 the container, 6 the description
        // and 5 the title. Slot 0 is the root.
        super(binderComponent, root, (FrameLayout) bindings[3],
                (ExpandableItemBaseBinding) bindings[2],
                (ConstraintLayout) bindings[1],
                (MaterialTextView) bindings[6],
                (MaterialTextView) bindings[5]);

        // Assign views with IDs to the binding fields
        AppCompatImageView noNetworkImage = (AppCompatImageView) bindings[4];
        // Handle include layouts and assign values
        setContainedBinding(footerBinding);

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags on the root and the container are cleared once they are mapped. The footer is
        // attached above as a contained binding.
        this.container.setTag(null);

        // Set up root field
        this.setRootTag(root);

        this.invalidateAll();
    }

    /**
     * Invalidate local fields
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0b100L;
        }

        // The footer is invalidated too, so a full invalidation also rebinds the included layout.
        footerBinding.invalidateAll();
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

        // Pending work in the footer counts as pending here, even when this binding's own flags
        // are clear.
        if (footerBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    private boolean onBindingChanged(ExpandableItemBaseBinding binding, int fieldId) {
        // Only change type 0 marks bit 0. Other types return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0b1L;
            }
            return true;
        }

        return false;
    }

    /**
     * Detect data change
     * <p>
     * Handles changes of the included footer binding
     *
     * @param localFieldId id of the local field
     * @param mutableObject changed footer binding
     * @param fieldId change type
     * @return true if should rebind
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object mutableObject, int fieldId) {
        // Index 0 is the footer binding, which is the only local field.
        switch (localFieldId) {
            case 0:
                return onBindingChanged((ExpandableItemBaseBinding)mutableObject, fieldId);
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean valid;

        // Variable id 8 is hideFooter. Other ids return false.
        if (8 == variableId) {
            setHideFooter((Boolean) value);
            valid = true;
        } else {
            valid = false;
        }

        return valid;
    }

    /**
     * Stores whether the footer is hidden and schedules a rebind.
     *
     * @param hideFooter new value or null
     */
    @Override
    public void setHideFooter(@Nullable Boolean hideFooter) {
        this.hideFooter = hideFooter;

        synchronized (this) {
            dirtyFlags |= 0b10L;
        }

        notifyPropertyChanged(8);

        this.requestRebind();
    }

    /**
     * Executes the bindings (reacts to field changes)
     */
    public void executeBindings() {
        long dirtyFlags;

        int sBool;
        boolean sBool1;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0L;
        }

        Boolean hideFooter = this.hideFooter;

        // The footer root's visibility is set only on a full invalidation, using the
        // valnetiaShowFooter attribute. Bit 1 alone leaves it unchanged.
        if ((dirtyFlags & 0b100L) != 0L)
            sBool = R.attr.valnetiaShowFooter;
        else
            sBool = 0;

        // A null hideFooter unboxes to false.
        if (((dirtyFlags & 0b110L) != 0L))
            sBool1 = ViewDataBinding.safeUnbox(hideFooter);
        else
            sBool1 = false;

        int visibilityFooter = 0;

        // For example, hideFooter true gives GONE, while false or null gives VISIBLE. The result
        // is applied to the container.
        if ((dirtyFlags & 0b110L) != 0L)
            visibilityFooter = sBool1 ? View.GONE : View.VISIBLE;

        if ((dirtyFlags & 0b100L) != 0L)
            ViewExtKt.setVisible(footerBinding.getRoot(), sBool);
        if ((dirtyFlags & 0b110L) != 0L)
            this.container.setVisibility(visibilityFooter);

        // This runs the footer's own bindings on every pass, so a footer change with only bit 0
        // set is handled there even though neither mask here matches.
        executeBindingsOn(footerBinding);
    }

    /**
     * Passes the lifecycle owner on to the footer binding as well.
     *
     * @param lifecycleOwner lifecycle owner
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The footer keeps its own observations, so it is given the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);

        footerBinding.setLifecycleOwner(lifecycleOwner);
    }
}
