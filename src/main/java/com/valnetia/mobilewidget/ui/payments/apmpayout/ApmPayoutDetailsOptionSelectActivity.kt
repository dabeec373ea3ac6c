/*
 * Lists the strings passed in the "options" extra under the "title" extra. The row equal to the
 * "footer" extra is marked as the current choice. Tapping a row returns it as the "option" extra
 * with RESULT_OK and finishes.
 */
package com.valnetia.mobilewidget.ui.payments.apmpayout

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.valnetia.mobilewidget.core.base.BaseActivity
import com.valnetia.mobilewidget.core.base.ScreenType
import com.valnetia.mobilewidget.databinding.ListLayoutBinding

class ApmPayoutDetailsOptionSelectActivity :
    BaseActivity<ListLayoutBinding>(
        ScreenType.MENU,
        true
    ) {

    private val title by lazy {
        intent.getStringExtra("title").orEmpty()
    }

    private val options by lazy {
        // Null when the extra is absent, in which case nothing is submitted and the list stays
        // empty.
        intent.getStringArrayListExtra("options")
    }

    private val footer by lazy {
        intent.getStringExtra("footer").orEmpty()
    }

    private val adapter: ApmPayoutOptionAdapter by lazy {
        ApmPayoutOptionAdapter(
            listener = { option ->
                setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra("option", option)
                )
                finish()
            },
            selectedValue = footer
        )
    }

    override fun bindContent(
        binding: ListLayoutBinding,
        savedInstanceState: Bundle?
    ) {
        binding.list.adapter = adapter
        binding.titleText.text = title
        // No result is set here, so the caller receives Android's default RESULT_CANCELED.
        binding.closeButton.setOnClickListener { finish() }
        // Blank options are not shown
        options?.filter { it.isNotBlank() }
            ?.let { adapter.submitList(it) }
    }

    override fun createContentView(): ListLayoutBinding =
        ListLayoutBinding.inflate(layoutInflater)
}
