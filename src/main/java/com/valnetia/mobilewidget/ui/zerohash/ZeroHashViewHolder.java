/*
 * Checkbox listener for the agreement screen, built with the fragment and its button binding. Each
 * change is written to the fragment's view model before any view is touched.
 */
package com.valnetia.mobilewidget.ui.zerohash;

import android.widget.CompoundButton;

import com.valnetia.mobilewidget.databinding.ButtonLayoutBinding;

/**
 * Hands the checkbox's state to the view model; a tick hides the not-agreed error.
 */
public final class ZeroHashViewHolder implements CompoundButton.OnCheckedChangeListener {
    public final ZeroHashAgreementFragment fragment;
    public final ButtonLayoutBinding binding;

    public ZeroHashViewHolder(ZeroHashAgreementFragment fragment, ButtonLayoutBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Ticks and unticks are both written, so loadingFlow always matches the box.
        fragment.getViewModel().loadingFlow.setValue(isChecked);
        // Only a tick hides the subtitle; unticking does not bring it back.
        if (isChecked) {
            binding.then.subtitle.setVisibility(android.view.View.GONE);
        }
    }
}
