/*
 * Exposes one attribute resource id in a public static int array.
 */
package com.valnetia.mobilewidget;

import org.jetbrains.annotations.NotNull;

public abstract class AttributeIds {
    @NotNull
    public static final int[] attributeIds = new int[]{2130969313};
}
