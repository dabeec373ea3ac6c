/*
 * Shows language rows in a RecyclerView list whose updates are diffed through a shared callback.
 * Each row is inflated with data binding and gets its click listener once, at creation. It is then
 * rebound to a new item on every bind. The listener is built with this adapter and the row's
 * binding.
 */
package com.valnetia.mobilewidget.ui.menu.language;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.valnetia.mobilewidget.databinding.LanguageItemBinding;
import com.valnetia.mobilewidget.model.local.LanguageListItem;
import com.valnetia.mobilewidget.ui.confirmdetails.ConfirmDetailsClickListener;

import kotlin.jvm.functions.Function1;

import xyz.lorvaria.pay.R;

public final class LanguageAdapter extends ListAdapter {
    /**
     * Static, so every adapter instance shares the same diff callback.
     */
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(0);
    public final Function1 actions;

    public LanguageAdapter(Function1 actions) {
        super(DIFF_CALLBACK);
        this.actions = actions;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder t0Var, int i) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) t0Var;
        // Rows are recycled, so the item must be set on every bind rather than only when the row
        // is created.
        languageViewHolder.binding.setItem((LanguageListItem) getItem(i));
        // Applies the binding now, so the row shows its new item before layout instead of on the
        // next frame.
        languageViewHolder.binding.executePendingBindings();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.view_valnetia_language_item, viewGroup, false);
        LanguageItemBinding languageItemBinding = (LanguageItemBinding) inflate;
        // Attached once per created row; because the binding, not a position, is passed, the
        // listener can read whatever item the row shows at tap time.
        languageItemBinding.rootLayout.setOnClickListener(new ConfirmDetailsClickListener(2, this, languageItemBinding));
        return new LanguageViewHolder((LanguageItemBinding) inflate);
    }
}
