package com.valnetia.mobilewidget.ui.zerohash;

import com.valnetia.mobilewidget.databinding.ButtonLayoutBinding;

/**
 * Only stores the two references it is given; it has no behaviour of its own.
 */
public final class ZeroHashViewHolder {
    public final ZeroHashAgreementFragment fragment;
    public final ButtonLayoutBinding binding;

    public ZeroHashViewHolder(ZeroHashAgreementFragment fragment, ButtonLayoutBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }
}
