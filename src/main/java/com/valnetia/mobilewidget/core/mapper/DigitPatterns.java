/*
 * Holds one shared Kotlin Regex that matches a run of one or more digits.
 */
package com.valnetia.mobilewidget.core.mapper;

import kotlin.text.Regex;

public final class DigitPatterns {
    public static final DigitPatterns instance = new DigitPatterns();
    public static final Regex digitsRegex = new Regex("\\d+");
}
