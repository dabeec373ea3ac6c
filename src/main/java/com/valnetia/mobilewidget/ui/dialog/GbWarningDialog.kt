/*
 * Shows a risk warning bottom sheet made of translated headlines and bulleted paragraphs, some of
 * which carry a tappable part tied to a fixed web address. onBindingCreated fills each view from a
 * translation key, passes paragraph text through withBullet first, and hands the views that need a
 * link to setLinkText. setLinkText finds the translated clickable part inside the full text and
 * puts a ClickableSpan over it that calls the value built from f0 with the fragment and address.
 */
package com.valnetia.mobilewidget.ui.dialog

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.camera.camera2.adapter.f0
import androidx.databinding.DataBindingUtil
import com.google.android.material.textview.MaterialTextView
import com.valnetia.mobilewidget.core.base.BaseBottomSheetFragment
import com.valnetia.mobilewidget.databinding.RiskWarningBindingBase
import xyz.lorvaria.pay.R

class GbWarningDialog : BaseBottomSheetFragment<RiskWarningBindingBase>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RiskWarningBindingBase {
        return DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_valnetia_gb_warning_dialog,
            container,
            false,
            DataBindingUtil.getDefaultComponent()
        )
    }

    override fun onBindingCreated(binding: RiskWarningBindingBase) {
        with(binding) {
            title.text = deferredHelper.value.translate("mobsdk.gb_warning_title")
            subtitle.text = deferredHelper.value.translate("mobsdk.gb_warning_subtitle")
            keyRisksView.text = deferredHelper.value.translate("mobsdk.gb_warning_key_risks")
            headline1.text = deferredHelper.value.translate("mobsdk.gb_warning_headline_1")
            paragraph1.text =
                withBullet(deferredHelper.value.translate("mobsdk.gb_warning_paragraph_1"))
            paragraph2.text =
                withBullet(deferredHelper.value.translate("mobsdk.gb_warning_paragraph_2"))
            headline2.text = deferredHelper.value.translate("mobsdk.gb_warning_headline_2")
            // The bullet is added before setLinkText searches for the clickable part, so the match
            // offsets include the two-character prefix.
            setLinkText(
                binding.paragraph3View,
                withBullet(deferredHelper.value.translate("mobsdk.gb_warning_paragraph_3")),
                deferredHelper.value.translate("mobsdk.gb_warning_paragraph_3_clickable_part"),
                "https://www.fscs.org.uk/check/investment-protection-checker/"
            )
            setLinkText(
                binding.paragraph4View,
                withBullet(deferredHelper.value.translate("mobsdk.gb_warning_paragraph_4")),
                deferredHelper.value.translate("mobsdk.gb_warning_paragraph_4_clickable_part"),
                "https://www.financial-ombudsman.org.uk/consumers"
            )
            headline3.text = deferredHelper.value.translate("mobsdk.gb_warning_headline_3")
            paragraph5.text =
                withBullet(deferredHelper.value.translate("mobsdk.gb_warning_paragraph_5"))
            paragraph6.text =
                withBullet(deferredHelper.value.translate("mobsdk.gb_warning_paragraph_6"))
            headline4.text = deferredHelper.value.translate("mobsdk.gb_warning_headline_4")
            paragraph7.text =
                withBullet(deferredHelper.value.translate("mobsdk.gb_warning_paragraph_7"))
            paragraph8.text =
                withBullet(deferredHelper.value.translate("mobsdk.gb_warning_paragraph_8"))
            headline5.text = deferredHelper.value.translate("mobsdk.gb_warning_headline_5")
            paragraph9.text =
                withBullet(deferredHelper.value.translate("mobsdk.gb_warning_paragraph_9"))
            setLinkText(
                binding.paragraph10View,
                withBullet(deferredHelper.value.translate("mobsdk.gb_warning_paragraph_10")),
                deferredHelper.value.translate("mobsdk.gb_warning_paragraph_10_clickable_part"),
                "https://www.fca.org.uk/investsmart/5-questions-ask-you-invest "
            )
            // Headline 6 and the further-information line go through setLinkText without
            // withBullet, so they show no bullet.
            setLinkText(
                binding.headline6View,
                deferredHelper.value.translate("mobsdk.gb_warning_headline_6"),
                deferredHelper.value.translate("mobsdk.gb_warning_headline_6_clickable_part"),
                "https://www.fca.org.uk/investsmart"
            )
            setLinkText(
                binding.furtherInformationView,
                deferredHelper.value.translate("mobsdk.gb_warning_further_information"),
                deferredHelper.value.translate("mobsdk.gb_warning_further_information_clickable_part"),
                "https://www.fca.org.uk/investsmart/crypto-basics"
            )
        }
    }

    /**
     * Wraps fullString in a SpannableString and makes the first occurrence of linkText clickable.
     * Example: fullString "• See FSCS" with linkText "FSCS" gives start 6 and a span from 6 up to
     * 10. If linkText is empty or not found, the text is shown with no span.
     */
    fun setLinkText(
        view: MaterialTextView,
        fullString: String,
        linkText: String,
        link: String,
    ) {
        // Without a LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        view.movementMethod = LinkMovementMethod.getInstance()
        // Built once per call and captured by the span, so every tap on this view reuses the same
        // value.
        val open = f0(17, this, link)
        view.text = SpannableString(fullString).apply {
            val start = fullString.indexOf(linkText)
            // indexOf returns 0 for an empty linkText, so the empty check keeps a zero-length span
            // from being set.
            if (linkText.isNotEmpty() && start >= 0) {
                // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range out of the
                // span.
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        open()
                    }
                }, start, start + linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    companion object {

        /**
         * Prepends a bullet character and a space, so "Text" becomes "• Text", two characters
         * longer.
         */
        fun withBullet(text: String): String = StringBuilder("\u2022 ").append(text).toString()
    }
}
