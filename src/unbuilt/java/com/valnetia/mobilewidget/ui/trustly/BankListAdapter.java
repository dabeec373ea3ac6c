package com.valnetia.mobilewidget.ui.trustly;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.camera.camera2.pipe.compat.J1;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.valnetia.mobilewidget.core.ui.SwitchAction;
import com.valnetia.mobilewidget.databinding.ClickableRowBinding;
import com.valnetia.mobilewidget.databinding.TrustlyBinding2;
import com.valnetia.mobilewidget.localization.LocalizedStrings;
import com.valnetia.mobilewidget.model.response.TrustlyBankSession;
import com.valnetia.mobilewidget.ui.confirmdetails.ConfirmDetailsClickListener;
import com.valnetia.mobilewidget.ui.menu.language.ItemDiffCallback;

import kotlin.NoWhenBranchMatchedException;

import xyz.lorvaria.pay.R;

/**
 * Adapter for saved bank sessions plus an add-account row. Any other TrustlyItem subtype throws.
 */
public final class BankListAdapter extends ListAdapter {
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(9);
    public final androidx.compose.ui.focus.g bankFocus;
    public final LocalizedStrings localization;
    public final J1 resourceHelper;
    public final androidx.compose.ui.focus.g newCardFocus;

    /**
     * The third argument is stored as newCardFocus and the fourth as bankFocus.
     */
    public BankListAdapter(LocalizedStrings localizedStrings, J1 resultCallback, androidx.compose.ui.focus.g gVar, androidx.compose.ui.focus.g gVar2) {
        super(DIFF_CALLBACK);
        this.localization = localizedStrings;
        this.resourceHelper = resultCallback;
        this.newCardFocus = gVar;
        this.bankFocus = gVar2;
    }

    @Override
    public final int getItemViewType(int position) {
        TrustlyItem trustlyItem = (TrustlyItem) getItem(position);
        if (trustlyItem instanceof BankSession) {
            return R.layout.item_valnetia_trustly_bank_session;
        }
        if (trustlyItem instanceof AddAccountItem) {
            return R.layout.item_valnetia_payments_new_card;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseBindingViewHolder baseBindingViewHolder = (BaseBindingViewHolder) holder;
        TrustlyItem trustlyItem = (TrustlyItem) getItem(position);
        if (trustlyItem instanceof BankSession) {
            // A holder of the wrong type, or one without a binding, leaves the row unbound instead
            // of throwing.
            BankSessionViewHolder bankSessionViewHolder = baseBindingViewHolder instanceof BankSessionViewHolder ? (BankSessionViewHolder) baseBindingViewHolder : null;
            if (bankSessionViewHolder != null) {
                TrustlyBinding2 trustlyBinding2 = bankSessionViewHolder.binding;
                if (trustlyBinding2 != null) {
                    BankSession bankSession = (BankSession) trustlyItem;
                    trustlyBinding2.setSession(bankSession);
                    // A selected session pays from its button; any other one is selected by a tap on the row
                    if (bankSession.selected) {
                        trustlyBinding2.payButton.setOnClickListener(new SwitchAction(this, 10));
                    } else {
                        trustlyBinding2.container.setOnClickListener(new ConfirmDetailsClickListener(14, this, bankSession));
                    }
                    trustlyBinding2.payButton.setTitle(this.localization.translate("mobsdk.payment_details_pay"));
                    trustlyBinding2.secureText.setText(this.localization.translate("mobsdk.payment_details_secure"));
                    ShapeableImageView bankIcon = trustlyBinding2.bankIcon;
                    // The icon path is built from the institution id. For example, id 123 gives a
                    // path ending in icons/123.png.
                    String iconUrl = androidx.activity.result.g.t("https://paywithmybank.com/start/assets/institutions/icons/",
                            bankSession.details.institutionId, ".png");
                    Context context = bankIcon.getContext();
                    // Shared image loader, created once on first use
                    coil.n imageLoader = coil.a.b;
                    // The field is read again under the lock, so concurrent first binds store only
                    // one loader.
                    if (imageLoader == null) {
                        synchronized (coil.a.a) {
                            imageLoader = coil.a.b;
                            if (imageLoader == null) {
                                context.getApplicationContext();
                                imageLoader = new coil.e(context).a();
                                coil.a.b = imageLoader;
                            }
                        }
                    }
                    // The request targets bankIcon, so the loaded image is set on that view.
                    coil.request.i request = new coil.request.i(bankIcon.getContext());
                    request.c = iconUrl;
                    request.b(bankIcon);
                    imageLoader.b(request.a());
                    trustlyBinding2.institutionNameText.setText(bankSession.details.institutionName);
                    TextView accountText = trustlyBinding2.accountText;
                    TrustlyBankSession details = bankSession.details;
                    // Name and number are joined by a bullet. For example, "Checking" and "1234"
                    // show as "Checking • 1234".
                    accountText.setText(details.accountName + " \u2022 " + details.accountNumber);
                    return;
                }
                return;
            }
            return;
        }

        ClickableRowBinding clickableRowBinding;
        if (trustlyItem instanceof AddAccountItem) {
            AddAccountViewHolder addAccountViewHolder = baseBindingViewHolder instanceof AddAccountViewHolder ? (AddAccountViewHolder) baseBindingViewHolder : null;
            // A mismatched holder or a missing binding leaves the row unbound.
            if (addAccountViewHolder == null || (clickableRowBinding = addAccountViewHolder.binding) == null) {
                return;
            }
            clickableRowBinding.titleText.setText(this.localization.translate("mobsdk.add_bank_account"));
            // The add-account row's click listener holds this adapter.
            clickableRowBinding.getRoot().setOnClickListener(new com.google.android.material.datepicker.o(this, 19));
            return;
        }
        
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == R.layout.item_valnetia_payments_new_card) {
            ClickableRowBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), viewType, viewGroup, false);
            return new AddAccountViewHolder(inflate);
        }
        if (viewType != R.layout.item_valnetia_trustly_bank_session) {
            // Only the two layouts returned by getItemViewType are accepted.
            throw new IllegalArgumentException(androidx.activity.result.g.o(viewType, "Unexpected view type: "));
        }
        TrustlyBinding2 inflate2 = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), viewType, viewGroup, false);
        return new BankSessionViewHolder(inflate2);
    }
}
