/*
 * Routes an activity result to the pick handler, treating it as a single Uri or as a list
 * depending on the kind code.
 */
package com.ixrevan.sns.internal.core.presentation.android;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import java.util.List;

public final class PickResultCallback implements ActivityResultCallback {
    public final int kind;
    public final PickResultHandler handler;

    public PickResultCallback(PickResultHandler pickResultHandler, int i) {
        this.kind = i;
        this.handler = pickResultHandler;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The cast must match the launcher's result type: a kind 0 callback given a List would
        // throw ClassCastException.
        switch (this.kind) {
            case 0:
                PickResultHandler.onUriPicked(this.handler, (Uri) obj);
                return;
            default:
                PickResultHandler.onUrisPicked(this.handler, (List) obj);
                return;
        }
    }
}
