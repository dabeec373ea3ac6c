/*
 * Computes one of two values for a CardItem on each call, chosen by the variant fixed at
 * construction.
 */
package com.valnetia.mobilewidget.ui.payments.card_method;

import com.valnetia.mobilewidget.model.response.CardDetails;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a card's label text or whether it is a Visa card, depending on {@code variant}.
 */
public final class CardLabelSupplier implements Function0 {
    public final int variant;
    public final CardItem owner;

    public CardLabelSupplier(CardItem cardItem, int i) {
        this.variant = i;
        this.owner = cardItem;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Unverified users see holder name and expiration date joined by " • ", for
                // example HOLDER • 12/30; verified users see only the date.
                if (!this.owner.userVerified) {
                    return this.owner.holderName + " • " + this.owner.expirationDate;
                }
                return this.owner.expirationDate;
            default:
                // Any variant other than 0 compares type2 with CardDetails.VISA by reference.
                return Boolean.valueOf(this.owner.type2 == CardDetails.VISA);
        }
    }
}
