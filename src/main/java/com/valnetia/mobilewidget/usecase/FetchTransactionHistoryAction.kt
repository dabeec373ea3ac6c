/*
 * Fetches one page of the user's widget transactions and maps it into a TransactionHistoryPage.
 * The page number is set at construction. Each call takes a token from the owner's pipeline, waits
 * for a non-null identity request to read the product id, and sends an authorized GET to the
 * environment's host. Status and flow strings become enums, creation times become zoned
 * date-times, and the pagination fields come from the response.
 */
package com.valnetia.mobilewidget.usecase

import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.api.WidgetApi
import com.valnetia.mobilewidget.api.WidgetApi.bearerHeader
import com.valnetia.mobilewidget.core.LazyHolder
import com.valnetia.mobilewidget.model.ResponseMapper
import com.valnetia.mobilewidget.model.response.TransactionFlow
import com.valnetia.mobilewidget.model.response.TransactionHistoryData
import com.valnetia.mobilewidget.model.response.TransactionHistoryPage
import com.valnetia.mobilewidget.model.response.TransactionStatus
import com.valnetia.mobilewidget.model.response.entity.TransactionHistoryEntity
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

internal class FetchTransactionHistoryAction(
  private val owner: WalletRefreshUseCase,
  private val page: Int
) {
  suspend operator fun invoke(): TransactionHistoryPage {
    // Unlike the payment-method fetch, the token here is not optional; its jwt goes through
    // bearerHeader.
    val sessionId = owner.pipeline.getValidToken().jwt
    val productId = owner.identity.request.filterNotNull().first().productId
    val base =
      when (requireWidget().configuration().environment) {
        ValnetiaEnvironment.SANDBOX -> "https://api.sandbox.example"
        ValnetiaEnvironment.QA -> "https://qa.dev.example"
        ValnetiaEnvironment.PROD -> "https://api.example"
        ValnetiaEnvironment.DEV -> "https://widget.dev.example"
      }
    // Search is left empty and the page size is fixed at 15, so page = 2 ends the query with
    // &pageSize=15&page=2.
    val endpoint =
      "$base/public/processing/v1/user-transaction?search=&productType=widget" +
        "&businessAccountProductUuid=$productId&pageSize=15&page=$page"
    val request =
      ApiRequest(
        url = endpoint,
        httpMethod = HttpMethod.GET,
        authorization = sessionId.bearerHeader()
      )
    val entity: TransactionHistoryEntity =
      LazyHolder.json.value.decodeFromString(TransactionHistoryEntity.serializer(), request.execute().string())
    // Any status other than completed, cancelled, rejected or payment-error, unknown ones
    // included, counts as ONGOING, and an unknown flow string maps to TransactionFlow.FAILED.
    val transactions =
      entity.data.map { tx ->
        TransactionHistoryData(
          invoiceId = tx.invoice,
          amountFrom = tx.amountFromFormatted,
          amountTo = tx.amountToFormatted,
          status = tx.status,
          transactionHistoryStatus =
            when (tx.status) {
              "completed" -> TransactionStatus.SUCCESS
              "cancelled",
              "rejected",
              "payment-error" -> TransactionStatus.FAILED
              else -> TransactionStatus.ONGOING
            },
          createdAt =
            run {
              // Start of the creation day in the configured zone.
              val local = LocalDateTime.parse(tx.createdAt, ResponseMapper.dateFormatter.value)
              // With a null preferred offset, a time in a daylight-saving overlap takes the
              // earlier offset, and a time in a gap moves forward by the gap's length.
              val zoned = ZonedDateTime.ofLocal(local, ResponseMapper.zoneId.value, null)
              ZonedDateTime.ofInstant(
                zoned.toInstant().truncatedTo(ChronoUnit.DAYS),
                ResponseMapper.zoneId.value
              )
            },
          transactionHistoryFlow =
            when (tx.flow) {
              "FIAT_CRYPTO" -> TransactionFlow.BUY
              "CRYPTO_FIAT" -> TransactionFlow.SELL
              else -> TransactionFlow.FAILED
            }
        )
      }
    // These values come from the response, not from the requested page or the fixed size of 15.
    val meta = entity.meta.pagination
    return TransactionHistoryPage(
      transactions = transactions,
      currentPage = meta.page,
      pageSize = meta.pageSize,
      totalCount = meta.total
    )
  }
}
