/*
 * Html.fromHtml calls handleTag for tags it does not handle itself. List tags drive a stack of
 * list levels, and the code and quote handlers run after the list switch on every call. An opening
 * list tag pushes an unordered or ordered level. Item tags go to the innermost level, and the
 * closing tag pops it. A code block is marked by a zero-width span at its opening tag. At its
 * closing tag, the text since that span is escaped, parsed again and styled as monospace with the
 * optional colors. Quote tags become curly quote marks.
 */
package zendesk.core.ui.android.internal.xml.richtext

import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.TextUtils
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import org.xml.sax.XMLReader
import zendesk.core.ui.android.internal.xml.richtext.codeblock.CodeBlockFactory
import zendesk.core.ui.android.internal.xml.richtext.lists.ListSpanHandler
import zendesk.core.ui.android.internal.xml.richtext.lists.OrderedListLevel
import zendesk.core.ui.android.internal.xml.richtext.lists.UnorderedListLevel

/**
 * [Html.TagHandler] for list, list item, code block and quote tags.
 */
internal class RichTextTagHandler(
    private val textColor: Int?,
    private val backgroundColor: Int?,
) : Html.TagHandler {

    /**
     * The innermost list is last in the stack. Its size minus one is the zero-based depth passed
     * to insertItem, so an item inside two nested lists gets depth 1.
     */
    private val listStack = ArrayDeque<ListSpanHandler>()

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        when (tag) {
            UNORDERED_LIST_TAG -> if (opening) {
                listStack.addLast(UnorderedListLevel())
            } else {
                listStack.removeLast()
            }
            ORDERED_LIST_TAG -> if (opening) {
                listStack.addLast(OrderedListLevel(1))
            } else {
                listStack.removeLast()
            }
            LIST_ITEM_TAG -> if (opening) {
                // An item tag must sit inside a list tag, because last() on an empty stack throws
                // NoSuchElementException.
                listStack.last().removeItem(output)
            } else {
                listStack.last().insertItem(output, listStack.size - 1)
            }
        }

        handleCodeBlockTag(opening, tag, output)
        handleQuoteTag(opening, tag, output)
    }

    private fun handleCodeBlockTag(
        opening: Boolean,
        tag: String,
        output: Editable
    ) {
        if (tag.equals(CODE_BLOCK_TAG, ignoreCase = true)) {
            // At a closing tag, len is where the code block's text ends.
            val len = output.length
            val codeBlockFactory = CodeBlockFactory
            when (opening) {
                // The factory object is attached as a zero-length mark at the current end,
                // recording where the block's text will begin.
                true -> output.setSpan(codeBlockFactory, len, len, 0)
                else -> {
                    val codeBlocks: Array<out CodeBlockFactory> = output.getSpans(0, output.length, CodeBlockFactory::class.java)
                    // The last marker found is taken as the start of the block being closed. With
                    // no marker, where is -1 and the closing tag changes nothing.
                    val where = when {
                        codeBlocks.isEmpty() -> -1
                        else -> output.getSpanStart(codeBlocks.last())
                    }
                    if (where != -1) {
                        output.removeSpan(codeBlockFactory)
                        // When the marker sits at the end, the block is empty and gets no styling.
                        if (where != len) {
                            // Escaping first keeps any tags inside the code visible as text. The
                            // two-character sequence backslash-n becomes a line break.
                            val value = Html.fromHtml(
                                TextUtils.htmlEncode(output.subSequence(where, len).toString()).replace("\\n", "<br>"),
                                Html.FROM_HTML_MODE_LEGACY
                            )
                            output.replace(where, len, value)
                            // The parsed text can differ in length from the raw slice, so the
                            // spans end at where plus the new length. For example, a raw slice of
                            // 10 characters replaced by 8 ends the spans at where + 8.
                            val valueLength = where + value.length
                            output.setSpan(TypefaceSpan("monospace"), where, valueLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            textColor?.let { output.setSpan(ForegroundColorSpan(it), where, valueLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
                            backgroundColor?.let { output.setSpan(BackgroundColorSpan(it), where, valueLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
                        }
                    }
                }
            }
        }
    }

    private fun handleQuoteTag(
        opening: Boolean,
        tag: String,
        output: Editable
    ) {
        if (tag.equals(QUOTE_TAG, ignoreCase = true)) {
            when (opening) {
                true -> output.append("“")
                else -> output.append("”")
            }
        }
    }

    private companion object {
        /**
         * List tags are matched exactly by the when branches, while the code and quote tags are
         * compared ignoring case.
         */
        const val UNORDERED_LIST_TAG = "unordered"
        const val ORDERED_LIST_TAG = "ordered"
        const val LIST_ITEM_TAG = "listitem"
        const val CODE_BLOCK_TAG = "code"
        const val QUOTE_TAG = "q"
    }
}
