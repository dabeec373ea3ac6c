/*
 * Immutable record of one configuration field: its name, a type string, a description and a
 * version range, all set once in the constructor, plus two class-wide static counters.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class ConfigSpec {
    public final String fieldName;
    public final String fieldType;
    public final String description;
    public final kotlin.ranges.g versionRange;

    public static int opCounterE;
    public static int opFlagF = 1;

    public ConfigSpec(String fieldName, String fieldType, String description, kotlin.ranges.g versionRange) {
        this.fieldName = fieldName;
        this.fieldType = fieldType;
        this.description = description;
        this.versionRange = versionRange;
    }
}
