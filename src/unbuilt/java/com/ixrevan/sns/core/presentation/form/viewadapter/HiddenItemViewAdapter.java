/*
 * Form view adapter for hidden rows whose typed bind writes nothing to the view. The base bind
 * only casts the view to SNSHiddenView, so any other view type throws ClassCastException. The item
 * and position are passed along unused.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter;

import com.ixrevan.sns.core.presentation.form.FormDataSource;
import com.ixrevan.sns.core.presentation.form.FormListener;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBaseFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSHiddenView;
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem;

public final class HiddenItemViewAdapter extends FormItemViewAdapter {
    public HiddenItemViewAdapter(SNSHiddenView hiddenView, FormListener listener, FormDataSource dataSource) {
        super(hiddenView, listener, dataSource);
    }

    public void bind(SNSHiddenView hiddenView, FormItem formItem, int position) {
    }

    @Override
    public void bind(SNSApplicantDataBaseFieldView view, FormItem item, int position) {
        bind((SNSHiddenView) view, item, position);
    }
}
