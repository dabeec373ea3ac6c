/*
 * Sets a ButtonBannerView's visibility when run, choosing by the action code fixed at
 * construction.
 */
package zendesk.ui.android.common.buttonbanner;

import android.view.View;

public final class ButtonBannerVisibilityRunnable implements Runnable {

    public final int action;

    public final ButtonBannerView bannerView;

    public ButtonBannerVisibilityRunnable(ButtonBannerView buttonBannerView, int i) {
        this.action = i;
        this.bannerView = buttonBannerView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        View buttonBannerView = this.bannerView;

        switch (this.action) {
            case 0:
                int i = ButtonBannerView.ANIMATION_DURATION;
                // Code 0 shows the view with VISIBLE, whose value is 0.
                buttonBannerView.setVisibility(0);
                break;
            // Any non-zero code hides the view with GONE (8), which also removes it from layout.
            default:
                int i2 = ButtonBannerView.ANIMATION_DURATION;
                buttonBannerView.setVisibility(8);
                break;
        }
    }
}
