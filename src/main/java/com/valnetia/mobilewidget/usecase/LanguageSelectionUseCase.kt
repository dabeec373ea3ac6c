package com.valnetia.mobilewidget.usecase

import kotlinx.coroutines.Dispatchers

/**
 * Объект с несколькими вариантами поведения, выбираемыми по [variant].
 * Поля [first], [second] и [third] хранят зависимости текущего варианта.
 */
@Suppress("UNCHECKED_CAST")
class LanguageSelectionUseCase {

    /**
     * Selects which constructor's dependencies live in first, second and third and which branch
     * get() takes. Every method casts these fields to the types its constructor stored, so calling
     * a method meant for another variant throws ClassCastException.
     */
    @JvmField
    val variant: Int

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    constructor(variant: Int) {
        this.variant = variant
        when (variant) {
            // variant 15 and the other constructors are roles merged in from other SDKs (in src/unbuilt)
            else -> {
                val dispatcher = Dispatchers.IO
                val identityRepository = com.google.firebase.firestore.pipeline.requireWidget()
                    .repoProvider().d
                val localizationRepository = com.google.firebase.firestore.pipeline.requireWidget()
                    .repoProvider().i
                first = dispatcher
                second = identityRepository
                third = localizationRepository
            }
        }
    }
}
