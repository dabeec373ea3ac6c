package com.valnetia.mobilewidget.ui.menu.language;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.camera.camera2.pipe.compat.J1;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.K;
import androidx.recyclerview.widget.t0;

import com.valnetia.mobilewidget.databinding.LanguageItemBinding;
import com.valnetia.mobilewidget.model.local.LanguageListItem;
import com.valnetia.mobilewidget.ui.confirmdetails.ConfirmDetailsClickListener;

import xyz.lorvaria.pay.R;

/**
 * A diffing list adapter for language rows. Row clicks are routed through the actions given to the
 * constructor.
 */
public final class LanguageAdapter extends K {
    /**
     * Static, so every adapter instance compares items with the same callback.
     */
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(0);
    public final J1 actions;

    public LanguageAdapter(J1 actions) {
        super(DIFF_CALLBACK);
        this.actions = actions;
    }

    @Override
    public final void onBindViewHolder(t0 t0Var, int i) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) t0Var;
        languageViewHolder.binding.setItem((LanguageListItem) getItem(i));
        // Applies the new item immediately, so the row shows correct data before it is laid out
        // rather than on a later frame.
        languageViewHolder.binding.executePendingBindings();
    }

    @Override
    public final t0 onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToParent stays false because RecyclerView adds the row view itself.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.view_valnetia_language_item, viewGroup, false);
        LanguageItemBinding languageItemBinding = (LanguageItemBinding) inflate;
        // The listener is set once per created holder and holds the binding, so a click sees
        // whatever item is bound at that moment.
        languageItemBinding.container.setOnClickListener(new ConfirmDetailsClickListener(2, this, languageItemBinding));
        return new LanguageViewHolder((LanguageItemBinding) inflate);
    }
}
