/*
 * Forwards a fragment result to one of four static BaseFragment handlers, chosen by the index
 * given at construction. The request key and the result bundle are passed on unchanged.
 */
package com.ixrevan.sns.internal.features.presentation.common;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

public final class CommonResultListener implements FragmentResultListener {
    public final int index;

    public final BaseFragment target;

    public CommonResultListener(BaseFragment fragment, int i) {
        this.index = i;
        this.target = fragment;
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        switch (this.index) {
            case 0:
                BaseFragment.onDialogResult(this.target, str, bundle);
                return;
            case 1:
                BaseFragment.onPickerResult(this.target, str, bundle);
                return;
            case 2:
                BaseFragment.onConfirmationResult(this.target, str, bundle);
                return;
            // Every index outside 0 to 2 falls through to onSelectionResult, so an index that
            // matches no case still runs a handler.
            default:
                BaseFragment.onSelectionResult(this.target, str, bundle);
                return;
        }
    }
}
