package com.valnetia.mobilewidget.ui.payments.manual;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.valnetia.mobilewidget.core.ui.CopyTipKt;
import com.valnetia.mobilewidget.databinding.ItemBaseBinding;
import com.valnetia.mobilewidget.databinding.TitleProgressBaseBinding;
import com.valnetia.mobilewidget.localization.LocalizedStrings;

import kotlin.text.Regex;

public final class CopyOnClickListener implements View.OnClickListener {
    public final TitleProgressBaseBinding binding;
    public final ManualPaymentFragment fragment;
    public final boolean stripNonNumeric;
    public final ItemBaseBinding copyBinding;

    public CopyOnClickListener(TitleProgressBaseBinding titleProgressBaseBinding, ManualPaymentFragment manualPaymentFragment, boolean z, ItemBaseBinding itemBaseBinding) {
        this.binding = titleProgressBaseBinding;
        this.fragment = manualPaymentFragment;
        this.stripNonNumeric = z;
        this.copyBinding = itemBaseBinding;
    }

    /**
     * Copies the title text, filtered when stripNonNumeric is set, then shows the row's tip with the
     * mobsdk.widget_copy_notif translation for two seconds.
     */
    public final void onClick(View view) {
        TitleProgressBaseBinding titleProgressBaseBinding = this.binding;
        CharSequence text = titleProgressBaseBinding.titleView.getText();
        ManualPaymentFragment manualPaymentFragment = this.fragment;
        FragmentActivity activity = manualPaymentFragment.requireActivity();
        // The pattern matches runs of anything but digits, dots and commas, for example " USD" in
        // "1,250.00 USD", which is removed.
        if (this.stripNonNumeric) {
            text = new Regex("[^0-9.,]+").replace(text.toString(), "");
        }
        CopyTipKt.copyWithTip(activity, text, this.copyBinding, ((LocalizedStrings) manualPaymentFragment.getDeferredHelper().getValue()).translate("mobsdk.widget_copy_notif"));
    }
}
