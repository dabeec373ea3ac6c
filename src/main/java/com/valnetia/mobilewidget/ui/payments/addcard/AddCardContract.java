/*
 * Activity result contract for adding a card. createIntent opens the sell variant when sellMode is
 * true and the buy variant otherwise, and it ignores the input. parseResult reads the card id and
 * the card number from the returned intent.
 */
package com.valnetia.mobilewidget.ui.payments.addcard;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.valnetia.mobilewidget.model.response.CardId;

public final class AddCardContract extends ActivityResultContract {

    public final boolean sellMode;

    public AddCardContract(boolean sellMode) {
        this.sellMode = sellMode;
    }

    @Override
    public final Intent createIntent(Context context, Object input) {
        int i1 = AddCardActivity.DEFAULT_RESULT_CODE;
        return new Intent(context,
                sellMode
                        ? AddCardSellActivity.class
                        : AddCardBuyActivity.class);
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        // The result code is not consulted. A missing intent gives a result with both fields null,
        // and an absent extra gives null for that field alone.
        return new AddCardActivityResult(intent != null
                ? (CardId) intent.getParcelableExtra("result.card_id")
                : null,
                intent != null
                        ? intent.getStringExtra("result.card_number")
                        : null);
    }
}
