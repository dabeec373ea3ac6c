package com.valnetia.mobilewidget.ui.payments.manual;

import android.view.View;

import androidx.fragment.app.O;
import androidx.lifecycle.v0;

import com.google.firebase.firestore.remote.G;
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
     * Passes the title text to G.a, filtered when stripNonNumeric is set, then calls G.d with the
     * mobsdk.widget_copy_notif translation.
     */
    public final void onClick(View view) {
        TitleProgressBaseBinding titleProgressBaseBinding = this.binding;
        CharSequence text = titleProgressBaseBinding.titleView.getText();
        ManualPaymentFragment manualPaymentFragment = this.fragment;
        O activity = manualPaymentFragment.requireActivity();
        // The pattern matches runs of anything but digits, dots and commas, for example " USD" in
        // "1,250.00 USD". What d returns for it is passed on.
        if (this.stripNonNumeric) {
            text = new Regex("[^0-9.,]+").d(text.toString(), "");
        }
        G.a(activity, text);
        G.d(this.copyBinding, titleProgressBaseBinding.titleView, ((LocalizedStrings) manualPaymentFragment.deferredHelper.getValue()).translate("mobsdk.widget_copy_notif"), v0.h(manualPaymentFragment));
    }
}
