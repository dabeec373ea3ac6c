/*
 * Binds an action row of the applicant data form: it sets the text and icon from a
 * FormItem.Action, tints the row by action type and installs a click listener. The base bind casts
 * both the view and the item, so pairing this adapter with another view or item type throws
 * ClassCastException. onActionClick forwards the clicked action's id to the form listener.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter;

import android.view.View;

import com.valnetia.mobilewidget.ui.confirmdetails.ConfirmDetailsClickListener;
import com.ixrevan.sns.core.presentation.form.FormDataSource;
import com.ixrevan.sns.core.presentation.form.FormListener;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataActionView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBaseFieldView;
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem;

import kotlin.NoWhenBranchMatchedException;

public final class ActionItemViewAdapter extends FormItemViewAdapter {
    /**
     * Kept next to the copy handed to the superclass so that onActionClick can reach the listener;
     * it may be null.
     */
    public final FormListener listener;

    public ActionItemViewAdapter(SNSApplicantDataActionView actionView, FormListener listener, FormDataSource dataSource) {
        super(actionView, listener, dataSource);
        this.listener = listener;
    }

    @Override
    public void bind(SNSApplicantDataBaseFieldView view, FormItem item, int position) {
        bind((SNSApplicantDataActionView) view, (FormItem.Action) item, position);
    }

    public void bind(SNSApplicantDataActionView actionView, FormItem.Action action, int position) {
        actionView.setText(action.getText());
        actionView.setIcon(action.getIcon());
        SNSApplicantDataActionView.Color color;
        // NORMAL maps to the NEUTRAL tint and DANGEROUS to CRITICAL; any other type throws
        // NoWhenBranchMatchedException.
        switch (action.getType()) {
            case NORMAL:
                color = SNSApplicantDataActionView.Color.NEUTRAL;
                break;
            case DANGEROUS:
                color = SNSApplicantDataActionView.Color.CRITICAL;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        actionView.setTintColor(color);
        actionView.setOnClickListener(new ConfirmDetailsClickListener(16, this, action));
    }

    /**
     * A null listener makes the click a no-op. Otherwise only the action id is passed on, not the
     * view.
     */
    public static final void onActionClick(ActionItemViewAdapter adapter, FormItem.Action action, View view) {
        FormListener listener = adapter.listener;
        if (listener != null) {
            listener.onActionClicked(action.getActionId());
        }
    }
}
