/*
 * Turns a click into a call of one Function0, with type choosing how. Types 0, 1 and any value
 * above 4 call it straight away. Types 2, 3 and 4 hand the listener and the clicked view to static
 * helpers of other classes.
 */
package com.valnetia.mobilewidget.ui.core;

import android.view.View;

import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataMutilselectFieldView;

import kotlin.jvm.functions.Function0;

import zendesk.ui.android.conversation.header.ConversationHeaderView;

public final class ValnetiaClickListener implements View.OnClickListener {
    public final int type;
    public final Function0 listener;

    public ValnetiaClickListener(int i, Function0 function0) {
        this.type = i;
        this.listener = function0;
    }

    @Override
    public final void onClick(View view) {
        Function0 listener = this.listener;
        switch (this.type) {
            case 0: {
                // The value of the static field read here is not used; only the listener call has
                // an effect.
                int clinit = ValnetiaLoadingButton.$r8$clinit;
                listener.invoke();
                return;
            }
            case 1: {
                int clinit = ValnetiaMenuItemView.$r8$clinit;
                listener.invoke();
                return;
            }
            // In these branches the listener is not invoked here; it is handed, together with the
            // view, to the named helper.
            case 2:
                SNSApplicantDataMutilselectFieldView.e(listener, view);
                return;
            case 3:
                SNSApplicantDataMutilselectFieldView.f(listener, view);
                return;
            case 4:
                com.ixrevan.sns.internal.core.common.j.a(listener, view);
                return;
            default: {
                int d = ConversationHeaderView.d;
                listener.invoke();
                return;
            }
        }
    }
}
