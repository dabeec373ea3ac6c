/*
 * Defines a closed set of visual presets for the widget, each a singleton that bundles an optional
 * header title, an optional logo drawable, six theme style resources and, for some presets, a
 * loader resource. The six themes cover the main screen, the menu and the add-card screen, each in
 * a light and a dark variant. Callers pick a preset by referring to one of the nested objects,
 * then read the theme that matches the screen and the current light or dark mode. No preset
 * overrides equals, so two presets compare equal only when they are the same object. The toString
 * override turns a preset into its simple class name.
 */
package com.valnetia.mobilewidget.ui.style

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.RawRes
import androidx.annotation.StyleRes
import xyz.lorvaria.pay.R

@Keep
sealed class WidgetStyle(
    val title: String?,
    @DrawableRes val logo: Int?,
    @StyleRes val mainThemeLight: Int,
    @StyleRes val mainThemeDark: Int,
    @StyleRes val menuThemeLight: Int,
    @StyleRes val menuThemeDark: Int,
    @StyleRes val addCardThemeLight: Int,
    @StyleRes val addCardThemeDark: Int,
    @RawRes val lottieLoaderRes: Int? = null,
    @DrawableRes val loaderImageRes: Int? = null,
) {

    override fun toString() = this::class.java.simpleName

    /**
     * Arguments are positional and follow the constructor order: title, logo, then main, menu and
     * add-card themes, each as a light id followed by a dark id. Swapping two neighbouring ids
     * still compiles because all are Int, so the Light and Dark order has to be checked by eye in
     * every preset.
     */
    @Keep
    object Style1 : WidgetStyle(
        "Globex",
        R.drawable.ic_valnetia_binance,
        R.style.Theme_Style1_Light,
        R.style.Theme_Style1_Dark,
        R.style.Theme_Style1_Light_Menu,
        R.style.Theme_Style1_Dark_Menu,
        R.style.Theme_Style1_Light_AddCard,
        R.style.Theme_Style1_Dark_AddCard
    )

    /**
     * This carries exactly the same title, logo and themes as Valnetia, yet it is a distinct object.
     * It compares unequal to Valnetia and reports a different toString.
     */
    @Keep
    object FromApiKey : WidgetStyle(
        "Acme",
        null,
        R.style.Theme_Valnetia_Light,
        R.style.Theme_Valnetia_Dark,
        R.style.Theme_Valnetia_Light_Menu,
        R.style.Theme_Valnetia_Dark_Menu,
        R.style.Theme_Valnetia_Light_AddCard,
        R.style.Theme_Valnetia_Dark_AddCard
    )

    /**
     * Has a title but no logo and uses the Valnetia theme family. FromApiKey repeats these same
     * arguments rather than pointing at this object, so a theme changed here does not reach
     * FromApiKey, and the two must be edited together to stay alike.
     */
    @Keep
    object Valnetia : WidgetStyle(
        "Acme",
        null,
        R.style.Theme_Valnetia_Light,
        R.style.Theme_Valnetia_Dark,
        R.style.Theme_Valnetia_Light_Menu,
        R.style.Theme_Valnetia_Dark_Menu,
        R.style.Theme_Valnetia_Light_AddCard,
        R.style.Theme_Valnetia_Dark_AddCard
    )

    /**
     * Title is null and only the logo is set. Most of the numbered presets below share this shape,
     * so for them the logo is the only branding passed in.
     */
    @Keep
    object Style2 : WidgetStyle(
        null,
        R.drawable.ic_valnetia_coin_payments,
        R.style.Theme_Style2_Light,
        R.style.Theme_Style2_Dark,
        R.style.Theme_Style2_Light_Menu,
        R.style.Theme_Style2_Dark_Menu,
        R.style.Theme_Style2_Light_AddCard,
        R.style.Theme_Style2_Dark_AddCard
    )

    /**
     * Sets both a title and a logo, as Style1 and Style7 also do.
     */
    @Keep
    object Style3 : WidgetStyle(
        "Initech Vault",
        R.drawable.ic_valnetia_trust_wallet,
        R.style.Theme_Style3_Light,
        R.style.Theme_Style3_Dark,
        R.style.Theme_Style3_Light_Menu,
        R.style.Theme_Style3_Dark_Menu,
        R.style.Theme_Style3_Light_AddCard,
        R.style.Theme_Style3_Dark_AddCard
    )

    @Keep
    object Style4 : WidgetStyle(
        null,
        R.drawable.ic_valnetia_lbank,
        R.style.Theme_Style4_Light,
        R.style.Theme_Style4_Dark,
        R.style.Theme_Style4_Light_Menu,
        R.style.Theme_Style4_Dark_Menu,
        R.style.Theme_Style4_Light_AddCard,
        R.style.Theme_Style4_Dark_AddCard
    )

    @Keep
    object Style5 : WidgetStyle(
        null,
        R.drawable.ic_paybit_exodus,
        R.style.Theme_Style5_Light,
        R.style.Theme_Style5_Dark,
        R.style.Theme_Style5_Light_Menu,
        R.style.Theme_Style5_Dark_Menu,
        R.style.Theme_Style5_Light_AddCard,
        R.style.Theme_Style5_Dark_AddCard
    )

    @Keep
    object Style6 : WidgetStyle(
        null,
        R.drawable.ic_valnetia_abra,
        R.style.Theme_Style6_Light,
        R.style.Theme_Style6_Dark,
        R.style.Theme_Style6_Light_Menu,
        R.style.Theme_Style6_Dark_Menu,
        R.style.Theme_Style6_Light_AddCard,
        R.style.Theme_Style6_Dark_AddCard
    )

    /**
     * Sets both a title and a logo. Its six Style7 theme ids are reused unchanged by
     * Style7Alternate.
     */
    @Keep
    object Style7 : WidgetStyle(
        "Umbrella",
        R.drawable.ic_valnetia_bybit,
        R.style.Theme_Style7_Light,
        R.style.Theme_Style7_Dark,
        R.style.Theme_Style7_Light_Menu,
        R.style.Theme_Style7_Dark_Menu,
        R.style.Theme_Style7_Light_AddCard,
        R.style.Theme_Style7_Dark_AddCard
    )

    /**
     * Shares every theme id with Style7, but has a null title and its own alternate logo, so it
     * gives Style7's themes with different branding. As a separate object it is not equal to
     * Style7.
     */
    @Keep
    object Style7Alternate : WidgetStyle(
        null,
        R.drawable.ic_valnetia_bybit_alternate,
        R.style.Theme_Style7_Light,
        R.style.Theme_Style7_Dark,
        R.style.Theme_Style7_Light_Menu,
        R.style.Theme_Style7_Dark_Menu,
        R.style.Theme_Style7_Light_AddCard,
        R.style.Theme_Style7_Dark_AddCard
    )

    @Keep
    object Style8 : WidgetStyle(
        null,
        R.drawable.ic_valnetia_huobi,
        R.style.Theme_Style8_Light,
        R.style.Theme_Style8_Dark,
        R.style.Theme_Style8_Light_Menu,
        R.style.Theme_Style8_Dark_Menu,
        R.style.Theme_Style8_Light_AddCard,
        R.style.Theme_Style8_Dark_AddCard
    )

    @Keep
    object Style9 : WidgetStyle(
        null,
        R.drawable.ic_valnetia_arculus,
        R.style.Theme_Style9_Light,
        R.style.Theme_Style9_Dark,
        R.style.Theme_Style9_Light_Menu,
        R.style.Theme_Style9_Dark_Menu,
        R.style.Theme_Style9_Light_AddCard,
        R.style.Theme_Style9_Dark_AddCard
    )

    @Keep
    object Style10 : WidgetStyle(
        null,
        R.drawable.ic_valnetia_matrixport,
        R.style.Theme_Style10_Light,
        R.style.Theme_Style10_Dark,
        R.style.Theme_Style10_Light_Menu,
        R.style.Theme_Style10_Dark_Menu,
        R.style.Theme_Style10_Light_AddCard,
        R.style.Theme_Style10_Dark_AddCard
    )

    /**
     * First preset to pass lottieLoaderRes, given by name after the eight positional values.
     * Because the argument is named, loaderImageRes keeps its null default without being written
     * out.
     */
    @Keep
    object Style11 : WidgetStyle(
        null,
        R.drawable.ic_valnetia_nexo,
        R.style.Theme_Style11_Light,
        R.style.Theme_Style11_Dark,
        R.style.Theme_Style11_Light_Menu,
        R.style.Theme_Style11_Dark_Menu,
        R.style.Theme_Style11_Light_AddCard,
        R.style.Theme_Style11_Dark_AddCard,
        lottieLoaderRes = R.raw.loading_style_11
    )

    @Keep
    object Style12 : WidgetStyle(
        null,
        R.drawable.ic_valnetia_relai,
        R.style.Theme_Style12_Light,
        R.style.Theme_Style12_Dark,
        R.style.Theme_Style12_Light_Menu,
        R.style.Theme_Style12_Dark_Menu,
        R.style.Theme_Style12_Light_AddCard,
        R.style.Theme_Style12_Dark_AddCard
    )

    @Keep
    object Style13 : WidgetStyle(
        null,
        R.drawable.ic_valnetia_zengo,
        R.style.Theme_Style13_Light,
        R.style.Theme_Style13_Dark,
        R.style.Theme_Style13_Light_Menu,
        R.style.Theme_Style13_Dark_Menu,
        R.style.Theme_Style13_Light_AddCard,
        R.style.Theme_Style13_Dark_AddCard
    )

    /**
     * Title only with a null logo, like Valnetia, but with its own Style14 theme family.
     */
    @Keep
    object Style14 : WidgetStyle(
        "YourBrand",
        null,
        R.style.Theme_Style14_Light,
        R.style.Theme_Style14_Dark,
        R.style.Theme_Style14_Light_Menu,
        R.style.Theme_Style14_Dark_Menu,
        R.style.Theme_Style14_Light_AddCard,
        R.style.Theme_Style14_Dark_AddCard
    )

    @Keep
    object Style15 : WidgetStyle(
        null,
        R.drawable.ic_valnetia_whitebit,
        R.style.Theme_Style15_Light,
        R.style.Theme_Style15_Dark,
        R.style.Theme_Style15_Light_Menu,
        R.style.Theme_Style15_Dark_Menu,
        R.style.Theme_Style15_Light_AddCard,
        R.style.Theme_Style15_Dark_AddCard
    )

    @Keep
    object Style16 : WidgetStyle(
        null,
        R.drawable.ic_valnetia_bitcom,
        R.style.Theme_Style16_Light,
        R.style.Theme_Style16_Dark,
        R.style.Theme_Style16_Light_Menu,
        R.style.Theme_Style16_Dark_Menu,
        R.style.Theme_Style16_Light_AddCard,
        R.style.Theme_Style16_Dark_AddCard
    )

    @Keep
    object Style17 : WidgetStyle(
        null,
        R.drawable.ic_valnetia_bitmex,
        R.style.Theme_Style17_Light,
        R.style.Theme_Style17_Dark,
        R.style.Theme_Style17_Light_Menu,
        R.style.Theme_Style17_Dark_Menu,
        R.style.Theme_Style17_Light_AddCard,
        R.style.Theme_Style17_Dark_AddCard
    )

    @Keep
    object Style18 : WidgetStyle(
        null,
        R.drawable.ic_valnetia_zerohash,
        R.style.Theme_Style18_Light,
        R.style.Theme_Style18_Dark,
        R.style.Theme_Style18_Light_Menu,
        R.style.Theme_Style18_Dark_Menu,
        R.style.Theme_Style18_Light_AddCard,
        R.style.Theme_Style18_Dark_AddCard
    )

    @Keep
    object Style19 : WidgetStyle(
        null,
        R.drawable.ic_valnetia_oobit,
        R.style.Theme_Style19_Light,
        R.style.Theme_Style19_Dark,
        R.style.Theme_Style19_Light_Menu,
        R.style.Theme_Style19_Dark_Menu,
        R.style.Theme_Style19_Light_AddCard,
        R.style.Theme_Style19_Dark_AddCard,
        lottieLoaderRes = R.raw.loading_style_19
    )

    @Keep
    object Style20 : WidgetStyle(
        null,
        R.drawable.ic_valnetia_bitcoincom,
        R.style.Theme_Style20_Light,
        R.style.Theme_Style20_Dark,
        R.style.Theme_Style20_Light_Menu,
        R.style.Theme_Style20_Dark_Menu,
        R.style.Theme_Style20_Light_AddCard,
        R.style.Theme_Style20_Dark_AddCard
    )

    @Keep
    object Style21 : WidgetStyle(
        null,
        R.drawable.ic_valnetia_bitpay,
        R.style.Theme_Style21_Light,
        R.style.Theme_Style21_Dark,
        R.style.Theme_Style21_Light_Menu,
        R.style.Theme_Style21_Dark_Menu,
        R.style.Theme_Style21_Light_AddCard,
        R.style.Theme_Style21_Dark_AddCard
    )

    @Keep
    object Style22 : WidgetStyle(
        null,
        R.drawable.ic_valnetia_blockchaincom,
        R.style.Theme_Style22_Light,
        R.style.Theme_Style22_Dark,
        R.style.Theme_Style22_Light_Menu,
        R.style.Theme_Style22_Dark_Menu,
        R.style.Theme_Style22_Light_AddCard,
        R.style.Theme_Style22_Dark_AddCard
    )

    @Keep
    object Style23 : WidgetStyle(
        null,
        R.drawable.ic_valnetia_metamask,
        R.style.Theme_Style23_Light,
        R.style.Theme_Style23_Dark,
        R.style.Theme_Style23_Light_Menu,
        R.style.Theme_Style23_Dark_Menu,
        R.style.Theme_Style23_Light_AddCard,
        R.style.Theme_Style23_Dark_AddCard
    )

    @Keep
    object Style24 : WidgetStyle(
        null,
        R.drawable.ic_valnetia_gloabiance,
        R.style.Theme_Style24_Light,
        R.style.Theme_Style24_Dark,
        R.style.Theme_Style24_Light_Menu,
        R.style.Theme_Style24_Dark_Menu,
        R.style.Theme_Style24_Light_AddCard,
        R.style.Theme_Style24_Dark_AddCard
    )

    /**
     * The only preset that passes null for both title and logo. It carries no title text or logo
     * image of its own and differs from the others only through its Style25 themes.
     */
    @Keep
    object Style25 : WidgetStyle(
        null,
        null,
        R.style.Theme_Style25_Light,
        R.style.Theme_Style25_Dark,
        R.style.Theme_Style25_Light_Menu,
        R.style.Theme_Style25_Dark_Menu,
        R.style.Theme_Style25_Light_AddCard,
        R.style.Theme_Style25_Dark_AddCard
    )

    @Keep
    object Style26 : WidgetStyle(
        null,
        R.drawable.ic_valnetia_doshi,
        R.style.Theme_Style26_Light,
        R.style.Theme_Style26_Dark,
        R.style.Theme_Style26_Light_Menu,
        R.style.Theme_Style26_Dark_Menu,
        R.style.Theme_Style26_Light_AddCard,
        R.style.Theme_Style26_Dark_AddCard
    )

    @Keep
    object Style27 : WidgetStyle(
        null,
        R.drawable.ic_valnetia_waltzer,
        R.style.Theme_Style27_Light,
        R.style.Theme_Style27_Dark,
        R.style.Theme_Style27_Light_Menu,
        R.style.Theme_Style27_Dark_Menu,
        R.style.Theme_Style27_Light_AddCard,
        R.style.Theme_Style27_Dark_AddCard
    )

    @Keep
    object Style28 : WidgetStyle(
        null,
        R.drawable.ic_valnetia_hyperbc,
        R.style.Theme_Style28_Light,
        R.style.Theme_Style28_Dark,
        R.style.Theme_Style28_Light_Menu,
        R.style.Theme_Style28_Dark_Menu,
        R.style.Theme_Style28_Light_AddCard,
        R.style.Theme_Style28_Dark_AddCard
    )

    @Keep
    object Style29 : WidgetStyle(
        null,
        R.drawable.ic_valnetia_firstbyt,
        R.style.Theme_Style29_Light,
        R.style.Theme_Style29_Dark,
        R.style.Theme_Style29_Light_Menu,
        R.style.Theme_Style29_Dark_Menu,
        R.style.Theme_Style29_Light_AddCard,
        R.style.Theme_Style29_Dark_AddCard
    )

    /**
     * Sets a Lottie loader like Style11 and Style19. As with them, loaderImageRes stays null.
     */
    @Keep
    object Style30 : WidgetStyle(
        null,
        R.drawable.ic_valnetia_kinesis,
        R.style.Theme_Style30_Light,
        R.style.Theme_Style30_Dark,
        R.style.Theme_Style30_Light_Menu,
        R.style.Theme_Style30_Dark_Menu,
        R.style.Theme_Style30_Light_AddCard,
        R.style.Theme_Style30_Dark_AddCard,
        lottieLoaderRes = R.raw.loading_style_30
    )

    /**
     * The only preset that sets loaderImageRes, a drawable, instead of lottieLoaderRes. Its
     * lottieLoaderRes stays at its null default, so this preset also has at most one loader
     * resource set.
     */
    @Keep
    object Style31 : WidgetStyle(
        null,
        R.drawable.ic_valnetia_volta,
        R.style.Theme_Style31_Light,
        R.style.Theme_Style31_Dark,
        R.style.Theme_Style31_Light_Menu,
        R.style.Theme_Style31_Dark_Menu,
        R.style.Theme_Style31_Light_AddCard,
        R.style.Theme_Style31_Dark_AddCard,
        loaderImageRes = R.drawable.ic_valnetia_volta_loader
    )

    @Keep
    object Style32 : WidgetStyle(
        null,
        R.drawable.ic_valnetia_swaps,
        R.style.Theme_Style32_Light,
        R.style.Theme_Style32_Dark,
        R.style.Theme_Style32_Light_Menu,
        R.style.Theme_Style32_Dark_Menu,
        R.style.Theme_Style32_Light_AddCard,
        R.style.Theme_Style32_Dark_AddCard
    )

    /**
     * From here to the end of the class, every preset passes its own raw loader through
     * lottieLoaderRes, named the same way as in Style11.
     */
    @Keep
    object Style33 : WidgetStyle(
        null,
        R.drawable.ic_valnetia_redot,
        R.style.Theme_Style33_Light,
        R.style.Theme_Style33_Dark,
        R.style.Theme_Style33_Light_Menu,
        R.style.Theme_Style33_Dark_Menu,
        R.style.Theme_Style33_Light_AddCard,
        R.style.Theme_Style33_Dark_AddCard,
        lottieLoaderRes = R.raw.loading_style_33
    )

    @Keep
    object Style34 : WidgetStyle(
        null,
        R.drawable.ic_valnetia_senturopay,
        R.style.Theme_Style34_Light,
        R.style.Theme_Style34_Dark,
        R.style.Theme_Style34_Light_Menu,
        R.style.Theme_Style34_Dark_Menu,
        R.style.Theme_Style34_Light_AddCard,
        R.style.Theme_Style34_Dark_AddCard,
        lottieLoaderRes = R.raw.loading_style_34
    )

    @Keep
    object Style35 : WidgetStyle(
        null,
        R.drawable.ic_valnetia_biorlabs,
        R.style.Theme_Style35_Light,
        R.style.Theme_Style35_Dark,
        R.style.Theme_Style35_Light_Menu,
        R.style.Theme_Style35_Dark_Menu,
        R.style.Theme_Style35_Light_AddCard,
        R.style.Theme_Style35_Dark_AddCard,
        lottieLoaderRes = R.raw.loading_style_35
    )

    @Keep
    object Style36 : WidgetStyle(
        null,
        R.drawable.ic_valnetia_coinex,
        R.style.Theme_Style36_Light,
        R.style.Theme_Style36_Dark,
        R.style.Theme_Style36_Light_Menu,
        R.style.Theme_Style36_Dark_Menu,
        R.style.Theme_Style36_Light_AddCard,
        R.style.Theme_Style36_Dark_AddCard,
        lottieLoaderRes = R.raw.loading_style_36
    )

    @Keep
    object Style37 : WidgetStyle(
        null,
        R.drawable.ic_valnetia_dpt,
        R.style.Theme_Style37_Light,
        R.style.Theme_Style37_Dark,
        R.style.Theme_Style37_Light_Menu,
        R.style.Theme_Style37_Dark_Menu,
        R.style.Theme_Style37_Light_AddCard,
        R.style.Theme_Style37_Dark_AddCard,
        lottieLoaderRes = R.raw.loading_style_37
    )

}
