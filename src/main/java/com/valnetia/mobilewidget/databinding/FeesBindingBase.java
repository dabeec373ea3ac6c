/*
 * Data-binding base for the fees sheet: a subclass implements setFees to take a QuoteFees, and
 * getFees reads back the stored value.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.model.response.QuoteFees;

/**
 * Holds the views of the fees sheet (fragment_valnetia_fees_description_dialog): the labels that the
 * dialog fills and the service, network and total amounts bound from the fees variable.
 */
public abstract class FeesBindingBase extends ViewDataBinding {
    /**
     * Public and mutable; it is null until something sets it, so getFees returns null before then.
     */
    public QuoteFees mFees;
    public final LinearLayoutCompat container;
    public final MaterialTextView networkDescriptionView;
    public final MaterialTextView networkView;
    public final MaterialTextView networkFeeText;
    public final MaterialTextView serviceView;
    public final MaterialTextView serviceFeeText;
    public final MaterialTextView title;
    public final MaterialTextView totalView;
    public final MaterialTextView totalFeeText;

    /**
     * Parameters carry the layout's id names and are stored in renamed fields, e.g.
     * networkFeeTitle goes to networkView and totalFeesTitle to totalView.
     */
    public FeesBindingBase(DataBindingComponent bindingComponent, View root, LinearLayoutCompat feesContainer,
            MaterialTextView networkFeeDescription, MaterialTextView networkFeeTitle, MaterialTextView networkFeeText,
            MaterialTextView serviceFeeTitle, MaterialTextView serviceFeeText, MaterialTextView title,
            MaterialTextView totalFeesTitle, MaterialTextView totalFeeText) {
        // Zero observable slots: nothing here is watched for changes.
        super((Object) bindingComponent, root, 0);
        this.container = feesContainer;
        this.networkDescriptionView = networkFeeDescription;
        this.networkView = networkFeeTitle;
        this.networkFeeText = networkFeeText;
        this.serviceView = serviceFeeTitle;
        this.serviceFeeText = serviceFeeText;
        this.title = title;
        this.totalView = totalFeesTitle;
        this.totalFeeText = totalFeeText;
    }

    /**
     * A plain getter over mFees; it does no binding.
     */
    public QuoteFees getFees() {
        return mFees;
    }

    public abstract void setFees(QuoteFees fees);
}
