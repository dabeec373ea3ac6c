/*
 * Form view adapter for title rows whose typed bind writes nothing to the view. The base bind
 * casts the view to SNSApplicantDataTitleView and the item to FormItem.Title. Pairing it with any
 * other view or item type throws ClassCastException.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter;

import com.ixrevan.sns.core.presentation.form.FormDataSource;
import com.ixrevan.sns.core.presentation.form.FormListener;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBaseFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataTitleView;
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem;

public final class TitleItemViewAdapter extends FormItemViewAdapter {
    public TitleItemViewAdapter(SNSApplicantDataTitleView titleView, FormListener listener, FormDataSource dataSource) {
        super(titleView, listener, dataSource);
    }

    /**
     * The position is unused and no view property is set, so a rebound view keeps whatever content
     * it already had.
     */
    public void bind(SNSApplicantDataTitleView titleView, FormItem.Title title, int position) {
    }

    @Override
    public void bind(SNSApplicantDataBaseFieldView view, FormItem item, int position) {
        bind((SNSApplicantDataTitleView) view, (FormItem.Title) item, position);
    }
}
