/*
 * Drives the bank account list of the payment screen: saved bank sessions plus a closing
 * add-account row. getItemViewType maps each item's class to a layout id, onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder fills it, wiring taps either to the
 * constructor callbacks or to listener objects that receive the adapter. Session rows show the
 * bank's name, account name and number, translated button texts and a remotely loaded bank icon.
 * Unknown item classes or view types throw, so the list may hold only these two kinds.
 */
package com.valnetia.mobilewidget.ui.trustly;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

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

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import xyz.lorvaria.pay.R;

public final class BankListAdapter extends ListAdapter {
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(9);
    public final Function0<Unit> bankFocus;
    public final LocalizedStrings localization;
    /**
     * Takes a bank session; reachable by the row click listener, which is given the adapter.
     */
    public final Function1<TrustlyBankSession, Unit> resourceHelper;
    /**
     * Invoked when the add-account row is tapped.
     */
    public final Function0<Unit> newCardFocus;

    public BankListAdapter(LocalizedStrings localizedStrings, Function1<TrustlyBankSession, Unit> resultCallback, Function0<Unit> gVar, Function0<Unit> gVar2) {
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
            // A holder of another class than the item needs is skipped quietly instead of failing
            // the bind.
            BankSessionViewHolder bankSessionViewHolder = baseBindingViewHolder instanceof BankSessionViewHolder ? (BankSessionViewHolder) baseBindingViewHolder : null;
            if (bankSessionViewHolder != null) {
                TrustlyBinding2 trustlyBinding2 = bankSessionViewHolder.getBinding();
                if (trustlyBinding2 != null) {
                    BankSession bankSession = (BankSession) trustlyItem;
                    trustlyBinding2.setViewModel(bankSession);
                    // A selected session pays from its button; any other one is selected by a tap on the row
                    if (bankSession.isSelected()) {
                        trustlyBinding2.payButton.setOnClickListener(v -> new SwitchAction(this, 10).invoke());
                    } else {
                        trustlyBinding2.rootLayout.setOnClickListener(new ConfirmDetailsClickListener(14, this, bankSession));
                    }
                    // Button and security note texts are looked up by key on every bind.
                    trustlyBinding2.payButton.setTitle(this.localization.translate("mobsdk.payment_details_pay"));
                    trustlyBinding2.secureView.setText(this.localization.translate("mobsdk.payment_details_secure"));
                    ShapeableImageView bankIcon = trustlyBinding2.iconView;
                    // The icon address is built from the session's provider id plus a PNG suffix,
                    // so each provider id maps to one icon file.
                    String iconUrl = "https://paywithmybank.com/start/assets/institutions/icons/"
                            + bankSession.getMethod().getProviderId() + ".png";
                    Context context = bankIcon.getContext();
                    // Shared image loader, created once on first use
                    ImageLoader imageLoader = Coil.imageLoader(context);
                    // The request targets the image view, so Coil sets the image there when
                    // loading finishes; enqueue returns at once and does not hold up the bind.
                    ImageRequest.Builder request = new ImageRequest.Builder(bankIcon.getContext());
                    request.data(iconUrl);
                    request.target(bankIcon);
                    imageLoader.enqueue(request.build());
                    trustlyBinding2.titleView.setText(bankSession.getMethod().getBankName());
                    TextView accountText = trustlyBinding2.subtitleView;
                    TrustlyBankSession details = bankSession.getMethod();
                    // Joins account name and number with a bullet, e.g. name "Main" and number
                    // "1234" give "Main • 1234".
                    accountText.setText(details.getAccountName() + " \u2022 " + details.getAccountNumber());
                    return;
                }
                return;
            }
            return;
        }

        ClickableRowBinding clickableRowBinding;
        if (trustlyItem instanceof AddAccountItem) {
            AddAccountViewHolder addAccountViewHolder = baseBindingViewHolder instanceof AddAccountViewHolder ? (AddAccountViewHolder) baseBindingViewHolder : null;
            // The assignment inside the condition both fetches the binding and returns early when
            // the holder or its binding is missing.
            if (addAccountViewHolder == null || (clickableRowBinding = addAccountViewHolder.getBinding()) == null) {
                return;
            }
            clickableRowBinding.titleText.setText(this.localization.translate("mobsdk.add_bank_account"));
            // A new lambda on each bind replaces whatever listener the recycled row had before.
            clickableRowBinding.getRoot().setOnClickListener(v -> this.newCardFocus.invoke());
            return;
        }
        
        // Reached only for an item subclass other than the two handled kinds.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == R.layout.item_valnetia_payments_new_card) {
            // Since the view type is the layout id, the id from getItemViewType is inflated
            // directly.
            ClickableRowBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), viewType, viewGroup, false);
            return new AddAccountViewHolder(inflate);
        }
        if (viewType != R.layout.item_valnetia_trustly_bank_session) {
            throw new IllegalArgumentException("Unexpected view type: " + viewType);
        }
        TrustlyBinding2 inflate2 = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), viewType, viewGroup, false);
        return new BankSessionViewHolder(inflate2);
    }
}
