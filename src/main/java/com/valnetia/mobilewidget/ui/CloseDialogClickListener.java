/*
 * Dialog button handler that finishes the hosting MobileWidgetMainActivity and then calls
 * onWidgetClosed on the widget from PipelineUtilsKt.requireWidget(), whatever button index the
 * dialog passes in.
 */
package com.valnetia.mobilewidget.ui;

import android.content.DialogInterface;

import com.google.firebase.firestore.pipeline.PipelineUtilsKt;

public final class CloseDialogClickListener implements DialogInterface.OnClickListener {

    public final int variant;

    public final MobileWidgetMainActivity activity;

    public CloseDialogClickListener(MobileWidgetMainActivity mobileWidgetMainActivity, int i) {
        this.variant = i;
        this.activity = mobileWidgetMainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Both branches run the same two steps, so every variant value behaves alike: the activity
        // is finished first, then the widget is told it closed.
        switch (this.variant) {
            case 0:
                this.activity.finish();
                PipelineUtilsKt.requireWidget().onWidgetClosed();
                return;
            default:
                this.activity.finish();
                PipelineUtilsKt.requireWidget().onWidgetClosed();
                return;
        }
    }
}
