/*
 * Abstract base for payment method list entries, each carrying a fixed type string.
 */
package com.valnetia.mobilewidget.ui.payments.card_method;

public abstract class CardMethodOption {
    public final String type;

    public CardMethodOption(String type) {
        this.type = type;
    }

    public String getType() {
        return this.type;
    }
}
