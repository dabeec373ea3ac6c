/*
 * Builds the list of documents offered for one country. The requested country key is first checked
 * against the config's country list. That country's entry in the per-country documents section
 * then supplies document names, minus the types of documents already loaded for the requested
 * document type. Config is loaded before documents, and each remaining name becomes a
 * CountryDocument.
 */
package com.ixrevan.sns.internal.features.domain

import com.ixrevan.sns.internal.core.domain.CoreDomainComponent
import com.ixrevan.sns.internal.core.domain.base.BaseUseCase
import com.ixrevan.sns.internal.features.data.model.common.CountryDocument
import com.ixrevan.sns.internal.features.data.model.common.DocumentType
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository

internal class CountryDocumentsUseCase(
    private val dynamicRepository: DynamicRepository,
) : BaseUseCase() {
    /**
     * A null countryKey yields no country and no documents; a null documentType means no names are
     * removed from the country's list.
     */
    class Request2(
        val countryKey: String?,
        val documentType: String?
    )

    data class Result(
        val currentCountryKey: String?,
        val documents: List<CountryDocument>
    )

    suspend fun loadCountryDocuments(
        request: Request2
    ): Result {
        val config = dynamicRepository.loadConfig()

        val documentsSection = config.documentsByCountry

        /**
         * The key is kept only if meta "countries" is a non-empty map holding it with a string
         * value, e.g. {"USA": "United States"} keeps "USA" but turns "XX" or null into null.
         */
        val chosenCountryKey = request.countryKey
            .let {
                val countries = config
                    .meta
                    ?.get("countries")
                    ?.let { it as? Map<*, *> }
                    ?.mapNotNull { (k, v) -> k?.let { kk -> v?.let { vv -> kk as? String to (vv as? String) } } }
                    ?.filter { it.first != null && it.second != null }
                    ?.associate { it.first!! to it.second!! }
                    ?.takeIf { it.isNotEmpty() }
                if (countries != null && it in countries.keys) {
                    it
                } else {
                    null
                }
            }

        val documentsEntity = dynamicRepository.loadDocuments()

        val documentsOfTheSelectedType = request.documentType?.let { cdt ->
            documentsEntity.documentsOf(DocumentType(cdt))
        }

        /**
         * Empty when no document type was requested, so nothing is subtracted below.
         */
        val idDocSetType = documentsOfTheSelectedType
            ?.mapNotNull { it.type }?.toSet().orEmpty()

        /**
         * A missing country entry, or one that is not a map, gives an empty list rather than null.
         */
        val documentsTypesByCurrentCountry = (chosenCountryKey?.let { documentsSection?.get(it) } as? Map<*, *>)
            ?.let { v ->
                v.keys.filterIsInstance<String>().minus(idDocSetType)
            }.orEmpty()

        val documentsOfCurrentCountry = documentsTypesByCurrentCountry
            .let {
                it.map { CountryDocument.fromName(it) }
            }

        return Result(
            currentCountryKey = chosenCountryKey,
            documents = documentsOfCurrentCountry
        )
    }

    constructor(
        component: CoreDomainComponent
    ) : this(
        dynamicRepository = component.dynamicRepository(),
    )
}
