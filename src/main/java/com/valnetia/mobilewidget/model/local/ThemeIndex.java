/*
 * Indexes every ValnetiaTheme entry by its ordinal in a LinkedHashMap, so lookups go from ordinal
 * to theme and iteration follows declaration order.
 */
package com.valnetia.mobilewidget.model.local;

import java.util.LinkedHashMap;

import kotlin.collections.CollectionsKt;

public final class ThemeIndex {
    public final LinkedHashMap themeMap;

    public ThemeIndex() {
        Iterable entries = ValnetiaTheme.getEntries();
        // The capacity is sized from the entry count (10 if the count is unknown) using Kotlin's
        // mapCapacity, then raised to at least 16.
        int capacity = kotlin.collections.MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (Object next : entries) {
            linkedHashMap.put(Integer.valueOf(((ValnetiaTheme) next).ordinal()), next);
        }
        this.themeMap = linkedHashMap;
    }
}
