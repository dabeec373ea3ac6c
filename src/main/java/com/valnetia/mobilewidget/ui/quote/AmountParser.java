/*
 * Normalizes a typed amount into a string with two decimals, and AmountInputFilter uses it as a
 * check by rejecting any edit that makes it throw. Native digits are mapped to ASCII through the
 * three static tables, decimal separators become a dot, and the fraction is padded or cut to two
 * places, with a rounding step on the digits that are cut, before formatting.
 */
package com.valnetia.mobilewidget.ui.quote;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class AmountParser {
    /**
     * Each table is keyed by a native digit and gives the matching ASCII digit; characters found
     * in no table pass through unchanged.
     */
    public static final Map<Character, Character> arabicDigits;

    public static final Map<Character, Character> bengaliDigits;
    public static final AmountParser instance = new AmountParser();
    public static final Map<Character, Character> persianDigits;

    static {
        bengaliDigits = (Map<Character, Character>) kotlin.collections.MapsKt.mapOf(new Pair('\u09e6', '0'), new Pair('\u09e7', '1'), new Pair('\u09e8', '2'), new Pair('\u09e9', '3'), new Pair('\u09ea', '4'), new Pair('\u09eb', '5'), new Pair('\u09ec', '6'), new Pair('\u09ed', '7'), new Pair('\u09ee', '8'), new Pair('\u09ef', '9'));
        arabicDigits = (Map<Character, Character>) kotlin.collections.MapsKt.mapOf(new Pair('\u0660', '0'), new Pair('\u0661', '1'), new Pair('\u0662', '2'), new Pair('\u0663', '3'), new Pair('\u0664', '4'), new Pair('\u0665', '5'), new Pair('\u0666', '6'), new Pair('\u0667', '7'), new Pair('\u0668', '8'), new Pair('\u0669', '9'));
        persianDigits = (Map<Character, Character>) kotlin.collections.MapsKt.mapOf(new Pair('\u06f0', '0'), new Pair('\u06f1', '1'), new Pair('\u06f2', '2'), new Pair('\u06f3', '3'), new Pair('\u06f4', '4'), new Pair('\u06f5', '5'), new Pair('\u06f6', '6'), new Pair('\u06f7', '7'), new Pair('\u06f8', '8'), new Pair('\u06f9', '9'));
    }

    public static String parseAmount(String str) {
        // Blank input, including an emptied field, returns an empty string instead of throwing, so
        // the filter allows the field to be cleared.
        if (StringsKt.isBlank(str)) {
            return "";
        }
        // Maps Arabic-Indic, Bengali and Persian digits to ASCII digits
        StringBuilder builder = new StringBuilder();
        int length = str.length();
        int index = 0;
        while (index < length) {
            char charAt = str.charAt(index);
            Character ch = arabicDigits.get(Character.valueOf(charAt));
            if (ch != null || (ch = bengaliDigits.get(Character.valueOf(charAt))) != null || (ch = persianDigits.get(Character.valueOf(charAt))) != null) {
                charAt = ch.charValue();
            }
            builder.append(charAt);
            index++;
        }
        String normalized = builder.toString();
        // Commas and the other listed separator both become dots, so "1,5" is read as "1.5" and
        // ends as "1.50".
        String withDots = new Regex("[\u066b,]").replace(normalized, ".");
        // Without a dot, integerPart is the whole string and the fraction falls back to "00"; with
        // a trailing dot, as in "7.", the fraction is blank and also becomes "00".
        String integerPart = StringsKt.substringBefore(withDots, '.', withDots);
        String fraction = "00";
        String fractionInput = StringsKt.substringAfter(withDots, '.', "00");
        if (!StringsKt.isBlank(fractionInput)) {
            // A single fraction digit is padded, so "1.5" gives fraction "50".
            fraction = fractionInput.length() == 1 ? fractionInput.concat("0") : fractionInput;
        }
        int fractionLength = fraction.length();
        // Only the first two fraction digits enter the value. Non-numeric text, or a second dot as
        // in "1.2.3" (fraction "2.3" cut to "2."), makes parseDouble throw NumberFormatException
        // to the caller.
        double amount = Double.parseDouble(integerPart + "." + fraction.substring(0, 2));
        double extraDigits = -1.0d;
        boolean roundUp = true;
        // With three fraction digits, the third rounds up only above 5: "1.236" gives 1.24, while
        // "1.235" stays 1.23. With four or more, digits three and four round up only above 50, so
        // "1.2351" gives 1.24; two digits never round.
        if (fractionLength == 3) {
            extraDigits = Double.parseDouble(fraction.substring(2, 3));
            if (extraDigits <= 5.0d) {
                roundUp = false;
            }
        } else if (fractionLength < 4 || (extraDigits = Double.parseDouble(fraction.substring(2, 4))) <= 50.0d) {
            roundUp = false;
        }
        if (roundUp) {
            amount += 0.01d;
        }
        // Locale.US fixes the dot as the separator in the %.2f output whatever the device locale.
        return StringsKt.replace(String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(amount)}, 1)), ',', '.', false);
    }
}
