/*
 * Packs five values into a Content by casting each argument to its expected type.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo

internal class CombineSuspend {
    
    public suspend fun <T1, T2, T3, T4, T5, R> combine(r1: T1, r2: T2, r3: T3, r4: T4, r5: T5): R {
        // An argument of the wrong type fails with ClassCastException at its cast.
        return Content(r1 as ItemList, r2 as CharSequence, r3 as Query, r4 as ItemsResult, r5 as Filter) as R
    }
}
