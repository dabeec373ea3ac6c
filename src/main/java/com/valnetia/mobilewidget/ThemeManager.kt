/*
 * Resolves the widget theme and publishes it through a StateFlow. A theme index stored in a
 * private SharedPreferences file wins when it maps to a known theme. Otherwise the theme comes
 * from the configured setting, where SYSTEM follows the device night mode. The manager registers
 * itself as a preference listener, so any write to the theme key re-resolves the theme and updates
 * the flow.
 */
package com.valnetia.mobilewidget

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import com.valnetia.mobilewidget.api.ValnetiaThemes
import com.valnetia.mobilewidget.model.local.ThemeIndex
import com.valnetia.mobilewidget.model.local.ValnetiaTheme
import kotlinx.coroutines.flow.MutableStateFlow

class ThemeManager(
    private val context: Context,
    private val themeSetting: ValnetiaThemes
) : SharedPreferences.OnSharedPreferenceChangeListener{
    val preferences = context.getSharedPreferences(
        "shared_pref.theme_manager",
        Context.MODE_PRIVATE)

    /**
     * A stored index overrides themeSetting. The value -1 means nothing is stored, and an index
     * absent from ThemeIndex also falls back.
     */
    fun resolveTheme(): ValnetiaTheme =
        preferences.getInt("key.theme", -1).let { themeIndex ->
            // Theme derived from the configured setting, used when no stored theme applies
            val settingTheme = when (themeSetting) {
                ValnetiaThemes.SYSTEM ->
                    if ((context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) ValnetiaTheme.SYSTEM_DARK
                    else ValnetiaTheme.SYSTEM_LIGHT
                ValnetiaThemes.DARK -> ValnetiaTheme.DARK
                ValnetiaThemes.LIGHT -> ValnetiaTheme.LIGHT
            }
            // Example: nothing stored (-1), SYSTEM setting and night mode gives SYSTEM_DARK. A
            // stored index missing from themeMap yields null and falls back to settingTheme.
            if(themeIndex == -1) settingTheme
            else ThemeIndex().themeMap[themeIndex] as ValnetiaTheme? ?: settingTheme
        }


    /**
     * The value is computed at construction; preferences is declared above it, so it is already
     * initialized.
     */
    val themeFlow = MutableStateFlow(resolveTheme())

    init {
        preferences.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onSharedPreferenceChanged(
        preferences: SharedPreferences?,
        key: String?
    ) {
        // Changes to other keys leave the flow untouched.
        if(key == "key.theme")
            themeFlow.value = resolveTheme()
    }
}
