/*
 * Shows the transaction history in a RecyclerView as a mix of date header rows and transaction
 * rows. getItemViewType maps each item to a layout resource id, and that id is also the view type.
 * onCreateViewHolder inflates that layout with data binding and wraps it in a header holder or a
 * transaction holder. onBindViewHolder then fills the holder: a header gets a translated "today"
 * or "yesterday" text or the item's own date string, and a transaction is bound and given status
 * and flow icons. Because the layout id is the view type, getItemViewType and onCreateViewHolder
 * must agree on the same two layouts.
 */
package com.valnetia.mobilewidget.ui.menu.transactions;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.valnetia.mobilewidget.databinding.DateHeaderBinding;
import com.valnetia.mobilewidget.databinding.PaymentItemBinding;
import com.valnetia.mobilewidget.localization.LocalizedStrings;
import com.valnetia.mobilewidget.model.local.DateValue;
import com.valnetia.mobilewidget.model.local.TodayHeaderItem;
import com.valnetia.mobilewidget.model.local.Transaction;
import com.valnetia.mobilewidget.model.local.YesterdayHeaderItem;
import com.valnetia.mobilewidget.model.local.TransactionHistoryItem;
import com.valnetia.mobilewidget.ui.confirmdetails.ConfirmDetailsClickListener;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

import xyz.lorvaria.pay.R;

public final class TransactionHistoryAdapter extends ListAdapter {

    /**
     * Source of the translated "today" and "yesterday" header texts.
     */
    public final LocalizedStrings localizedStrings;

    public final Function1 imageLoader;

    /**
     * One static diff callback is shared by all instances; ListAdapter uses it to compare each
     * list passed to submitList against the list already shown.
     */
    public static final com.valnetia.mobilewidget.ui.menu.language.ItemDiffCallback diffCallback = new com.valnetia.mobilewidget.ui.menu.language.ItemDiffCallback(1);

    public TransactionHistoryAdapter(
            LocalizedStrings localizedStrings,
            Function1 imageLoader
    ) {
        super(diffCallback);

        this.localizedStrings = localizedStrings;
        this.imageLoader = imageLoader;
    }

    @Override
    public final int getItemViewType(int position) {
        // The returned layout id is checked directly by onCreateViewHolder, so any new row kind
        // needs a layout here and a matching branch there.
        TransactionHistoryItem item = (TransactionHistoryItem) getItem(position);
        // All three header kinds share the date layout, so they also share one holder type and one
        // binding class.
        if (item instanceof TodayHeaderItem || item instanceof YesterdayHeaderItem || item instanceof DateValue) {
            return R.layout.view_valnetia_transaction_history_item_date;
        } else if (item instanceof Transaction) {
            return R.layout.view_valnetia_transaction_history_item_transaction;
        } else {
            // Any other item type fails here, before a holder is ever created for it.
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int iconRes;
        Drawable icon;
        // The cast holds because onCreateViewHolder only returns TransactionHistoryViewHolder
        // subclasses and throws for any other view type.
        TransactionHistoryViewHolder viewHolder = (TransactionHistoryViewHolder) holder;
        TransactionHistoryItem item = (TransactionHistoryItem) getItem(position);
        if (item instanceof TodayHeaderItem) {
            String text = localizedStrings.translate("mobsdk.transaction_history_today");
            // A header always has a DateHeaderBinding, because getItemViewType gave it the date
            // layout.
            DateHeaderBinding dateBinding = (DateHeaderBinding) viewHolder.getBinding();
            dateBinding.date.setText(text);
        } else if (item instanceof YesterdayHeaderItem) {
            String text2 = localizedStrings.translate("mobsdk.transaction_history_yesterday");
            DateHeaderBinding dateBinding2 = (DateHeaderBinding) viewHolder.getBinding();
            dateBinding2.date.setText(text2);
        } else if (item instanceof DateValue) {
            ((DateHeaderBinding) viewHolder.getBinding()).date.setText(((DateValue) item).getDate());
        } else if (item instanceof Transaction) {
            PaymentItemBinding binding = (PaymentItemBinding) viewHolder.getBinding();
            Transaction transaction = (Transaction) item;
            // Binding the item first lets the layout's own expressions fill the text fields; the
            // icons below are set by hand afterwards.
            binding.setItem(transaction);
            Context context = binding.getRoot().getContext();
            // The status icon goes into the chevron view and is chosen by enum ordinal: 0 gives
            // the done icon, 1 the failed icon, and 2 the theme's ongoing icon. Reordering the
            // status enum's constants would silently swap these icons.
            switch (transaction.getStatus().ordinal()) {
                case 0:
                    iconRes = R.drawable.ic_valnetia_transaction_done;
                    icon = context.getDrawable(iconRes);
                    binding.chevron.setImageDrawable(icon);
                    break;
                case 1:
                    iconRes = R.drawable.ic_valnetia_transaction_failed_history;
                    icon = context.getDrawable(iconRes);
                    binding.chevron.setImageDrawable(icon);
                    break;
                case 2:
                    // Icon for ongoing transactions comes from the theme
                    Resources.Theme theme = context.getTheme();
                    TypedValue value = new TypedValue();
                    // Passing true resolves references, so value.resourceId holds the drawable id
                    // that the theme attribute points to.
                    theme.resolveAttribute(R.attr.valnetiaTransactionOngoingIcon, value, true);
                    iconRes = value.resourceId;
                    icon = context.getDrawable(iconRes);
                    binding.chevron.setImageDrawable(icon);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            Context context2 = binding.getRoot().getContext();
            // The flow icon goes into the iconEnd view, also chosen by ordinal: 0 gives buy, 1
            // gives sell, and 2 reuses the same themed ongoing icon as the status.
            switch (transaction.getFlow().ordinal()) {
                case 0:
                    iconRes = R.drawable.ic_valnetia_transaction_flow_buy;
                    icon = context2.getDrawable(iconRes);
                    binding.iconEnd.setImageDrawable(icon);
                    break;
                case 1:
                    iconRes = R.drawable.ic_valnetia_transaction_flow_sell;
                    icon = context2.getDrawable(iconRes);
                    binding.iconEnd.setImageDrawable(icon);
                    break;
                case 2:
                    Resources.Theme theme2 = context2.getTheme();
                    TypedValue value2 = new TypedValue();
                    theme2.resolveAttribute(R.attr.valnetiaTransactionOngoingIcon, value2, true);
                    int icon2 = value2.resourceId;
                    Drawable icon3 = context2.getDrawable(icon2);
                    binding.iconEnd.setImageDrawable(icon3);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TransactionHistoryViewHolder viewHolder;
        // The view type is the layout id from getItemViewType, so it can be passed straight to
        // inflate.
        if (viewType == R.layout.view_valnetia_transaction_history_item_date) {
            DateHeaderBinding binding = (DateHeaderBinding) DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), viewType, parent, false);
            viewHolder = new DateHeaderViewHolder(binding);
        } else if (viewType == R.layout.view_valnetia_transaction_history_item_transaction) {
            PaymentItemBinding binding = (PaymentItemBinding) DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), viewType, parent, false);
            // The row click listener is set once, when the holder is created, rather than on every
            // bind; it receives this adapter and the binding.
            binding.rowContainer.setOnClickListener(new ConfirmDetailsClickListener(3, this, binding));
            viewHolder = new TransactionItemViewHolder(binding);
        } else {
            // Only the two layout ids produced by getItemViewType are accepted.
            throw new IllegalArgumentException("Invalid view type " + viewType);
        }
        return viewHolder;
    }
}
