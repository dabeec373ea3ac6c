/*
 * Answers editor actions by type: 0 returns false, so the action is not consumed and default
 * handling runs, and any other type returns whatever SNSApplicantDataFieldView.f decides.
 */
package com.valnetia.mobilewidget.ui.core;

import android.view.KeyEvent;
import android.widget.TextView;

import com.ixrevan.sns.core.widget.SNSApplicantDataFieldView;

public final class ValnetiaEditorActionListener implements TextView.OnEditorActionListener {
    public final int type;

    public ValnetiaEditorActionListener(int i) {
        this.type = i;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (this.type) {
            case 0: {
                int clinit = ValnetiaInputLayout.$r8$clinit;
                return false;
            }
            default:
                return SNSApplicantDataFieldView.f(textView, i, keyEvent);
        }
    }
}
