/*
 * Decides whether a document has one or two sides, using the cached per-country config. With a
 * sub-step given, that sub-step's "doubleSided" flag is read directly. Otherwise the flag is read
 * for each source returned by DocumentSource and used only when all sources agree. Every lookup
 * goes through readDoubleSidedFlag along the path from doubleSidedPath, and any missing or
 * non-Boolean value ends as UNKNOWN.
 */
package com.ixrevan.sns.internal.features.domain

import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.domain.documents.DocumentSideness
import com.ixrevan.sns.internal.features.presentation.camera.photo.document.DocCaptureLogger

internal class ResolverDocumentSideness(
    private val dynamicRepository: DynamicRepository,
    private val documentSource: DocumentSource,
) {

    /**
     * Determines the sides of the document: from the "doubleSided" flag of [currentSubStep] when it is given,
     * otherwise from the sources of the document for [countryKey].
     */
    suspend fun resolveDocumentSideness(document: Document, countryKey: String?, currentSubStep: String? = null): DocumentSideness {
        DocCaptureLogger.log(
            "DocCapture", "resolveDocumentSideness for $countryKey and $currentSubStep"
        )

        var doubleSided: Boolean? = null

        // Reads only the cached config, so with nothing cached, or no country, the spec is null.
        val documentSpecification = countryKey?.let {
            val byCountry = dynamicRepository.cachedConfig()?.documentsByCountry

            byCountry?.get(countryKey) as? Map<Any?,Any?>
        }

        // The sub-step takes priority over sources; with neither a sub-step nor a country,
        // doubleSided stays null and the result is UNKNOWN.
        if (currentSubStep != null) {
            doubleSided = readDoubleSidedFlag(documentSpecification, currentSubStep)
        } else if (countryKey != null) {
            doubleSided = readSidenessFromSources(document, countryKey, documentSpecification)
        }

        return when (doubleSided) {
            true -> DocumentSideness.DOUBLE
            false -> DocumentSideness.SINGLE
            else -> DocumentSideness.UNKNOWN
        }
    }

    private suspend fun readSidenessFromSources(
        document: Document,
        countryKey: String,
        byCountry: Map<*, *>?,
    ): Boolean? {
        val enabledSources = documentSource.loadSources(document, countryKey)
        // Extract the 'doubleSided' flag from each source
        val map = enabledSources
            .map {
                if (byCountry != null) {
                    readDoubleSidedFlag(byCountry, it)
                } else null
            }
            .toSet()

        // E.g. flags true and true collapse to {true} and give true; true and false, or no sources
        // at all, give null, and a set of {null} also returns null.
        return if (map.size == 1) {
            map.first()
        } else null
    }

    private fun readDoubleSidedFlag(specs: Map<*, *>?, subStepId: String): Boolean? {
        if (specs == null) return null

        val doubleSidedParams = doubleSidedPath(subStepId)
        var node: Map<*, *> = specs

        // Every level but the last must be a map, narrowed to String keys with non-null values
        // before descending further.
        for (name in doubleSidedParams.dropLast(1)) {
            node = node[name] as? Map<*,*> ?: return null
            node = node
                .entries
                .mapNotNull { (k, v) -> (k as? String)?.let { k to (v ?: return@mapNotNull null) } }
                .toMap()
        }

        val lastKey = doubleSidedParams.last()
        // Only a real Boolean counts; a string "true" or a number gives null.
        val flag = node[lastKey] as? Boolean

        return flag
    }

    private fun doubleSidedPath(subStepId: String) = buildList<String> {
        add(subStepId)
        add("doubleSided")
    }
}
