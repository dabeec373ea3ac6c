/*
 * Declares the QR-scanner screen's views: camera preview, scanner overlay, gallery picker,
 * photo-scan text, back button and title. It has no view-model variable and zero observable-field
 * slots. The static inflate builds the concrete binding from the activity_valnetia_scan_qr layout
 * with the default binding component and no parent, so the caller must place the returned root
 * itself.
 */
package com.valnetia.mobilewidget.databinding;

import xyz.lorvaria.pay.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.ui.core.ValnetiaQrScannerOverlayView;

public abstract class ScannerFragmentBinding extends ViewDataBinding {

    public static final int UNUSED_FLAGS = 0;

    public final ValnetiaQrScannerOverlayView overlayView;

    public final LinearLayoutCompat pickFromGalleryButton;

    public final PreviewView previewView;

    public final MaterialTextView scanFromPhotoText;

    public final AppCompatImageButton backButton;

    public final MaterialTextView titleText;

    public ScannerFragmentBinding(DataBindingComponent _bindingComponent, View _root, ValnetiaQrScannerOverlayView overlayView, LinearLayoutCompat pickFromGalleryButton, PreviewView previewView, MaterialTextView scanFromPhotoText, AppCompatImageButton backButton, MaterialTextView titleText) {
        super((Object) _bindingComponent, _root, 0);
        this.overlayView = overlayView;
        this.pickFromGalleryButton = pickFromGalleryButton;
        this.previewView = previewView;
        this.scanFromPhotoText = scanFromPhotoText;
        this.backButton = backButton;
        this.titleText = titleText;
    }

    public static ScannerFragmentBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root element's layout parameters are not
        // applied until the view is added to a container.
        return ViewDataBinding.<ScannerFragmentBinding>inflateInternal(inflater, R.layout.activity_valnetia_scan_qr, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
