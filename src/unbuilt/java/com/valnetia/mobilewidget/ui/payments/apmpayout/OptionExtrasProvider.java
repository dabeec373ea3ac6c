/*
 * A lazy value supplier for the option select activity, chosen by kind. Kind 0 reads the title
 * extra, kind 1 the option string list, and kind 2 the selected option. Any other kind builds the
 * ApmPayoutOptionAdapter. Each intent read returns null when the activity has no intent; the extra
 * getters also give null when the key is absent.
 */
package com.valnetia.mobilewidget.ui.payments.apmpayout;

import android.content.Intent;

import androidx.camera.camera2.pipe.compat.J1;

import kotlin.jvm.functions.Function0;

public final class OptionExtrasProvider implements Function0 {
    public final int kind;
    public final ApmPayoutDetailsOptionSelectActivity activity;

    public OptionExtrasProvider(ApmPayoutDetailsOptionSelectActivity apmPayoutDetailsOptionSelectActivity, int i) {
        this.kind = i;
        this.activity = apmPayoutDetailsOptionSelectActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Intent intent;
        Intent intent2;
        Intent intent3;
        ApmPayoutDetailsOptionSelectActivity apmPayoutDetailsOptionSelectActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = ApmPayoutDetailsOptionSelectActivity.initMarker;
                intent3 = apmPayoutDetailsOptionSelectActivity.getIntent();
                if (intent3 != null) {
                    return intent3.getStringExtra("extra.option_title");
                }
                return null;
            case 1:
                int i2 = ApmPayoutDetailsOptionSelectActivity.initMarker;
                intent2 = apmPayoutDetailsOptionSelectActivity.getIntent();
                if (intent2 != null) {
                    // getStringArrayListExtra yields null when "extra.option" is absent, so
                    // callers of kind 1 must handle a null list.
                    return intent2.getStringArrayListExtra("extra.option");
                }
                return null;
            case 2:
                int i3 = ApmPayoutDetailsOptionSelectActivity.initMarker;
                intent = apmPayoutDetailsOptionSelectActivity.getIntent();
                if (intent != null) {
                    return intent.getStringExtra("extra.option_selected");
                }
                return null;
            default:
                int i4 = ApmPayoutDetailsOptionSelectActivity.initMarker;
                // The adapter's callback is a function reference to the activity's
                // onItemSelected(String). Its footer text is read from the activity's footer value
                // at the moment this branch runs.
                return new ApmPayoutOptionAdapter(new J1(1, apmPayoutDetailsOptionSelectActivity, ApmPayoutDetailsOptionSelectActivity.class, "onItemSelected", "onItemSelected(Ljava/lang/String;)V", 0, 6), (String) apmPayoutDetailsOptionSelectActivity.footer.getValue());
        }
    }
}
