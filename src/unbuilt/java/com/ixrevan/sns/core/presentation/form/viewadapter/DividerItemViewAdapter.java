/*
 * Form view adapter for divider rows whose typed bind writes nothing to the view. The base bind
 * only casts the view to SNSDividerView, so any other view type throws ClassCastException. The
 * item and position are passed along unused.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter;

import com.ixrevan.sns.core.presentation.form.FormDataSource;
import com.ixrevan.sns.core.presentation.form.FormListener;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBaseFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSDividerView;
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem;

public final class DividerItemViewAdapter extends FormItemViewAdapter {
    public DividerItemViewAdapter(SNSDividerView dividerView, FormListener listener, FormDataSource dataSource) {
        super(dividerView, listener, dataSource);
    }

    public void bind(SNSDividerView dividerView, FormItem formItem, int position) {
    }

    @Override
    public void bind(SNSApplicantDataBaseFieldView view, FormItem item, int position) {
        bind((SNSDividerView) view, item, position);
    }
}
