/*
 * Refreshes the currency data for the active widget request: it fetches a crypto asset catalogue
 * and the request's currency pairs, then maps both into the shared currency repository. The
 * catalogue is indexed by id into lookup maps. The pairs response is decoded by flow type into a
 * common CurrencyPairsList. mapper.toNamedItem then joins each pair side with the pair metadata
 * and those lookups. Results are written to currencyRepository, and saveSelection is called last
 * with a preselected pair taken from the current transaction or, failing that, from the quote read
 * at the start.
 */
package com.valnetia.mobilewidget.usecase

import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.WidgetApi.bearerHeader
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.core.LazyHolder
import com.valnetia.mobilewidget.model.local.AddressValidation
import com.valnetia.mobilewidget.model.local.Currencies
import com.valnetia.mobilewidget.model.local.CurrencyPairsForPaymentMethod
import com.valnetia.mobilewidget.model.local.CurrencyPairsMapped
import com.valnetia.mobilewidget.model.local.Fiat
import com.valnetia.mobilewidget.model.response.CryptoAsset
import com.valnetia.mobilewidget.model.response.CryptoAssetBlockchain
import com.valnetia.mobilewidget.model.response.CryptoAssetCurrency
import com.valnetia.mobilewidget.model.response.CryptoAssetNetwork
import com.valnetia.mobilewidget.model.response.CryptoAssetResponse
import com.valnetia.mobilewidget.model.response.CryptoUnmapped
import com.valnetia.mobilewidget.model.response.CurrencyMeta
import com.valnetia.mobilewidget.model.response.CurrencyPair
import com.valnetia.mobilewidget.model.response.CurrencyPairsData
import com.valnetia.mobilewidget.model.response.CurrencyPairsList
import com.valnetia.mobilewidget.model.response.CurrencyPairsMeta
import com.valnetia.mobilewidget.model.response.FiatUnmapped
import com.valnetia.mobilewidget.model.response.OperationType
import com.valnetia.mobilewidget.model.response.entity.CryptoAssetResponseEntity
import com.valnetia.mobilewidget.model.response.entity.CurrencyPairsListBuyEntity
import com.valnetia.mobilewidget.model.response.entity.CurrencyPairsListSellEntity
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * Loads the request's currency pairs (with the crypto assets that name them) and the currencies the
 * quote starts with. (The part that runs on a forced reload stands in the file of the same path
 * under src/unbuilt.)
 */
internal suspend fun CurrencyDataRepository.refreshCurrencyData(forceReload: Boolean) {
    val json = LazyHolder.json.value
    // Suspends until the request holder holds a non-null request and uses that first value, so
    // later changes to the request do not affect this run.
    val request = requestHolder.request.filterNotNull().first()
    // A missing token is allowed: jwt stays null and the pairs call below is then sent without an
    // authorization header.
    val token = tokenSource.getTokenOrNull()
    val jwt = token?.jwt
    // The active quote is read here, before the network calls, so the fallback selection below
    // uses its value as of the start of the refresh.
    val quotes = quoteHolder.activeQuote.value
    val environment = requireWidget().configuration().environment
    // Only production and sandbox have their own asset catalogue, and every other environment
    // falls through to the same shared catalogue.
    val url = when (environment) {
        ValnetiaEnvironment.PROD -> "https://static.provider.example/assets/v2/mainnet-assets.json"
        ValnetiaEnvironment.SANDBOX -> "https://cdn.sandbox.provider.example/assets/v2/assets.json"
        else -> "https://cdn-qa.dev.internal.example/assets/v2/assets.json"
    }
    val response = ApiRequest(
        url = url,
        httpMethod = HttpMethod.GET
    ).execute()
    val responseString = response.string()
    // decodeFromString throws on malformed or mismatched JSON, and that exception leaves the
    // refresh before anything is written to the repository.
    val assets = json.decodeFromString(
        CryptoAssetResponseEntity.serializer(),
        responseString
    )
    
    // associateBy keeps the last asset for a repeated id, so duplicates in the catalogue collapse
    // to one entry.
    val cryptoByIdMap = assets.assets.map { e ->
        CryptoAsset(
            id = e.id,
            name = e.name,
            blockchain = e.blockchain,
            network = e.network,
            currency = e.currency
        )
    }.associateBy { it.id }
    val blockchainMap = assets.blockchains.map { b ->
        CryptoAssetBlockchain(
            id = b.id,
            name = b.name,
            network = b.network?.mapValuesTo(LinkedHashMap()) { n ->
                listOf(n.value.id, n.value.name)
            }
        )
    }.associateBy { it.id }
    val currencyMap = assets.currencies
        .map { e ->
            CryptoAssetCurrency(id = e.id, name = e.name)
        }
        .associateBy { it.id }
    // This lookup object is passed to mapper.toNamedItem for every pair side below.
    val cryptoAssetResponse = CryptoAssetResponse(
        cryptoAssets = cryptoByIdMap,
        currencies = currencyMap,
        blockchains = blockchainMap
    )
    val requestId = request.requestId
    val type = request.flowType
    val suffix = when (type) {
        OperationType.BUY_CRYPTO -> "/currency-pairs/buy-crypto"
        OperationType.SELL_CRYPTO -> "/currency-pairs/sell-crypto"
    }
    // Unlike the catalogue choice, the pairs API base is chosen from all four environments
    // explicitly.
    val baseUrl = when (requireWidget().environment) {
        ValnetiaEnvironment.SANDBOX -> "https://widget-api.sandbox.provider.example"
        ValnetiaEnvironment.QA -> "https://widget-api-qa.dev.internal.example"
        ValnetiaEnvironment.PROD -> "https://widget-api.provider.example"
        ValnetiaEnvironment.DEV -> "https://widget-api-widget.dev.internal.example"
    }
    // For example, request id r1 in a buy flow yields the base followed by
    // /v2/request/r1/currency-pairs/buy-crypto.
    val fullUrl = "$baseUrl" + "/v2/request/" + requestId + suffix
    val headers = if (jwt != null) jwt.bearerHeader() else null
    val response2 = ApiRequest(
        url = fullUrl,
        httpMethod = HttpMethod.GET,
        authorization = headers
    ).execute()
    val responseString2 = response2.string()
    // The two flows return differently shaped responses: buy pairs go from one fiat to a list of
    // crypto, and sell pairs go from one crypto asset id to a list of fiat. Both are normalised
    // into CurrencyPairsList with the same meta mapping.
    val parsed: CurrencyPairsList = when (type) {
        OperationType.BUY_CRYPTO -> {
            val buyResp = json.decodeFromString(
                CurrencyPairsListBuyEntity.serializer(),
                responseString2
            )
            val data = buyResp.data.map { entity ->
                CurrencyPairsData(
                    methodName = entity.name,
                    methodDisplayName = entity.displayName,
                    pairs = entity.pairs.map { pairEntity ->
                        CurrencyPair(
                            from = FiatUnmapped(currency = pairEntity.from),
                            to = pairEntity.to.map { toEntity ->
                                CryptoUnmapped(
                                    currency = toEntity.currency,
                                    currencyCode = toEntity.currencyCode
                                )
                            }
                        )
                    }
                )
            }
            val meta = CurrencyPairsMeta(
                currencies = buyResp.meta.currencies.map { it ->
                    CurrencyMeta(
                        code = it.code,
                        name = it.name,
                        image = it.image,
                        hasDestinationTag = it.hasDestinationTag
                    )
                },
                defaultCurrency = buyResp.meta.defaultCurrency
            )
            CurrencyPairsList(
                data = data,
                meta = meta
            )
        }
        OperationType.SELL_CRYPTO -> {
            val sellResp = json.decodeFromString(
                CurrencyPairsListSellEntity.serializer(),
                responseString2
            )
            // The sell side's currency is the part of fromAssetId before the first dash, while
            // currencyCode keeps the whole id. An id ABC-XYZ gives currency ABC, and an id with no
            // dash is used whole.
            val data = sellResp.data.map { entity ->
                CurrencyPairsData(   
                    methodName = entity.name,
                    methodDisplayName = entity.displayName,
                    pairs = entity.pairs.map { pairEntity ->
                        CurrencyPair(
                            from = CryptoUnmapped(
                                currency = pairEntity.fromAssetId.split("-").firstOrNull() ?: pairEntity.fromAssetId,
                                currencyCode = pairEntity.fromAssetId
                            ),
                            to = pairEntity.to.map { FiatUnmapped(it) }
                        )
                    }
                )
            }
            val meta = CurrencyPairsMeta(
                currencies = sellResp.meta.currencies.map { it ->
                    CurrencyMeta(
                        code = it.code,
                        name = it.name,
                        image = it.image,
                        hasDestinationTag = it.hasDestinationTag
                    )
                },
                defaultCurrency = sellResp.meta.defaultCurrency
            )
            CurrencyPairsList(
                data = data,
                meta = meta
            )
        }
    }
    // Each unmapped from and to item is resolved through mapper.toNamedItem against this flow's
    // meta currencies and the asset lookups. mapTo(ArrayList()) keeps the payment-method and pair
    // order of the response.
    val currencies = Currencies(
        currencyPairsForPaymentMethod = parsed.data.mapTo(ArrayList()) { data ->
            CurrencyPairsForPaymentMethod(
                methodName = data.methodName,
                methodDisplayName = data.methodDisplayName,
                pairs = data.pairs.mapTo(ArrayList()) { pair ->
                    CurrencyPairsMapped(
                        from = mapper.toNamedItem(
                            parsed.meta.currencies,
                            pair.from,
                            cryptoAssetResponse
                        ),
                        to = pair.to.mapTo(ArrayList()) { to ->
                            mapper.toNamedItem(
                                parsed.meta.currencies,
                                to,
                                cryptoAssetResponse
                            )
                        }
                    )
                }
            )
        },
        defaultFiat = parsed.meta.defaultCurrency
    )
    // The candidate checks that the flow offers at least one currency. For buy it takes the first
    // target of the first pair across all payment methods, and for sell the first pair's source.
    val candidate = when (type) {
        OperationType.BUY_CRYPTO -> currencies.currencyPairsForPaymentMethod.flatMap { e -> e.pairs.flatMap { it.to } }.firstOrNull()
        OperationType.SELL_CRYPTO -> currencies.currencyPairsForPaymentMethod.flatMap { it.pairs }.firstOrNull()?.from
    }
    // With no pairs in any payment method, the refresh fails here with CryptoUnavailableInRegion,
    // before the repository is touched.
    if (candidate == null) throw CryptoUnavailableInRegion()
    val checkoutTpl = transactionHolder.transaction.value
    // The preselection prefers an existing transaction: its payment currency, and its payout asset
    // id or, if that is null, the payout amount's currency. Otherwise the quote's from and to
    // codes are used, and with neither both codes are null.
    val fallbackPair = when {
        checkoutTpl != null -> {
            val payment = checkoutTpl.payment.amount
            val out = checkoutTpl.payout
            Pair(payment.currency, out.assetId ?: out.amount.currency)
        }
        quotes != null -> Pair(quotes.currencyCodeFrom, quotes.currencyCodeTo)
        else -> null
    }
    val paymentFormRepository = this.currencyRepository
    // The full currencies value is replaced on every refresh, whereas the two lists below keep the
    // value from the first refresh.
    paymentFormRepository.currencies.value = currencies
    // Pairs from all payment methods are merged, so a currency offered by several methods appears
    // more than once until distinct removes the repeats.
    val pairsFlat = currencies.currencyPairsForPaymentMethod.flatMap { it.pairs }
    // compareAndSet(empty, …) sets the list of fiat (crypto) currencies, the source or target ones
    // by the flow, only while it is still empty, so later refreshes leave the first value in place.
    paymentFormRepository.fiatCurrencies.compareAndSet(
        emptyList(),
        (pairsFlat.map { it.from } + pairsFlat.flatMap { it.to }).filterIsInstance<Fiat>().distinct()
    )
    paymentFormRepository.cryptoCurrencies.compareAndSet(
        emptyList(),
        (pairsFlat.map { it.from } + pairsFlat.flatMap { it.to }).filterIsInstance<AddressValidation>().distinct()
    )
    val fromCode = fallbackPair?.first
    val toCode = fallbackPair?.second
    // saveSelection runs last, after the repository holds the new currencies, and receives the
    // request awaited at the start.
    saveSelection(
        fromCode = fromCode,
        toCode = toCode,
        request = request
    )
}
