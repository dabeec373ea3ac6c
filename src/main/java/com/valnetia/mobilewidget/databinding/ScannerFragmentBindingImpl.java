/*
 * Concrete scanner binding with no variables or observed fields. The constructor maps eight views
 * by id, passes six of them to the parent in the order it declares, clears the root's tag and
 * calls invalidateAll. executeBindings then only clears the dirty flag, because no view depends on
 * data here.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.ui.core.ValnetiaQrScannerOverlayView;

public final class ScannerFragmentBindingImpl extends ScannerFragmentBinding {
    /**
     * Starts at -1 so hasPendingBindings reports true until the constructor's invalidateAll sets
     * it to 1 and the first pass clears it.
     */
    public long dirtyFlags = -1L;
    /**
     * Slot 0 is the root; slot 1, the toolbar, is mapped but given to no field.
     */
    public static final android.util.SparseIntArray viewIndexes = new android.util.SparseIntArray();

    static {
        viewIndexes.put(xyz.lorvaria.pay.R.id.toolbar, 1);
        viewIndexes.put(xyz.lorvaria.pay.R.id.toolbar_back, 2);
        viewIndexes.put(xyz.lorvaria.pay.R.id.toolbar_title, 3);
        viewIndexes.put(xyz.lorvaria.pay.R.id.preview, 4);
        viewIndexes.put(xyz.lorvaria.pay.R.id.overlay, 5);
        viewIndexes.put(xyz.lorvaria.pay.R.id.pick_from_gallery, 6);
        viewIndexes.put(xyz.lorvaria.pay.R.id.scan_from_photo, 7);
    }

    public ScannerFragmentBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 8 is the array size: the root plus the seven id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIndexes));
    }

    private ScannerFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fields are assigned by slot: overlayView 5, pickFromGalleryButton 6, previewView 4,
        // scanFromPhotoText 7, backButton 2, titleText 3.
        super(bindingComponent, root, (ValnetiaQrScannerOverlayView) bindings[5], (LinearLayoutCompat) bindings[6], (PreviewView) bindings[4], (MaterialTextView) bindings[7], (AppCompatImageButton) bindings[2], (MaterialTextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        
        // setRootTag links the binding to the root view; invalidateAll then schedules the single
        // pass that clears the flag.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing, since no variable is declared.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
