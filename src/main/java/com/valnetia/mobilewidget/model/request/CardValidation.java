/*
 * Holds ten immutable boolean flags: nine per-field validity flags for card and billing details,
 * plus isVisa. The constructor sets each final field once. equals, hashCode and toString all read
 * the same ten fields in the same order, so instances with matching flags compare equal, hash
 * alike and print alike.
 */
package com.valnetia.mobilewidget.model.request;



public final class CardValidation {

	public final boolean numberValid;														// Номер карты
	public final boolean holderValid;														// Владелец
	public final boolean dateValid;														// Дата
	public final boolean cvcValid;														// CVC

	public final boolean countryValid;													// Страна
	public final boolean stateValid;														// Штат
	public final boolean addressValid;													// Адрес
	public final boolean cityValid;														// Город
	public final boolean zipValid;														// Zip
	/**
	 * Unlike the other fields it has no label, but it takes part in equals, hashCode and toString
	 * exactly as they do.
	 */
	public final boolean isVisa;

	/**
	 * Parameters come in field order with isVisa last; because all ten are booleans, swapping two
	 * arguments still compiles, so callers must keep this order.
	 */
	public CardValidation(boolean numberValid,											// Номер карты
	                      boolean holderValid,											// Владелец
	                      boolean dateValid,											// Дата
	                      boolean cvcValid,												// CVC
	                      boolean countryValid,											// Страна
	                      boolean stateValid,											// Штат
	                      boolean addressValid,											// Адрес
	                      boolean cityValid,											// Город
	                      boolean zipValid,												// Zip
	                      boolean isVisa) {
		this.numberValid = numberValid;								// Номер карты
		this.holderValid = holderValid;								// Владелец
		this.dateValid = dateValid;									// Дата
		this.cvcValid = cvcValid;										// CVC
		this.countryValid = countryValid;							// Страна
		this.stateValid = stateValid;									// Штат
		this.addressValid = addressValid;							// Адрес
		this.cityValid = cityValid;									// Город
		this.zipValid = zipValid;										// Zip
		this.isVisa = isVisa;
	}


	@Override
	public final int hashCode() {
		// Builds a 31-multiplier polynomial over all ten flags in field order using
		// Boolean.hashCode, which is 1231 for true and 1237 for false; int overflow wraps
		// silently. Example: numberValid true gives 1231*31 = 38161, then fold with holderValid
		// true gives (38161+1231)*31 = 1221152, and so on through zipValid.
		int result = fold(fold(fold(fold(fold(fold(fold(fold(Boolean.hashCode(this.numberValid) * 31,
				this.holderValid),
				this.dateValid),
				this.cvcValid),
				this.countryValid),
				this.stateValid),
				this.addressValid),
				this.cityValid),
				this.zipValid);
		// isVisa is added last without a further multiply by 31, so it closes the polynomial
		// rather than being folded.
		return Boolean.hashCode(this.isVisa) + result;
	}

	// Adds a flag to the hash so far and moves it on by 31, as a data class's hashCode does.
	private static int fold(int hash, boolean flag) {
		// Example: hash 0 with flag false gives (0+1237)*31 = 38347.
		return (hash + Boolean.hashCode(flag)) * 31;
	}

	@Override
	public final String toString() {
		// Prints each flag as name=value in field order, e.g. CardValidation(numberValid=true,
		// holderValid=false, ..., isVisa=false).
		return new StringBuilder("CardValidation(numberValid=").append(this.numberValid).append(", holderValid=").append(this.holderValid)
				.append(", dateValid=").append(this.dateValid).append(", cvcValid=").append(this.cvcValid).append(", countryValid=").append(this.countryValid)
				.append(", stateValid=").append(this.stateValid).append(", addressValid=").append(this.addressValid).append(", cityValid=")
				.append(this.cityValid).append(", zipValid=").append(this.zipValid).append(", isVisa=").append(this.isVisa).append(")").toString();
	}


	@Override
	public final boolean equals(Object other) {
		// Identity shortcut; the instanceof test below also returns false for null.
		if (this == other) {
			return true;
		} else if (!(other instanceof CardValidation)) {
			return false;
		} else {
			CardValidation that = (CardValidation) other;
			boolean result;
			// Compares flags in field order and stops at the first mismatch; every field compared
			// here is also hashed, which keeps equal objects at equal hash codes.
			if (this.numberValid != that.numberValid) {
				result = false;
			} else if (this.holderValid != that.holderValid) {
				result = false;
			} else if (this.dateValid != that.dateValid) {
				result = false;
			} else if (this.cvcValid != that.cvcValid) {
				result = false;
			} else if (this.countryValid != that.countryValid) {
				result = false;
			} else if (this.stateValid != that.stateValid) {
				result = false;
			} else if (this.addressValid != that.addressValid) {
				result = false;
			} else if (this.cityValid != that.cityValid) {
				result = false;
			} else if (this.zipValid != that.zipValid) {
				result = false;
			} else if (this.isVisa != that.isVisa) {
				result = false;
			} else {
				result = true;
			}

			return result;
		}
	}
}
