/*
 * Lazily computes one of three values from a Transaction, chosen by the kind fixed at
 * construction: the payout's primary text, its secondary text, or whether the lazily held URL is
 * non-blank.
 */
package com.valnetia.mobilewidget.model.response;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class NonBlankValueSupplier implements Function0 {

	/**
	 * 0 selects primaryText, 1 selects secondaryText, and any other value selects the URL check.
	 */
	public final int kind;

	public final Transaction source;

	public NonBlankValueSupplier(Transaction transaction, int kind) {
		this.kind = kind;
		this.source = transaction;
	}

	@Override
	public final Object invoke() {
		int kind = this.kind;
		Transaction transaction = this.source;
		switch (kind) {
			case 0:
				String text = transaction.payout.primaryText;
				// Blank means empty or whitespace only, so "  " returns null just like a missing
				// value.
				return (text == null || StringsKt.isBlank(text)) ? null : text;
			case 1:
				String secondText = transaction.payout.secondaryText;
				return (secondText == null || StringsKt.isBlank(secondText)) ? null : secondText;
			default:
				// This branch returns a Boolean rather than a String.
				String url = (String) transaction.lazyUrl.getValue();
				return Boolean.valueOf(!(url == null || StringsKt.isBlank(url)));
		}
	}
}
