/*
 * Form view adapter for subtitle rows whose typed bind writes nothing to the view. The base bind
 * casts the view to SNSApplicantDataSubtitleView and the item to FormItem.Subtitle. Pairing it
 * with any other view or item type throws ClassCastException.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter;

import com.ixrevan.sns.core.presentation.form.FormDataSource;
import com.ixrevan.sns.core.presentation.form.FormListener;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBaseFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataSubtitleView;
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem;

public final class SubtitleItemViewAdapter extends FormItemViewAdapter {
    public SubtitleItemViewAdapter(SNSApplicantDataSubtitleView subtitleView, FormListener listener, FormDataSource dataSource) {
        super(subtitleView, listener, dataSource);
    }

    /**
     * The position is unused and no view property is set, so a rebound view keeps whatever content
     * it already had.
     */
    public void bind(SNSApplicantDataSubtitleView subtitleView, FormItem.Subtitle subtitle, int position) {
    }

    @Override
    public void bind(SNSApplicantDataBaseFieldView view, FormItem item, int position) {
        bind((SNSApplicantDataSubtitleView) view, (FormItem.Subtitle) item, position);
    }
}
