package com.valnetia.mobilewidget.ui.payments.makepayment;

import android.view.View;

import androidx.fragment.app.O;
import androidx.lifecycle.v0;

import com.google.firebase.firestore.remote.G;
import com.valnetia.mobilewidget.databinding.ItemBaseBinding;
import com.valnetia.mobilewidget.databinding.TitleProgressBaseBinding;
import com.valnetia.mobilewidget.localization.LocalizedStrings;
import com.ixrevan.sns.core.widget.autocompletePhone.PhoneNumberKitV2;

import java.util.ArrayList;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Mode 0 copies the title text and shows the copy notice. Any other mode passes the click and the
 * three fields to PhoneNumberKitV2.a.
 */
public final class ClickActionListener implements View.OnClickListener {
    public final int mode;
    public final Object source; // TitleProgressBaseBinding or Map
    public final Object target; // MakePaymentFragment or ArrayList
    public final Object extra;  // ItemBaseBinding or PhoneNumberKitV2

    public ClickActionListener(Object source, Object target, int i, Object extra) {
        this.mode = i;
        this.source = source;
        this.target = target;
        this.extra = extra;
    }

    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // In mode 0, source, target and extra must be the binding, fragment and
                // ItemBaseBinding noted above, or these casts fail.
                TitleProgressBaseBinding titleProgressBaseBinding = (TitleProgressBaseBinding) this.source;
                CharSequence text = titleProgressBaseBinding.titleView.getText();
                MakePaymentFragment makePaymentFragment = (MakePaymentFragment) this.target;
                O activity = makePaymentFragment.requireActivity();
                String obj = text.toString();
                // Copy only the first space-separated word, trimmed
                String firstWord = (String) CollectionsKt.J(StringsKt.t0(obj, new String[]{" "}, 6));
                // When that yields null, the full title text is copied unchanged.
                if (firstWord != null) {
                    String trimmed = StringsKt.H0(firstWord).toString();
                    if (trimmed != null) {
                        obj = trimmed;
                    }
                }
                G.a(activity, obj);
                G.d((ItemBaseBinding) this.extra, titleProgressBaseBinding.titleView, ((LocalizedStrings) makePaymentFragment.deferredHelper.getValue()).translate("mobsdk.widget_copy_notif"), v0.h(makePaymentFragment));
                return;
            default:
                PhoneNumberKitV2.a((Map) this.source, (ArrayList) this.target, (PhoneNumberKitV2) this.extra, view);
                return;
        }
    }
}
