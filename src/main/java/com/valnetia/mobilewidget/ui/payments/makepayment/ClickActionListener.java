package com.valnetia.mobilewidget.ui.payments.makepayment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.valnetia.mobilewidget.core.ui.CopyTipKt;
import com.valnetia.mobilewidget.databinding.ItemBaseBinding;
import com.valnetia.mobilewidget.databinding.TitleProgressBaseBinding;
import com.valnetia.mobilewidget.localization.LocalizedStrings;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Mode 0 copies the title text and shows the copy notice. (Any other mode, which passes the click
 * to the identity SDK's phone kit, stands in the file of the same path under src/unbuilt.)
 */
public final class ClickActionListener implements View.OnClickListener {
    public final int mode;
    public final Object source; // TitleProgressBaseBinding or Map
    public final Object target; // MakePaymentFragment or ArrayList
    public final Object extra;  // ItemBaseBinding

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
                FragmentActivity activity = makePaymentFragment.requireActivity();
                String obj = text.toString();
                // Copy only the first space-separated word, trimmed
                String firstWord = (String) CollectionsKt.firstOrNull(StringsKt.split(obj, new String[]{" "}, false, 0));
                // When that yields null, the full title text is copied unchanged.
                if (firstWord != null) {
                    String trimmed = StringsKt.trim((CharSequence) firstWord).toString();
                    if (trimmed != null) {
                        obj = trimmed;
                    }
                }
                CopyTipKt.copyWithTip(activity, obj, (ItemBaseBinding) this.extra, ((LocalizedStrings) makePaymentFragment.getDeferredHelper().getValue()).translate("mobsdk.widget_copy_notif"));
                return;
        }
    }
}
