/*
 * Pairs each field definition with the raw value stored under its name and yields one
 * FormFieldValue per definition, in definition order. mapFieldValues only delegates to
 * buildFieldValues.
 */
package com.ixrevan.sns.internal.features.domain.geo;

import com.ixrevan.sns.internal.features.data.model.common.FieldName;
import com.ixrevan.sns.internal.features.data.model.common.FormFieldValue;
import com.ixrevan.sns.internal.features.data.model.common.FormFields;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Maps raw field values to FormFieldValue items using field definitions.
 */
public abstract class GeoFieldMapper {

    public static final List mapFieldValues(List list, Map map) {
        return buildFieldValues(list, map);
    }

    public static final List buildFieldValues(List list, Map map) {
        List<FormFields.Field> definitions = list;
        ArrayList list2 = new ArrayList(CollectionsKt.A(definitions));
        for (FormFields.Field next : definitions) {
            FieldName name = next.getName();
            // A definition without a name is looked up under the null key, and keys missing from
            // the map give a null value.
            Object value = map.get(name != null ? name.getValue() : null);
            // A value that is not a String counts as absent, e.g. an Integer 5 stored under the
            // name gives a null text.
            String text = value instanceof String ? (String) value : null;
            // The flag is false when the text is null or StringsKt.j0 returns true for it, and
            // true otherwise.
            list2.add(new FormFieldValue(next, text, !(text == null || StringsKt.j0(text))));
        }
        return list2;
    }
}
