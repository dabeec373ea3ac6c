/*
 * Handles clicks on a button banner. The action code fixed at construction picks which
 * ButtonBannerConfig callback runs before the ButtonBannerView is dismissed. Codes 0 and 2 run the
 * primary or secondary callback, and code 1 only dismisses. Code 3 also cancels the view's timer.
 */
package zendesk.ui.android.common.buttonbanner;

import android.view.View;

public final class ButtonBannerClickListener implements View.OnClickListener {

    public final int action;

    public final ButtonBannerView bannerView;

    public ButtonBannerClickListener(ButtonBannerView buttonBannerView, int i) {
        this.action = i;
        this.bannerView = buttonBannerView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ButtonBannerView buttonBannerView = this.bannerView;

        switch (this.action) {
            case 0:
                buttonBannerView.config.onPrimaryClick.invoke();
                buttonBannerView.dismiss();
                return;
            case 1:
                int i = ButtonBannerView.ANIMATION_DURATION;
                buttonBannerView.dismiss();
                return;
            case 2:
                buttonBannerView.config.onSecondaryClick.invoke();
                buttonBannerView.dismiss();
                return;
            // The timer is cancelled after the callback but before dismiss, so those three steps
            // always run in that order for this code.
            case 3:
                buttonBannerView.config.onSecondaryClick.invoke();
                buttonBannerView.timer.cancel();
                buttonBannerView.dismiss();
                return;
            // Any code outside 0 to 3 behaves exactly like code 3.
            default:
                buttonBannerView.config.onSecondaryClick.invoke();
                buttonBannerView.timer.cancel();
                buttonBannerView.dismiss();
                return;
        }
    }
}
