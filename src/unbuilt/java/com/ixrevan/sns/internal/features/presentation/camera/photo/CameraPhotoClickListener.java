/*
 * Sends a view click to one of two static PhotoCameraFragment handlers, chosen by the index fixed
 * at construction and passing the clicked view along.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo;

import android.view.View;

public final class CameraPhotoClickListener implements View.OnClickListener {
    public final int index;

    public final PhotoCameraFragment target;

    public CameraPhotoClickListener(PhotoCameraFragment fragment, int i) {
        this.index = i;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                PhotoCameraFragment.onPrimaryClick(this.target, view);
                return;
            // Any index other than 0, not just 1, goes to onSecondaryClick.
            default:
                PhotoCameraFragment.onSecondaryClick(this.target, view);
                return;
        }
    }
}
