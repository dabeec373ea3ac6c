/*
 * Adapts a Function0 to a dialog button listener: a click runs the stored action, and the dialog
 * and button index are ignored.
 */
package com.valnetia.mobilewidget.ui.loading;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class LoadingDialogClickListener implements DialogInterface.OnClickListener {
    public final int id;
    public final Function0 action;

    public LoadingDialogClickListener(int i, Function0 action) {
        this.id = i;
        this.action = action;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        // The id only selects a branch, and all three branches run the action once.
        int i2 = this.id;
        Function0 function0 = this.action;
        switch (i2) {
            case 0:
                int i3 = ValnetiaLoadingActivity.DEFAULT_STEP;
                function0.invoke();
                break;
            case 1:
                function0.invoke();
                break;
            default:
                function0.invoke();
                break;
        }
    }
}
