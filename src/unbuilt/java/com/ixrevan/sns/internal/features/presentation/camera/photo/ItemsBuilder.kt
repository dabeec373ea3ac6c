/*
 * Turns the loaded items and the doc items into an ItemsResult. It returns ItemsEmpty when either
 * list is null and the fallback when both are empty. Otherwise it merges both into one list, with
 * optional header texts and a divider between the sections.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo

internal class ItemsBuilder(
    private val empty: CharSequence?,
    private val emptyDocs: CharSequence?,
    private val emptyLoad: CharSequence?,
    private val fallback: Lazy<CharSequence>,
    private val divider: Lazy<Divider>
) {

    public suspend fun build(items: List<Item>?, docItems: List<Item>?, selectionMode: Mode): ItemsResult {
        return items?.let { i ->
            docItems?.let {
                if (i.isEmpty() && it.isEmpty()) {
                    ItemsFallback(fallback.value)
                } else {
                    val textEmptyDocItem = (if (it.isNotEmpty()) empty else null)?.let { text -> TextItem(text) }
                    val textEmptyItem = when {
                        // With loaded and doc items both present it picks emptyDocs, with loaded
                        // items only it picks emptyLoad, and with no loaded items there is no
                        // header.
                        i.isNotEmpty() -> if (it.isNotEmpty()) emptyDocs else emptyLoad
                        else -> null
                    }?.let { text -> TextItem(text) }
                    val divider = if (i.isNotEmpty() && it.isNotEmpty()) this.divider.value else null
                    // Order: doc header, doc items, divider, loaded header, loaded items.
                    val items = buildList<Item> {
                        textEmptyDocItem?.let(this::add)
                        addAll(it)
                        divider?.let(this::add)
                        textEmptyItem?.let(this::add)
                        addAll(i)
                    }
                    ItemsContent(items, selectionMode)
                }
            }
        } ?: ItemsEmpty
    }
}
