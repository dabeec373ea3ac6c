/*
 * Binds a form section header by setting its description from the item's field info. The base bind
 * casts the view to SNSApplicantDataSectionView, so any other view type throws ClassCastException.
 * The item is used as a plain FormItem without a cast.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter;

import android.content.Context;

import com.ixrevan.sns.core.presentation.form.FormDataSource;
import com.ixrevan.sns.core.presentation.form.FormListener;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBaseFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataSectionView;
import com.ixrevan.sns.internal.core.common.TextFormatting;
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem;
import com.ixrevan.sns.internal.features.data.model.common.remote.response.FieldInfo;

public final class SectionItemViewAdapter extends FormItemViewAdapter {
    public SectionItemViewAdapter(SNSApplicantDataSectionView sectionView, FormListener listener, FormDataSource dataSource) {
        super(sectionView, listener, dataSource);
    }

    @Override
    public void bind(SNSApplicantDataBaseFieldView view, FormItem item, int position) {
        bind((SNSApplicantDataSectionView) view, item, position);
    }

    public void bind(SNSApplicantDataSectionView sectionView, FormItem formItem, int position) {
        FieldInfo apiInfo = formItem.getFieldInfo();
        Context context = sectionView.getContext();
        String description = apiInfo.getDescription();
        // The description is formatted by TextFormatting using the section view's own context.
        // When the field info has no description, null is passed to setDescription rather than an
        // empty string.
        sectionView.setDescription(description != null ? TextFormatting.format(description, context) : null);
    }
}
