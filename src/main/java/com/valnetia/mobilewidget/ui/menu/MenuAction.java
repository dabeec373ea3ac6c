/*
 * A single zero-argument callback class whose behaviour is fixed by the integer given at
 * construction, so one type serves as several lazy initializers and click actions for
 * ValnetiaMenuActivity. invoke() switches on actionId. Two ids read values from the launching
 * Intent and return them. The others start a screen, publish a step and close the menu, or build a
 * logout dialog, and these return Unit. The meaning of each id exists only in this switch, so
 * callers must pass the matching number.
 */
package com.valnetia.mobilewidget.ui.menu;

import android.content.Intent;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.firestore.pipeline.PipelineUtilsKt;
import com.valnetia.mobilewidget.localization.LocalizedStrings;
import com.valnetia.mobilewidget.model.local.ParcelableBase;
import com.valnetia.mobilewidget.ui.check.ActivityDialogClickListener;
import com.valnetia.mobilewidget.ui.menu.language.LanguageSelectorActivity;
import com.valnetia.mobilewidget.ui.menu.theme.ThemeSelectorActivity;
import com.valnetia.mobilewidget.ui.webview.ValnetiaTermsActivity;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Menu actions selected by id: 0 reads the current step, 1 reads the tx-history flag,
 * 2/4/5 open terms, language and theme screens, 3 restarts the current step,
 * anything else shows the logout confirmation.
 */
public final class MenuAction implements Function0 {
    /**
     * Chosen once in the constructor; any id outside 0 to 5, negatives included, falls through to
     * the logout dialog.
     */
    public final int actionId;
    public final ValnetiaMenuActivity activity;

    public MenuAction(ValnetiaMenuActivity valnetiaMenuActivity, int i) {
        this.actionId = i;
        this.activity = valnetiaMenuActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.actionId;
        ValnetiaMenuActivity valnetiaMenuActivity = this.activity;
        switch (i) {
            case 0: {
                int stable = ValnetiaMenuActivity.stableFlag;
                // A missing extra or a stored null is treated as a caller error rather than given
                // a default, so whatever launches the menu must put the step under this exact key.
                ParcelableBase parcelableBase = (ParcelableBase) valnetiaMenuActivity.getIntent().getParcelableExtra("arg.current_step");
                if (parcelableBase != null) {
                    return parcelableBase;
                }
                throw new IllegalArgumentException("Required value was null.");
            }
            case 1: {
                int stable = ValnetiaMenuActivity.stableFlag;
                // Unlike case 0, an absent extra is allowed here and yields false.
                return Boolean.valueOf(valnetiaMenuActivity.getIntent().getBooleanExtra("arg.should_open_tx_history", false));
            }
            case 2: {
                int stable = ValnetiaMenuActivity.stableFlag;
                Intent intent2 = new Intent(valnetiaMenuActivity, ValnetiaTermsActivity.class);
                valnetiaMenuActivity.startActivity(intent2);
                return Unit.INSTANCE;
            }
            case 3: {
                // The restart takes whatever step the activity's lazy holds, so it restarts the
                // step the menu was opened with.
                PipelineUtilsKt.requireWidget().getCurrentStep().setValue((ParcelableBase) valnetiaMenuActivity.currentStepLazy.getValue());
                // The step is published before finishing, so it is already in place when the menu
                // closes.
                valnetiaMenuActivity.finish();
                return Unit.INSTANCE;
            }
            case 4: {
                int stable = ValnetiaMenuActivity.stableFlag;
                Intent intent3 = new Intent(valnetiaMenuActivity, LanguageSelectorActivity.class);
                valnetiaMenuActivity.startActivity(intent3);
                return Unit.INSTANCE;
            }
            case 5: {
                int stable = ValnetiaMenuActivity.stableFlag;
                Intent intent4 = new Intent(valnetiaMenuActivity, ThemeSelectorActivity.class);
                valnetiaMenuActivity.startActivity(intent4);
                return Unit.INSTANCE;
            }
            default: {
                int stable = ValnetiaMenuActivity.stableFlag;
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(valnetiaMenuActivity);
                // Every title, message and button label comes from this one lazy, so its value is
                // created at most once and shared by all four lookups.
                Lazy lazy = valnetiaMenuActivity.sessionLazy;
                // Only the positive button acts, through listener kind 2; the negative button gets
                // no listener and just dismisses the dialog.
                dialogBuilder.setTitle(((LocalizedStrings) lazy.getValue()).translate("mobsdk.widget_logout_alert_title")).setMessage(((LocalizedStrings) lazy.getValue()).translate("mobsdk.widget_logout_alert_description")).setPositiveButton(((LocalizedStrings) lazy.getValue()).translate("mobsdk.widget_button_logout"), new ActivityDialogClickListener(valnetiaMenuActivity, 2)).setNegativeButton(((LocalizedStrings) lazy.getValue()).translate("mobsdk.widget_button_cancel"), null).show();
                return Unit.INSTANCE;
            }
        }
    }
}
