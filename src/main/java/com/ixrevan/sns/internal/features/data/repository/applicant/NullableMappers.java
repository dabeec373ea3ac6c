/*
 * Applies a Kotlin Function1 to a nullable String, or to each element of a nullable list. Null
 * input returns null without calling the mapper.
 */
package com.ixrevan.sns.internal.features.data.repository.applicant;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public abstract class NullableMappers {
    public static final String mapNullableString(Function1 mapper, String value) {
        if (value != null) {
            return (String) mapper.invoke(value);
        }
        return null;
    }

    public static final List mapStringList(Function1 mapper, List list) {
        if (list != null) {
            // Initial capacity taken from the source list
            ArrayList arrayList = new ArrayList(list.size());
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                // Element order is kept. A source element or mapper result that is not a String
                // throws ClassCastException partway through the loop.
                arrayList.add((String) mapper.invoke((String) iterator.next()));
            }
            return arrayList;
        }
        return null;
    }
}
