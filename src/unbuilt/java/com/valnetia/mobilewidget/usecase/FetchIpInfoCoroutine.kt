/*
 * Fetches public IP details from ipinfo with an unauthenticated GET, keeps only the ip and country
 * fields, and stores them in the owner's repository before returning them.
 */
package com.valnetia.mobilewidget.usecase

import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.ValnetiaApi
import com.valnetia.mobilewidget.model.response.IpInfo
import com.valnetia.mobilewidget.model.response.entity.IPInfoEntity
import kotlinx.serialization.decodeFromString

@Suppress("ClassThanFunction")
class FetchIpInfoCoroutine(private val owner: CurrencyFallbackUseCase) {
    suspend operator fun invoke(): IpInfo {
        val url = "https://ipinfo.io/json"
        val body = ApiRequest(url = url, method = HttpMethod.GET).execute()
        val entity = ValnetiaApi.json.decodeFromString<IPInfoEntity>(body.string())
        val info = IpInfo(ip = entity.ip, country = entity.country)
        // A request or decode failure throws before this line, leaving the stored value unchanged.
        owner.repository.ipInfo.value = info
        return info
    }
}
