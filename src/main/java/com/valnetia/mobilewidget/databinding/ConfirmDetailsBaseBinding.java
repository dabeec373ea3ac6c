/*
 * Data-binding base for the confirm-details screen. Its subclass passes the layout's views to the
 * constructor in a fixed order, and this class looks up three more by id from the root. The
 * subclass implements setViewModel, which decides how a model reaches the views. inflate builds
 * the bound instance from fragment_confirm_details.
 */
package com.valnetia.mobilewidget.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.valnetia.mobilewidget.ui.confirmdetails.ConfirmDetailsViewModel;
import com.valnetia.mobilewidget.ui.core.ValnetiaLoadingButton;

import xyz.lorvaria.pay.R;

/**
 * Views of the confirm-details screen (fragment_confirm_details), in the order ConfirmDetailsBinding maps
 * them, and its ConfirmDetailsViewModel. The back, info and loading views are found by id.
 */
public abstract class ConfirmDetailsBaseBinding extends ViewDataBinding {
    public final ValnetiaLoadingButton submitButton;
    public final MaterialTextView errorText;
    public final MaterialTextView feesIncludedView;
    /**
     * feesRow, paymentMethodRow, sendToCard and walletTagView are LinearLayouts; the other fields
     * passed in are text views, except copyIcon and tooltip.
     */
    public final LinearLayout feesRow;
    public final MaterialTextView feesText;
    public final MaterialTextView paymentMethodLabel;
    public final LinearLayout paymentMethodRow;
    public final MaterialTextView paymentMethodText;
    public final MaterialTextView receiveAmountText;
    public final MaterialTextView receiveCurrencyText;
    public final MaterialTextView receiveSecondaryText;
    public final MaterialTextView receiveLabelView;
    public final AppCompatImageView copyIcon;
    public final MaterialTextView sendToView;
    public final LinearLayout sendToCard;
    public final MaterialTextView walletAddressText;
    public final MaterialTextView spendAmountText;
    public final MaterialTextView spendCurrencyText;
    public final MaterialTextView spendLabelView;
    public final MaterialTextView spendSecondaryText;
    public final MaterialTextView descriptionView;
    public final MaterialTextView titleView;
    /**
     * The binding of an included row, not a view; it fits copyWithTip's tip parameter, which
     * writes into its titleView and shows its root for two seconds.
     */
    public final ItemBaseBinding tooltip;
    public final MaterialTextView tagMemoView;
    public final LinearLayout walletTagView;
    public final MaterialTextView walletTagText;
    public final View backButton;
    public final View infoButton;
    public final View loadingView;
    /**
     * The same object as the root view, typed as ViewGroup.
     */
    public final ViewGroup container;

    /**
     * Public and null until a model is set; anything that reads it earlier sees null.
     */
    public ConfirmDetailsViewModel viewModel;

    /**
     * Arguments are assigned by position, so a caller that swaps two views of the same type, such
     * as receiveAmountText and receiveCurrencyText, still compiles but binds the wrong text.
     */
    public ConfirmDetailsBaseBinding(DataBindingComponent bindingComponent, View root, ValnetiaLoadingButton submitButton,
            MaterialTextView errorText, MaterialTextView feesIncludedView, LinearLayout feesRow, MaterialTextView feesText,
            MaterialTextView paymentMethodLabel, LinearLayout paymentMethodRow, MaterialTextView paymentMethodText,
            MaterialTextView receiveAmountText, MaterialTextView receiveCurrencyText, MaterialTextView receiveSecondaryText,
            MaterialTextView receiveLabelView, AppCompatImageView copyIcon, MaterialTextView sendToView, LinearLayout sendToCard,
            MaterialTextView walletAddressText, MaterialTextView spendAmountText, MaterialTextView spendCurrencyText,
            MaterialTextView spendLabelView, MaterialTextView spendSecondaryText, MaterialTextView descriptionView,
            MaterialTextView titleView, ItemBaseBinding tooltip, MaterialTextView tagMemoView, LinearLayout walletTagView,
            MaterialTextView walletTagText) {
        // Three observable slots: the loading flow, the details flow and the tooltip.
        super((Object) bindingComponent, root, 3);
        this.submitButton = submitButton;
        this.errorText = errorText;
        this.feesIncludedView = feesIncludedView;
        this.feesRow = feesRow;
        this.feesText = feesText;
        this.paymentMethodLabel = paymentMethodLabel;
        this.paymentMethodRow = paymentMethodRow;
        this.paymentMethodText = paymentMethodText;
        this.receiveAmountText = receiveAmountText;
        this.receiveCurrencyText = receiveCurrencyText;
        this.receiveSecondaryText = receiveSecondaryText;
        this.receiveLabelView = receiveLabelView;
        this.copyIcon = copyIcon;
        this.sendToView = sendToView;
        this.sendToCard = sendToCard;
        this.walletAddressText = walletAddressText;
        this.spendAmountText = spendAmountText;
        this.spendCurrencyText = spendCurrencyText;
        this.spendLabelView = spendLabelView;
        this.spendSecondaryText = spendSecondaryText;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
        this.tooltip = tooltip;
        this.tagMemoView = tagMemoView;
        this.walletTagView = walletTagView;
        this.walletTagText = walletTagText;
        // These three are looked up rather than passed in; findViewById returns null when the
        // layout lacks the id, and the field then stays null.
        this.backButton = root.findViewById(R.id.back_button);
        this.infoButton = root.findViewById(R.id.fees_info_icon);
        this.loadingView = root.findViewById(R.id.loading_view);
        // Casts the root, so a layout whose root is not a ViewGroup throws ClassCastException
        // here.
        this.container = (ViewGroup) root;
    }

    /**
     * Abstract; the subclass decides how the new model reaches the views.
     */
    public abstract void setViewModel(ConfirmDetailsViewModel viewModel);

    /**
     * Inflates with no parent and without attaching, using the default binding component; the
     * caller must add root to a view hierarchy itself.
     */
    public static ConfirmDetailsBaseBinding inflate(android.view.LayoutInflater inflater) {
        return ViewDataBinding.<ConfirmDetailsBaseBinding>inflateInternal(inflater, R.layout.fragment_confirm_details, null, false,
            androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
