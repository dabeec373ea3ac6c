/*
 * Feeds a RecyclerView with a mixed list of picker rows: section headers whose title is looked up
 * by locale key, and fiat currency entries bound through data binding. Submitted lists are diffed
 * with the shared DIFF_CALLBACK. getItemViewType maps each item's class to a layout resource id,
 * onCreateViewHolder inflates that same layout, and onBindViewHolder fills the holder. The layout
 * id doubles as the view type, so all three methods must agree on the two layouts; any other kind
 * throws.
 */
package com.valnetia.mobilewidget.ui.quote.picker;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.valnetia.mobilewidget.databinding.DateItemBinding;
import com.valnetia.mobilewidget.databinding.QuotePickerBinding2;
import com.valnetia.mobilewidget.localization.LocalizedStrings;
import com.valnetia.mobilewidget.ui.menu.language.ItemDiffCallback;
import com.valnetia.mobilewidget.ui.confirmdetails.ConfirmDetailsClickListener;

import kotlin.NoWhenBranchMatchedException;

import xyz.lorvaria.pay.R;

public final class CurrencyPickerAdapter extends ListAdapter {
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(7);
    public final LocalizedStrings localization;
    /**
     * Receives a FiatCurrencyEntry; the adapter itself is handed to each currency row's click
     * listener, which can reach this reference.
     */
    public final kotlin.jvm.functions.Function1<FiatCurrencyEntry, kotlin.Unit> resourceHelper;

    public CurrencyPickerAdapter(LocalizedStrings localizedStrings, kotlin.jvm.functions.Function1<FiatCurrencyEntry, kotlin.Unit> resultCallback) {
        super(DIFF_CALLBACK);
        this.localization = localizedStrings;
        this.resourceHelper = resultCallback;
    }

    @Override
    public final int getItemViewType(int position) {
        // The view type is a layout resource id, e.g. a HeaderEntry yields the header layout id,
        // which onCreateViewHolder then compares against to choose how to inflate.
        PickerItem pickerItem = (PickerItem) getItem(position);
        if (pickerItem instanceof HeaderEntry) {
            return R.layout.view_valnetia_currency_header_list_item;
        }
        if (pickerItem instanceof FiatCurrencyEntry) {
            return R.layout.view_valnetia_fiat_currency_list_item;
        }
        // No layout exists for any other PickerItem subclass, so the submitted list may hold only
        // headers and fiat entries.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder bindingViewHolder2 = (BindingViewHolder) holder;
        PickerItem pickerItem = (PickerItem) getItem(position);
        if (pickerItem instanceof HeaderEntry) {
            // The header holder's binding is a date-item binding; its dateText view shows the
            // translated section title.
            TextView dateText = ((HeaderItem2) bindingViewHolder2).binding.dateText;
            String localeKeysId = ((HeaderEntry) pickerItem).getLocaleKeysId();
            dateText.setText(this.localization.translate(localeKeysId));
        } else {
            if (!(pickerItem instanceof FiatCurrencyEntry)) {
                throw new NoWhenBranchMatchedException();
            }
            ((CurrencyItem) bindingViewHolder2).binding.setViewModel((FiatCurrencyEntry) pickerItem);
        }
        // Flushes pending bindings now instead of on the next frame, so the row shows its final
        // content as soon as it is laid out.
        bindingViewHolder2.getBinding().executePendingBindings();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == R.layout.view_valnetia_currency_header_list_item) {
            // attachToParent is false because RecyclerView adds the item view to the parent
            // itself.
            androidx.databinding.ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), viewType, viewGroup, false);
            return new HeaderItem2((DateItemBinding) inflate);
        }
        if (viewType != R.layout.view_valnetia_fiat_currency_list_item) {
            throw new IllegalArgumentException("Unexpected view type: " + viewType);
        }
        androidx.databinding.ViewDataBinding inflate2 = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), viewType, viewGroup, false);
        QuotePickerBinding2 quotePickerBinding2 = (QuotePickerBinding2) inflate2;
        // The listener gets the binding rather than an item, so it is set once per holder here
        // instead of on every bind.
        quotePickerBinding2.root.setOnClickListener(new ConfirmDetailsClickListener(13, this, quotePickerBinding2));
        return new CurrencyItem(quotePickerBinding2);
    }
}
