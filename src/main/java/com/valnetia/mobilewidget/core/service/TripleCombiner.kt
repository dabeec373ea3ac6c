/*
 * Combines a nullable transaction and two nullable quotes into one Triple as a suspend function,
 * ignoring the fourth Unit argument.
 */
package com.valnetia.mobilewidget.core.service

import com.valnetia.mobilewidget.model.response.Quote
import com.valnetia.mobilewidget.model.response.Transaction

class TripleCombiner : suspend (Transaction?, Quote?, Quote?, Unit) -> Triple<Transaction?, Quote?, Quote?> {
    override suspend operator fun invoke(t1: Transaction?, t2: Quote?, t3: Quote?, pair: Unit) =
        Triple(t1, t2, t3)
}
