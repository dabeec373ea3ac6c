/*
 * Option for adding a new card, shared as INSTANCE with type "new-card".
 */
package com.valnetia.mobilewidget.ui.payments.card_method;

public final class NewCardMethod extends CardMethodOption {
    public static final NewCardMethod INSTANCE = new NewCardMethod("new-card");

    public NewCardMethod(String type) {
        super(type);
    }
}
