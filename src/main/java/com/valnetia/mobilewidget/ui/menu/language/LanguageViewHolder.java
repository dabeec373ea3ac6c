/*
 * Wraps one language row's data binding so the adapter can set its item each time the row is
 * bound.
 */
package com.valnetia.mobilewidget.ui.menu.language;

import androidx.recyclerview.widget.RecyclerView;

import com.valnetia.mobilewidget.databinding.LanguageItemBinding;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final LanguageItemBinding binding;

    public LanguageViewHolder(LanguageItemBinding languageItemBinding) {
        super(languageItemBinding.getRoot());
        this.binding = languageItemBinding;
    }
}
