/*
 * Form view adapter for description rows whose typed bind writes nothing to the view. Binding
 * through the base method still casts the view to SNSApplicantDataDescriptionView, so a mismatched
 * view throws ClassCastException. The item is passed on uncast, and the position is ignored.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter;

import com.ixrevan.sns.core.presentation.form.FormDataSource;
import com.ixrevan.sns.core.presentation.form.FormListener;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBaseFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataDescriptionView;
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem;

public final class DescriptionItemViewAdapter extends FormItemViewAdapter {
    public DescriptionItemViewAdapter(SNSApplicantDataDescriptionView descriptionView, FormListener listener, FormDataSource dataSource) {
        super(descriptionView, listener, dataSource);
    }

    public void bind(SNSApplicantDataDescriptionView descriptionView, FormItem formItem, int position) {
    }

    @Override
    public void bind(SNSApplicantDataBaseFieldView view, FormItem item, int position) {
        bind((SNSApplicantDataDescriptionView) view, item, position);
    }
}
