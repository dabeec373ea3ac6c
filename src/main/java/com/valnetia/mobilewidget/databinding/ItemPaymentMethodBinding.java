/*
 * Data-binding base for one payment method row. It has no variables, so the caller writes every
 * view directly, and subclasses pass the views in the constructor's order.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of one payment method row (item_valnetia_payment_method): icon, name, fee, the
 * receive/for amounts row, the payment network icons, the label chips and the limits description. It
 * has no variables; the adapter fills the views.
 */
public abstract class ItemPaymentMethodBinding extends ViewDataBinding {
    public final MaterialTextView descriptionView;
    /**
     * networkChipView and networkLabelView are the two image views passed third and fourth.
     */
    public final AppCompatImageView networkChipView;
    public final AppCompatImageView networkLabelView;
    /**
     * The row's ConstraintLayout, passed as container.
     */
    public final ConstraintLayout rowView;
    public final MaterialTextView feeView;
    public final MaterialTextView amountLabelView;
    public final MaterialTextView amountFromCurrencyView;
    public final MaterialTextView amountFromView;
    /**
     * The FlexboxLayout passed as labelFlexbox, so chips added to it wrap onto new lines.
     */
    public final FlexboxLayout labelsContainer;
    public final AppCompatImageView iconView;
    public final MaterialTextView nameView;
    /**
     * A LinearLayoutCompat container, not a text view, passed as paymentNetworksContainer.
     */
    public final LinearLayoutCompat networksTitleView;
    /**
     * The LinearLayout passed as receiveInfo.
     */
    public final LinearLayout dividerView;
    public final MaterialTextView amountToCurrencyView;
    public final MaterialTextView amountToView;
    /**
     * The image view passed as the last argument.
     */
    public final AppCompatImageView svgIconView;

    /**
     * Parameters follow the layout's id names in alphabetical order and go into renamed fields,
     * e.g. amountLimitsTitle goes to descriptionView and forText to amountLabelView; keep this
     * order in step with the subclass's call.
     */
    public ItemPaymentMethodBinding(DataBindingComponent bindingComponent, View root,
            MaterialTextView amountLimitsTitle, AppCompatImageView cardMethodGpay, AppCompatImageView cardMethodMc,
            ConstraintLayout container, MaterialTextView feesInfo, MaterialTextView forText,
            MaterialTextView fromCurrency, MaterialTextView fromValue, FlexboxLayout labelFlexbox,
            AppCompatImageView methodIcon, MaterialTextView methodName, LinearLayoutCompat paymentNetworksContainer,
            LinearLayout receiveInfo, MaterialTextView toCurrency, MaterialTextView toValue,
            AppCompatImageView trustlyIcon) {
        // Zero observable slots: nothing here is watched for changes.
        super((Object) bindingComponent, root, 0);
        this.descriptionView = amountLimitsTitle;
        this.networkChipView = cardMethodGpay;
        this.networkLabelView = cardMethodMc;
        this.rowView = container;
        this.feeView = feesInfo;
        this.amountLabelView = forText;
        this.amountFromCurrencyView = fromCurrency;
        this.amountFromView = fromValue;
        this.labelsContainer = labelFlexbox;
        this.iconView = methodIcon;
        this.nameView = methodName;
        this.networksTitleView = paymentNetworksContainer;
        this.dividerView = receiveInfo;
        this.amountToCurrencyView = toCurrency;
        this.amountToView = toValue;
        this.svgIconView = trustlyIcon;
    }
}
