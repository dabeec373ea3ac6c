// Stand-in for com.google.android.gms.wallet.button.ButtonOptions of play-services-wallet (not served): the
// options the Google Pay button is initialized with.
package com.google.android.gms.wallet.button;

public class ButtonOptions {
    public int buttonTheme;
    public int buttonType;
    public int cornerRadius;
    public String allowedPaymentMethods;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final ButtonOptions options = new ButtonOptions();

        public Builder setButtonTheme(int theme) {
            options.buttonTheme = theme;
            return this;
        }

        public Builder setButtonType(int type) {
            options.buttonType = type;
            return this;
        }

        public Builder setCornerRadius(int radius) {
            options.cornerRadius = radius;
            return this;
        }

        public Builder setAllowedPaymentMethods(String json) {
            options.allowedPaymentMethods = json;
            return this;
        }

        public ButtonOptions build() {
            return options;
        }
    }
}
