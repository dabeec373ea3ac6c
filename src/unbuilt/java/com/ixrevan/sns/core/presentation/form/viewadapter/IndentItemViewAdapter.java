/*
 * Form view adapter for indent rows whose typed bind writes nothing to the view. The base bind
 * only casts the view to SNSIndentView, so any other view type throws ClassCastException. The item
 * and position are passed along unused.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter;

import com.ixrevan.sns.core.presentation.form.FormDataSource;
import com.ixrevan.sns.core.presentation.form.FormListener;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBaseFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSIndentView;
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem;

public final class IndentItemViewAdapter extends FormItemViewAdapter {
    public IndentItemViewAdapter(SNSIndentView indentView, FormListener listener, FormDataSource dataSource) {
        super(indentView, listener, dataSource);
    }

    public void bind(SNSIndentView indentView, FormItem formItem, int position) {
    }

    @Override
    public void bind(SNSApplicantDataBaseFieldView view, FormItem item, int position) {
        bind((SNSIndentView) view, item, position);
    }
}
