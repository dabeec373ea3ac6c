/*
 * Shows currency rows and section headers in a RecyclerView, with the row layout chosen by item
 * type. getItemViewType returns a layout resource id as the view type. onCreateViewHolder inflates
 * that same layout into a matching holder. onBindViewHolder then fills a header's text from the
 * localization, or binds a crypto item and starts loading its icon. One image loader, created
 * lazily on first use, serves every row, and ListAdapter diffs submitted lists with DIFF_CALLBACK.
 */
package com.valnetia.mobilewidget.ui.quote.picker;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.valnetia.mobilewidget.core.ui.SwitchAction;
import com.valnetia.mobilewidget.databinding.DateItemBinding;
import com.valnetia.mobilewidget.databinding.QuotePickerItemBinding;
import com.valnetia.mobilewidget.localization.LocalizedStrings;
import com.valnetia.mobilewidget.model.local.AddressValidation;
import com.valnetia.mobilewidget.ui.confirmdetails.ConfirmDetailsClickListener;
import com.valnetia.mobilewidget.ui.menu.language.ItemDiffCallback;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import xyz.lorvaria.pay.R;

public final class CryptoCurrencyAdapter extends ListAdapter {
    /**
     * One static callback instance serves every adapter; ListAdapter uses it to work out what
     * changed between submitted lists.
     */
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(8);
    public final CryptoCurrencyPickerActivity activity;
    public final LocalizedStrings localization;
    public final Function1<AddressValidation, Unit> layoutHelper;
    public final Lazy imageLoader;

    public CryptoCurrencyAdapter(CryptoCurrencyPickerActivity activity, LocalizedStrings localization, Function1<AddressValidation, Unit> layoutHelper) {
        super(DIFF_CALLBACK);
        this.activity = activity;
        this.localization = localization;
        this.layoutHelper = layoutHelper;
        // Deferred, so the loader is built only when the first icon is loaded; the same instance
        // is then reused for every later row.
        this.imageLoader = LazyKt.lazy(new SwitchAction(this, 9));
    }

    /**
     * Returning layout ids lets onCreateViewHolder compare against the same ids; an item that is
     * neither a header nor a crypto item throws NoWhenBranchMatchedException.
     */
    @Override
    public int getItemViewType(int position) {
        CurrencyListItem item = (CurrencyListItem) getItem(position);
        if (item instanceof HeaderItem) {
            return R.layout.view_valnetia_currency_header_list_item;
        }
        if (item instanceof CryptoCurrencyItem) {
            return R.layout.view_valnetia_crypto_currency_list_item;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * The holder's class matches the item because both come from the same view type, so the casts
     * below hold; a mismatch would throw ClassCastException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CurrencyListItem item;
        BindingViewHolder vh = (BindingViewHolder) holder;
        item = (CurrencyListItem) getItem(position);
        // A header row's text comes from translating the item's locale key id through the
        // localization.
        if (item instanceof HeaderItem) {
            ((HeaderItem2) vh).binding.dateText.setText(localization.translate(((HeaderItem) item).getLocaleKeysId()));
        } else if (item instanceof CryptoCurrencyItem) {
            QuotePickerItemBinding binding = ((CurrencyViewHolder) vh).binding;
            CryptoCurrencyItem cryptoItem = (CryptoCurrencyItem) item;
            binding.setViewModel(cryptoItem);
            String iconUrl = cryptoItem.getCrypto().getIconUrl();
            // A blank URL is treated as absent and no image request is made for this row.
            if (StringsKt.isBlank(iconUrl)) {
                iconUrl = null;
            }
            if (iconUrl != null) {
                // The request targets the row's start icon and is enqueued asynchronously, so this
                // method returns before the image arrives.
                AppCompatImageView imageView = ((CurrencyViewHolder) vh).binding.iconStart;

                coil.ImageLoader loader = (coil.ImageLoader) imageLoader.getValue();
                coil.request.ImageRequest.Builder req = new coil.request.ImageRequest.Builder(imageView.getContext());

                req.data(iconUrl);

                req.target(imageView);
                coil.request.ImageRequest build = req.build();

                loader.enqueue(build);
            }
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // Applies the bound values now instead of on the next frame, so the row is laid out with
        // its final content.
        vh.getBinding().executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only crypto rows get a click listener, set once on the container when the holder is
        // created; header rows get none.
        if (viewType == R.layout.view_valnetia_crypto_currency_list_item) {
            QuotePickerItemBinding binding = (QuotePickerItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_valnetia_crypto_currency_list_item, parent, false);
            binding.container.setOnClickListener(new ConfirmDetailsClickListener(12, this, binding));
            return new CurrencyViewHolder(binding);
        } else if (viewType == R.layout.view_valnetia_currency_header_list_item) {
            // viewType equals the header layout id on this branch, so passing it to inflate loads
            // that layout.
            DateItemBinding binding = (DateItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
            return new HeaderItem2(binding);
        } else {
            // getItemViewType returns only the two ids above, so this branch is reached only if
            // the two methods disagree on ids.
            throw new IllegalArgumentException("Unexpected view type: " + viewType);
        }
    }
}
