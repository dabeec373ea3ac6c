/*
 * Turns a list of cards into payment-method options. Each card becomes a GooglePayMethod when
 * CardMethodSwitchMap maps its type's ordinal to 1, and a CardItem otherwise. A NewCardMethod
 * entry is always appended last. For cards [A with a type of ordinal 2, B with a type of ordinal
 * 0] the result is [GooglePayMethod, CardItem(B), NewCardMethod]; an empty list gives
 * [NewCardMethod].
 */
package com.valnetia.mobilewidget.core.mapper;

import com.valnetia.mobilewidget.model.response.CardDetails;
import com.valnetia.mobilewidget.model.response.CardInfo;
import com.valnetia.mobilewidget.ui.payments.card_method.CardItem;
import com.valnetia.mobilewidget.ui.payments.card_method.CardMethodOption;
import com.valnetia.mobilewidget.ui.payments.card_method.GooglePayMethod;
import com.valnetia.mobilewidget.ui.payments.card_method.NewCardMethod;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CardMethodMapper {
    public static final CardMethodMapper alternateInstance = new CardMethodMapper();
    public static final CardMethodMapper instance = new CardMethodMapper();

    /**
     * Maps cards to options in input order, and an empty list yields no card entries.
     * NewCardMethod.INSTANCE is passed into the returned collection regardless of insertNewCard.
     */
    public static ArrayList mapCardMethods(CardMethodMapper mapper, List cards, boolean insertNewCard) {
        // Presized to the number of cards, since a List is a Collection and
        // collectionSizeOrDefault then returns its size.
        ArrayList arrayList = new ArrayList(
                CollectionsKt.collectionSizeOrDefault(cards, 10));

        // Unchecked cast: a non-CardInfo element throws ClassCastException, and a null card or
        // null type throws NullPointerException.
        for (CardInfo card : (List<CardInfo>) cards) {
            CardMethodOption cardMethodOption;
            CardDetails type = card.type;

            // Looks up the switch-map table; only the entry at ordinal 2 holds 1.
            if (CardMethodSwitchMap.$SwitchMap$com$valnetia$mobilewidget$model$response$CardDetails[type.ordinal()] == 1) {
                cardMethodOption = new GooglePayMethod();
            } else {
                // The first flag is always false, and insertNewCard is copied into every CardItem.
                cardMethodOption = new CardItem(
                        false,
                        card.id,
                        card.maskedNumber,
                        card.holderName,
                        card.expirationDate,
                        card.expired,
                        insertNewCard,
                        card.type
                );
            }

            arrayList.add(cardMethodOption);
        }

        // Copied into a fresh ArrayList, so the caller gets a mutable list.
        return new ArrayList(CollectionsKt.plus(arrayList, CollectionsKt.listOf((Object) NewCardMethod.INSTANCE)));
    }
}
