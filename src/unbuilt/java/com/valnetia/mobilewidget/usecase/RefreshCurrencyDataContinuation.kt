package com.valnetia.mobilewidget.usecase

import com.google.firebase.firestore.pipeline.N
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.ValnetiaApi
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.model.local.Currencies
import com.valnetia.mobilewidget.model.local.CurrencyPairsForPaymentMethod
import com.valnetia.mobilewidget.model.local.CurrencyPairsMapped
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
import com.valnetia.mobilewidget.model.response.FlowType
import com.valnetia.mobilewidget.model.response.entity.CryptoAssetResponseEntity
import com.valnetia.mobilewidget.model.response.entity.CurrencyPairsListBuyEntity
import com.valnetia.mobilewidget.model.response.entity.CurrencyPairsListSellEntity
import com.valnetia.mobilewidget.repository.impl.MappingFlow
import kotlinx.coroutines.flow.first

internal suspend fun CurrencyDataRepository.refreshCurrencyData(forceReload: Boolean) {
    val json = ValnetiaApi.json
    // Suspends until the first request is emitted; first() throws NoSuchElementException if the
    // flow completes without emitting.
    val request = MappingFlow(requestHolder.requests, 1).first()
    val token = tokenSource.k()
    val jwt = token?.jwt
    // Quotes are captured once here, before any network call, and reused later both for the
    // fallback pair and for the coins lookup.
    val quotes = quoteHolder.quotes.first()
    val environment = N.e().configuration().environment
    // Any environment other than PROD or SANDBOX reads the asset list from the QA CDN.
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
    val assets = json.decodeFromString(
        CryptoAssetResponseEntity.serializer(),
        responseString
    )
    
    // associateBy keeps the last entry for a duplicated id, so a repeated asset id silently
    // replaces the earlier one.
    val cryptoByIdMap = assets.assets.map { e ->
        CryptoAsset(
            id = e.id,
            name = e.name,
            blockchainId = e.blockchain,
            networkId = e.network,
            currencyId = e.currency
        )
    }.associateBy { it.id }
    val blockchainMap = assets.blockchains.map { b ->
        CryptoAssetBlockchain(
            id = b.id,
            name = b.name,
            networks = b.network?.mapValues { n ->
                CryptoAssetNetwork(id = n.value.id, name = n.value.name)
            }
        )
    }.associateBy { it.id }
    val currencyMap = assets.currencies
        .map { e ->
            CryptoAssetCurrency(id = e.id, name = e.name)
        }
        .associateBy { it.id }
    val cryptoAssetResponse = CryptoAssetResponse(
        cryptoById = cryptoByIdMap,
        currencyById = currencyMap,
        blockchainById = blockchainMap
    )
    val requestId = request.requestId
    val type = request.flowType
    val suffix = when (type) {
        FlowType.BUY -> "/currency-pairs/buy-crypto"
        FlowType.SELL -> "/currency-pairs/sell-crypto"
    }
    // Exhaustive over all four environments, so a new enum value fails compilation here instead of
    // falling through.
    val baseUrl = when (N.e().environment) {
        ValnetiaEnvironment.SANDBOX -> "https://widget-api.sandbox.provider.example"
        ValnetiaEnvironment.QA -> "https://widget-api-qa.dev.internal.example"
        ValnetiaEnvironment.PROD -> "https://widget-api.provider.example"
        ValnetiaEnvironment.DEV -> "https://widget-api-widget.dev.internal.example"
    }
    val fullUrl = "$baseUrl" + "/v2/request/" + requestId + suffix
    // Without a token, the pairs request is sent with no authorization header.
    val headers = if (jwt != null) ValnetiaApi.bearerHeader(jwt) else null
    val response2 = ApiRequest(
        url = fullUrl,
        httpMethod = HttpMethod.GET,
        authorization = headers
    ).execute()
    val responseString2 = response2.string()
    val parsed: CurrencyPairsList = when (type) {
        FlowType.BUY -> {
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
                            from = FiatUnmapped(iso3 = pairEntity.from),
                            to = pairEntity.to.map { toEntity ->
                                CryptoUnmapped(
                                    id = toEntity.currency,
                                    chain = toEntity.currencyCode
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
        FlowType.SELL -> {
            val sellResp = json.decodeFromString(
                CurrencyPairsListSellEntity.serializer(),
                responseString2
            )
            val data = sellResp.data.map { entity ->
                CurrencyPairsData(   
                    methodName = entity.name,
                    methodDisplayName = entity.displayName,
                    pairs = entity.pairs.map { pairEntity ->
                        CurrencyPair(
                            from = CryptoUnmapped(
                                id = pairEntity.fromAssetId.split("-").firstOrNull() ?: pairEntity.fromAssetId,
                                chain = pairEntity.fromAssetId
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
    val currencies = Currencies(
        currencyPairsForPaymentMethod = parsed.data.map { data ->
            CurrencyPairsForPaymentMethod(
                methodName = data.methodName,
                methodDisplayName = data.methodDisplayName,
                pairs = data.pairs.map { pair ->
                    CurrencyPairsMapped(
                        from = mapper.a(
                            parsed.meta.currencies,
                            pair.from,
                            cryptoAssetResponse
                        ),
                        to = pair.to.map { to ->
                            mapper.a(
                                parsed.meta.currencies,
                                to,
                                cryptoAssetResponse
                            )
                        }
                    )
                }
            )
        },
        default = parsed.meta.defaultCurrency
    )
    // BUY needs at least one crypto target and SELL at least one crypto source. Checking this
    // before any state is written means an empty result changes nothing.
    val candidate = when (type) {
        FlowType.BUY -> currencies.currencyPairsForPaymentMethod.flatMap { e -> e.pairs.flatMap { it.to } }.firstOrNull()
        FlowType.SELL -> currencies.currencyPairsForPaymentMethod.flatMap { it.pairs }.firstOrNull()?.from
    }
    if (candidate == null) throw CryptoUnavailableInRegion
    val checkoutTpl = transactionHolder.transactionFlow.first()
    // An existing transaction wins over quotes. Within it, the payout asset id wins over the
    // payout amount's currency.
    val fallbackPair = when {
        checkoutTpl != null -> {
            val payment = checkoutTpl.payment.amount
            val out = checkoutTpl.payout
            Pair(payment.currency, out.assetId ?: out.amount.currency)
        }
        quotes != null -> Pair(quotes.currencyCodeFrom, quotes.currencyCodeTo)
        else -> null
    }
    val paymentFormRepository = this.paymentFormRepository
    // The currencies are published before the selection is saved.
    paymentFormRepository.selectedCardFlow.value = currencies
    val pairsFlat = currencies.currencyPairsForPaymentMethod.flatMap { it.pairs }
    // compareAndSet(null, …) sets the set of source currencies only while it is still null, so
    // later refreshes leave the first value in place.
    paymentFormRepository.expiryFlow.compareAndSet(
        null,
        pairsFlat.map { it.from }.toSet()
    )
    paymentFormRepository.holderNameFlow.compareAndSet(
        null,
        pairsFlat.flatMap { it.to }.toSet()
    )
    val fromCode = fallbackPair?.first
    val toCode = fallbackPair?.second
    saveSelection(
        fromCode = fromCode,
        toCode = toCode,
        request = request
    )
    // Without forceReload, the work ends after the selection is saved; the payment-method fetch
    // and holder updates below only run on a forced reload that shouldRefresh allows.
    if (!forceReload) return
    if (!shouldRefresh()) return
    val q = quotes
    val coins = if (q != null) N.f(q) else null
    // getOrThrow rethrows a failed fetch, so the holder flows below are not updated.
    accountUseCase.fetchPaymentMethods().getOrThrow()
    val holder = serviceHelper
    // Coins derived from quotes take precedence, then the request's payment method, then its
    // payout method.
    val missing = coins ?: request.paymentMethod ?: request.payoutMethod
    val coin = holder.pairedItem(missing)
    holder.exitFlow.value = coin
    holder.holderNameFlow.value = coin
}
