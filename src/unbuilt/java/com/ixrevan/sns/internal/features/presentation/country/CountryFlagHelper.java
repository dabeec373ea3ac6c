/*
 * Resolves a country's flag drawable: the country code is mapped to a flag code, and the SDK's
 * icon handler is asked for the icon key "Flag/" followed by that code in lower case.
 */
package com.ixrevan.sns.internal.features.presentation.country;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.ixrevan.sns.internal.core.common.CountryCodes;
import com.ixrevan.sns.internal.core.common.SdkGlobals;

import java.util.Locale;

/**
 * Functions to process country flag
 */
public abstract class CountryFlagHelper {
    public static final Drawable loadFlagDrawable(Country country, Context context) {
        String code = CountryCodes.INSTANCE.toFlagCode(country.getCode());

        // Lower-casing with Locale.ROOT keeps the key the same under any device locale, e.g. a
        // flag code "DE" always gives "Flag/de".
        String lowerCase = code.toLowerCase(Locale.ROOT);
        return SdkGlobals.sdk.getIconHandler().onResolveIcon(context, "Flag/" + lowerCase);
    }
}
