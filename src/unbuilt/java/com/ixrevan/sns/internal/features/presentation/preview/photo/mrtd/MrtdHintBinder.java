/*
 * Writes hint text and a single tint onto the two named layers of a Lottie animation view.
 * setHints and applyContentColor do not depend on each other and can run in either order. Each one
 * touches only the "Chip area" and "Phone sensor" layers.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import com.airbnb.lottie.LottieAnimationView;
import com.ixrevan.sns.R;
import com.ixrevan.sns.core.presentation.helper.ThemeColorHelper;
import com.ixrevan.sns.core.theme.SNSColorElement;
import com.ixrevan.sns.internal.core.common.LottieUtils;

public abstract class MrtdHintBinder {

    // "Chip area" and "Phone sensor" are layer names inside the Lottie animation.
    public static final void setHints(LottieAnimationView lottieAnimationView, CharSequence charSequence, CharSequence charSequence2) {
        // A null hint skips the call, so that layer keeps whatever text it already had instead of
        // being cleared.
        if (charSequence != null) {
            LottieUtils.setLayerText(lottieAnimationView, "Chip area", charSequence, null, 4, null);
        }
        if (charSequence2 != null) {
            LottieUtils.setLayerText(lottieAnimationView, "Phone sensor", charSequence2, null, 4, null);
        }
    }

    public static final void applyContentColor(LottieAnimationView lottieAnimationView) {
        // resolveColor gets the CONTENT_WEAK theme element together with the sns_contentWeak
        // resource color read from the view's context. The one resulting color goes to both
        // layers, so the two always match.
        int color = ThemeColorHelper.resolveColor(lottieAnimationView, SNSColorElement.CONTENT_WEAK,
                lottieAnimationView.getContext().getColor(R.color.sns_contentWeak));
        LottieUtils.setLayerColor(lottieAnimationView, "Chip area", color);
        LottieUtils.setLayerColor(lottieAnimationView, "Phone sensor", color);
    }
}
