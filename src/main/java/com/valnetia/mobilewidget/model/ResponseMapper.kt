/*
 * Converts backend response entities into the app's response model and holds the shared date-time
 * settings. Each mapper is an extension inside ResponseMapper. toTransaction and toSellTransaction
 * reuse toAmount, toStatus and the private toTransactionStatus; toTransaction also reuses
 * toPayment, and toSellTransaction builds its Payment objects inline. Date strings are parsed as
 * wall-clock times with the lazily built formatters and marked as UTC, as are epoch-second
 * expiries. Null optional flags become false, and unknown status strings fall to an UNKNOWN,
 * ONGOING or default value. Unparseable dates and error entries missing both method ids throw.
 */
package com.valnetia.mobilewidget.model

import com.valnetia.mobilewidget.model.request.QuoteDirection
import com.valnetia.mobilewidget.model.response.Amount
import com.valnetia.mobilewidget.model.response.Binance
import com.valnetia.mobilewidget.model.response.BankDetails
import com.valnetia.mobilewidget.model.response.CardStatus
import com.valnetia.mobilewidget.model.response.FlowDetails
import com.valnetia.mobilewidget.model.response.InputFieldType
import com.valnetia.mobilewidget.model.response.ObneRenParameters
import com.valnetia.mobilewidget.model.response.OperationType
import com.valnetia.mobilewidget.model.response.Payment
import com.valnetia.mobilewidget.model.response.PaymentDetails
import com.valnetia.mobilewidget.model.response.PaymentDetailsSell
import com.valnetia.mobilewidget.model.response.PaymentFlags
import com.valnetia.mobilewidget.model.response.PaymentMethodAmount
import com.valnetia.mobilewidget.model.response.PaymentStatus
import com.valnetia.mobilewidget.model.response.PromoCode
import com.valnetia.mobilewidget.model.response.PromoCodeError
import com.valnetia.mobilewidget.model.response.Quote
import com.valnetia.mobilewidget.model.response.QuoteError
import com.valnetia.mobilewidget.model.response.QuoteFees
import com.valnetia.mobilewidget.model.response.QuotePaymentMethod
import com.valnetia.mobilewidget.model.response.QuotePaymentMethodError
import com.valnetia.mobilewidget.model.response.Request2
import com.valnetia.mobilewidget.model.response.RequestParameters
import com.valnetia.mobilewidget.model.response.SellCrypto
import com.valnetia.mobilewidget.model.response.ServiceInfo
import com.valnetia.mobilewidget.model.response.SiftParameters
import com.valnetia.mobilewidget.model.response.StatusField
import com.valnetia.mobilewidget.model.response.Transaction
import com.valnetia.mobilewidget.model.response.TransactionCrypto
import com.valnetia.mobilewidget.model.response.TransactionFees
import com.valnetia.mobilewidget.model.response.TransactionStatus2
import com.valnetia.mobilewidget.model.response.Verification
import com.valnetia.mobilewidget.model.response.VerificationStatus
import com.valnetia.mobilewidget.model.response.WalletAddress
import com.valnetia.mobilewidget.model.response.entity.AmountEntity
import com.valnetia.mobilewidget.model.response.entity.PaymentEntity
import com.valnetia.mobilewidget.model.response.entity.QuoteEntity
import com.valnetia.mobilewidget.model.response.entity.RequestEntity
import com.valnetia.mobilewidget.model.response.entity.StatusEntity
import com.valnetia.mobilewidget.model.response.entity.TransactionEntity
import com.valnetia.mobilewidget.model.response.entity.TransactionSellEntity
import com.valnetia.mobilewidget.model.response.entity.WalletAddressEntity

import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

/**
 * Date-time formats of the backend: most dates are "yyyy-MM-dd HH:mm:ss", the login token's expiries
 * carry microseconds. All are UTC wall-clock times, placed in [defaultZone].
 */
val dateFormatter: DateTimeFormatter get() = ResponseMapper.dateFormatter.value
/**
 * Reads the pattern with six fractional-second digits, so callers outside the object share the one
 * lazily built instance that toTransaction and toSellTransaction use for createdAt and updatedAt.
 */
val tokenDateFormatter: DateTimeFormatter get() = ResponseMapper.fallbackDateFormatter.value
val defaultZone: ZoneId get() = ResponseMapper.zoneId.value

/**
 * Inside this object the names dateFormatter, fallbackDateFormatter and zoneId resolve to the Lazy
 * members below, not to the top-level getters, which is why the mappers call .value on them.
 */
internal object ResponseMapper {

    @JvmField
    val dateFormatter = lazy {
        DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    }

    /**
     * Requires exactly six fractional digits, as in 12:30:45.123456; a value with no fraction or
     * with three digits fails with this pattern.
     */
    @JvmField
    val fallbackDateFormatter = lazy {
        DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSSSS")
    }

    /**
     * Every parsed time in this object is placed in this zone, so times are read as UTC whatever
     * the device zone is.
     */
    @JvmField
    val zoneId = lazy {
        ZoneId.of("UTC")
    }

    /**
     * walletTag takes the crypto tag and uses memo only when tag is null, and every crypto-derived
     * field is null when crypto is absent. A null fallbackAvailable becomes false. Nested amounts
     * go through toAmount, so their expiresAt gets the UTC zone.
     */
    fun PaymentEntity.toPayment(): Payment = Payment(
        type = type,
        service = service.let { ServiceInfo(it.name, it.slug, it.icon) },
        account = account,
        amount = amount.toAmount(),
        isRefused = isRefused,
        isError = isError,
        canCheckout = canCheckout,
        explorerUrl = crypto?.explorerUrl,
        walletTag = crypto?.tag ?: crypto?.memo,
        assetId = crypto?.assetId,
        flowType = flowType,
        fiatAmount = fiatAmount?.toAmount(),
        fallbackAvailable = fallbackAvailable ?: false,
        apmFallbackSeconds = apmFallbackSeconds,
        binanceDetails = binanceDetails?.let { Binance(it.id, it.isInternal) },
        status = status,
    )

    /**
     * One status string feeds both enums: "created" gives PaymentStatus.CREATED and
     * CardStatus.CREATED, "captured" gives PaymentStatus.CAPTURED with CardStatus.UNKNOWN, and
     * "duplicate" gives the reverse. Matching is exact and case-sensitive, unlike transaction
     * statuses, which are lowercased first.
     */
    fun StatusEntity.toStatus(): VerificationStatus = VerificationStatus(
        status = status,
        id = id,
        statusId = statusId,
        paymentStatus = when (status) {
            "created" -> PaymentStatus.CREATED
            "approved" -> PaymentStatus.APPROVED
            "approve_failed" -> PaymentStatus.APPROVE_FAILED
            "cancelled" -> PaymentStatus.CANCELLED
            "3ds_requested" -> PaymentStatus.DS_REQUESTED
            "3ds_success" -> PaymentStatus.DS_SUCCESS
            "3ds_failed" -> PaymentStatus.DS_FAILED
            "capture_requested" -> PaymentStatus.CAPTURE_REQUESTED
            "captured" -> PaymentStatus.CAPTURED
            "capture_failed" -> PaymentStatus.CAPTURE_FAILED
            "void_requested" -> PaymentStatus.VOID_REQUESTED
            "voided" -> PaymentStatus.VOIDED
            "void_failed" -> PaymentStatus.VOID_FAILED
            else -> PaymentStatus.UNKNOWN
        },
        cardStatus = when (status) {
            "created" -> CardStatus.CREATED
            "duplicate" -> CardStatus.DUPLICATE
            "auth_success" -> CardStatus.AUTH_SUCCESS
            "auth_failed" -> CardStatus.AUTH_FAILED
            "user_check_requested" -> CardStatus.USER_CHECK_REQUESTED
            "user_check_passed" -> CardStatus.USER_CHECK_PASSED
            "user_check_failed" -> CardStatus.USER_CHECK_FAILED
            "user_check_cancelled" -> CardStatus.USER_CHECK_CANCELLED
            else -> CardStatus.UNKNOWN
        },
        fields = fields?.map { StatusField(id = it.id, coolOffTime = it.coolOffTime) },
    )

    /**
     * The method list is paymentMethods when non-null, even if empty, else payoutMethods; null
     * from both gives an empty list. For errors an empty list counts as absent, so an empty
     * paymentMethodErrors falls through to payoutMethodErrors, and if both are null or empty the
     * result is null, not empty. An error entry with neither method id makes requireNotNull throw
     * IllegalArgumentException, aborting the whole quote.
     */
    fun QuoteEntity.toQuote(): Quote = Quote(
        id = id,
        currencyCodeTo = currencyCodeTo,
        requestedAmount = requestedAmount.let { PaymentMethodAmount(it.amount, it.currencyCode) },
        currencyCodeFrom = currencyCodeFrom,
        paymentMethods = (paymentMethods ?: payoutMethods)
            ?.map { entity ->
                QuotePaymentMethod(
                    paymentMethod = entity.id,
                    amountTo = entity.amountTo.let { PaymentMethodAmount(it.amount, it.currencyCode) },
                    amountFrom = entity.amountFrom.let { PaymentMethodAmount(it.amount, it.currencyCode) },
                    amountReceive = entity.amountReceive?.let { PaymentMethodAmount(it.amount, it.currencyCode) },
                    amountToEquivalent = entity.amountToEquivalent?.let { PaymentMethodAmount(it.amount, it.currencyCode) },
                    amountFromEquivalent = entity.amountFromEquivalent?.let { PaymentMethodAmount(it.amount, it.currencyCode) },
                    fees = entity.fees.let { feesEntity ->
                        QuoteFees(
                            networkFee = feesEntity.networkFee.let { PaymentMethodAmount(it.amount, it.currencyCode) },
                            serviceFee = feesEntity.serviceFee.let { PaymentMethodAmount(it.amount, it.currencyCode) },
                            totalFee = feesEntity.totalFee.let { PaymentMethodAmount(it.amount, it.currencyCode) },
                            feeDiscount = feesEntity.feeDiscount?.let { PaymentMethodAmount(it.amount, it.currencyCode) }
                        )
                    },
                    feesInCrypto = entity.feesInCrypto?.let { feesEntity ->
                        QuoteFees(
                            networkFee = feesEntity.networkFee.let { PaymentMethodAmount(it.amount, it.currencyCode) },
                            serviceFee = feesEntity.serviceFee.let { PaymentMethodAmount(it.amount, it.currencyCode) },
                            totalFee = feesEntity.totalFee.let { PaymentMethodAmount(it.amount, it.currencyCode) },
                            feeDiscount = feesEntity.feeDiscount?.let { PaymentMethodAmount(it.amount, it.currencyCode) }
                        )
                    },
                    expiration = (
                        try {
                            // Any exception from the plain seconds pattern, such as one caused by
                            // a value with six fractional digits, sends the same string to the
                            // microsecond pattern.
                            LocalDateTime.parse(
                                entity.expiration,
                                dateFormatter.value,
                            )
                        } catch (e: Exception) {
                            // A failure here is not caught, so one bad expiration fails the whole
                            // quote.
                            LocalDateTime.parse(
                                entity.expiration,
                                fallbackDateFormatter.value,
                            )
                        }
                    ).atZone(zoneId.value),
                )
            }
            .orEmpty(),
        paymentMethodErrors = (
            paymentMethodErrors?.takeIf { it.isNotEmpty() }
                ?: payoutMethodErrors?.takeIf { it.isNotEmpty() }
            )
            ?.map { entity ->
                QuotePaymentMethodError(
                    paymentMethod = requireNotNull(entity.paymentMethod ?: entity.payoutMethod),
                    error = entity.error.let { QuoteError(it.message, it.code) },
                )
            },
        requestedAmountType = requestedAmountType.let { type ->
            when (type) {
                "from" -> QuoteDirection.FROM
                "to" -> QuoteDirection.TO
                else -> QuoteDirection.FROM_EQUIVALENT
            }
        },
        promoCode = promoCode?.let { PromoCode(error = it.error?.message, promoCode = it.promoCode) },
        promoCodeError = promoCodeError?.let { PromoCodeError(it.message, it.code) },
        direction = if (currencyCodeFrom == requestedAmount.currencyCode) {
            // direction comes from currencies, not requestedAmountType: with currencyCodeFrom USD,
            // a requested amount in USD gives FROM. The check is exact string equality.
            QuoteDirection.FROM
        } else {
            // A requested amount in any other currency gives TO. There is no third case here,
            // while requestedAmountType maps anything but "from" or "to" to FROM_EQUIVALENT.
            QuoteDirection.TO
        },
    )

    @JvmStatic
    fun AmountEntity.toAmount(): Amount = Amount(
        amount = amount,
        originalAmount = originalAmount,
        currency = currency,
        dynamic = dynamic,
        expiresAt = expiresAt?.let {
            // expiresAt is read as whole seconds after the epoch.
            Instant.ofEpochSecond(it.toLong())
                .atZone(zoneId.value)
        },
    )

    /**
     * A null wallet list becomes empty, so wallets is never null in the result. flowType looks
     * transactionFlow up in OperationType.flows; a null or unknown key gives BUY_CRYPTO.
     * zendeskKey is filled from the liveChat js value, and a null isPromoCodesEnabled becomes
     * false.
     */
    fun RequestEntity.toRequest(
        wallets: List<WalletAddressEntity>?,
    ): Request2 = Request2(
        requestId = requestId,
        email = email,
        status = status,
        invoiceId = invoiceId,
        quoteId = quoteId,
        themeId = themeId,
        translationResource = translationResource,
        locale = locale,
        wallets = (wallets ?: emptyList()).map {
            // cryptoAddress becomes address, cryptoAssetId becomes currency and cryptoTag becomes
            // tag; list order and duplicates are kept.
            WalletAddress(
                address = it.cryptoAddress,
                currency = it.cryptoAssetId,
                tag = it.cryptoTag,
            )
        },
        productId = productId,
        parameters = RequestParameters(
            obneRen = ObneRenParameters(
                appId = parameters.obneRen.appId,
                partnerId = parameters.obneRen.obneRenPartnerId,
            ),
            sift = SiftParameters(
                apiKey = parameters.sift.apiKey,
                accountId = parameters.sift.accountId,
                beaconKey = parameters.sift.beaconKey,
            ),
            zendeskKey = parameters.liveChat.js,
        ),
        oneTimeToken = oneTimeToken,
        paymentMethod = paymentMethod,
        payoutMethod = payoutMethod,
        flowType = transactionFlow?.let { OperationType.flows[it] ?: OperationType.BUY_CRYPTO }
            ?: OperationType.BUY_CRYPTO,
        cryptoPaymentMethod = cryptoPaymentMethod,
        isPromoCodesEnabled = isPromoCodesEnabled ?: false,
    )

    /**
     * The status is lowercased only to choose transactionStatus, so status keeps the server's
     * casing, and payment.isError matters only for statuses toTransactionStatus does not list.
     * Both sides go through toPayment. Dates are parsed with the six-digit pattern alone, so a
     * timestamp without microseconds throws DateTimeParseException.
     */
    fun TransactionEntity.toTransaction(): Transaction = Transaction(
        invoiceId = invoice,
        status = status,
        transactionStatus = toTransactionStatus(
            status = status.lowercase(),
            paymentError = payment.isError,
        ),
        payment = payment.toPayment(),
        payout = payout.toPayment(),
        flags = flags.let {
            // Arguments are positional, so their order must follow PaymentFlags' constructor.
            PaymentFlags(
                it.instantPayment,
                it.manualPayment,
                it.oct,
                it.cancellable,
                it.cardEntry,
                it.newFlow,
            )
        },
        verification = verification.let {
            // Both parts go through toStatus, so each carries its payment and card enum readings.
            Verification(
                base = it.base.toStatus(),
                extra = it.extra.toStatus(),
            )
        },
        fees = fees.let {
            TransactionFees(
                currency = it.currency,
                networkFee = it.networkFee,
                serviceFee = it.serviceFee,
                totalFee = it.totalFee,
            )
        },
        feesInCrypto = feesInCrypto?.let {
            // Null when the response has no crypto fee block, whereas fees is always mapped.
            TransactionFees(
                currency = it.currency,
                networkFee = it.networkFee,
                serviceFee = it.serviceFee,
                totalFee = it.totalFee,
            )
        },
        createdAt = createdAt
            .let {
                // Example: a value ending in 12:30:45.123456 parses; one ending in 12:30:45 throws
                // out of toTransaction.
                LocalDateTime.parse(it, fallbackDateFormatter.value)
            }.atZone(zoneId.value),
        updatedAt = updatedAt
            .let {
                LocalDateTime.parse(it, fallbackDateFormatter.value)
            }.atZone(zoneId.value),
        flowDetails = flowDetails?.let {
            FlowDetails(
                payoutStrategy = it.payoutStrategy,
                isAcceptanceRequired = it.isAcceptanceRequired,
            )
        },
        crypto = crypto?.let { TransactionCrypto(assetId = it.assetId) },
        autoRejectSeconds = autoRejectInSeconds,
        rejectMessage = rejectMessage,
        checks = checks,
        bankDetails = bankDetails?.let {
            // Bank details are copied only on this buy path; toSellTransaction always sets them to
            // null.
            BankDetails(
                iban = it.iban,
                receiver = it.receiver,
                beneficiaryAddress = it.beneficiaryAddress,
                depositAmount = it.depositAmount,
                comment = it.comment,
                beneficiaryAccountNumber = it.beneficiaryAccountNumber,
                beneficiaryName = it.beneficiaryName,
                beneficiaryBankAddress = it.beneficiaryBankAddress,
                beneficiaryBankName = it.beneficiaryBankName,
                beneficiaryBankBic = it.beneficiaryBankBic,
            )
        },
    )

    /**
     * Payment and payout are built inline because each carries a sell-specific shape: the payment
     * gets one PaymentDetailsSell, and the payout gets a list of input-field descriptions. The
     * payment side passes no flowType, checks is not passed, and the payout fiatAmount and
     * bankDetails are null. Status handling and date parsing match toTransaction.
     */
    fun TransactionSellEntity.toSellTransaction(): Transaction = Transaction(
        invoiceId = invoice,
        status = status,
        transactionStatus = toTransactionStatus(
            status = status.lowercase(),
            paymentError = payment.isError,
        ),
        payment = payment.let { paymentEntity ->
            Payment(
                type = paymentEntity.type,
                service = paymentEntity.service.let { ServiceInfo(it.name, it.slug, it.icon) },
                account = paymentEntity.account,
                amount = paymentEntity.amount.toAmount(),
                isRefused = paymentEntity.isRefused,
                isError = paymentEntity.isError,
                canCheckout = paymentEntity.canCheckout,
                explorerUrl = paymentEntity.crypto?.explorerUrl,
                walletTag = paymentEntity.crypto?.tag ?: paymentEntity.crypto?.memo,
                assetId = paymentEntity.crypto?.assetId,
                sellDetails = paymentEntity.details?.let {
                    // Built only when the payment entity has details; the crypto values are copied
                    // unchanged.
                    PaymentDetailsSell(
                        crypto = it.crypto.let { details ->
                            SellCrypto(
                                assetId = details.assetId,
                                deposit = details.deposit,
                                address = details.address,
                                qr = details.qr,
                                explorerUrl = details.explorerUrl,
                            )
                        },
                    )
                },
                fiatAmount = paymentEntity.fiatAmount?.toAmount(),
                fallbackAvailable = paymentEntity.fallbackAvailable ?: false,
                apmFallbackSeconds = paymentEntity.apmFallbackSeconds,
                binanceDetails = paymentEntity.binanceDetails?.let { Binance(it.id, it.isInternal) },
                status = paymentEntity.status,
            )
        },
        payout = payout.let { paymentEntity ->
            Payment(
                type = paymentEntity.type,
                service = paymentEntity.service.let { ServiceInfo(it.name, it.slug, it.icon) },
                account = paymentEntity.account,
                amount = paymentEntity.amount.toAmount(),
                fiatAmount = null,
                isRefused = paymentEntity.isRefused,
                isError = paymentEntity.isError,
                canCheckout = paymentEntity.canCheckout,
                explorerUrl = paymentEntity.crypto?.explorerUrl,
                walletTag = paymentEntity.crypto?.tag ?: paymentEntity.crypto?.memo,
                assetId = paymentEntity.crypto?.assetId,
                sellPayoutDetails = paymentEntity.details?.map {
                    // type matches exactly "text" or "select"; any other value, including a
                    // different casing, becomes UNKNOWN.
                    PaymentDetails(
                        id = it.id,
                        name = it.name,
                        type = when (it.type) {
                            "text" -> InputFieldType.TEXT
                            "select" -> InputFieldType.SELECT
                            else -> InputFieldType.UNKNOWN
                        },
                        value = it.value,
                        optional = it.optional,
                        options = it.options,
                        maxLength = it.maxLength,
                    )
                },
                flowType = paymentEntity.flowType,
                fallbackAvailable = paymentEntity.fallbackAvailable ?: false,
                apmFallbackSeconds = paymentEntity.apmFallbackSeconds,
                binanceDetails = paymentEntity.binanceDetails?.let { Binance(it.id, it.isInternal) },
                status = paymentEntity.status,
            )
        },
        flags = flags.let {
            // Same positional order as in toTransaction.
            PaymentFlags(
                it.instantPayment,
                it.manualPayment,
                it.oct,
                it.cancellable,
                it.cardEntry,
                it.newFlow,
            )
        },
        verification = verification.let {
            Verification(
                base = it.base.toStatus(),
                extra = it.extra.toStatus(),
            )
        },
        fees = fees.let {
            TransactionFees(
                currency = it.currency,
                networkFee = it.networkFee,
                serviceFee = it.serviceFee,
                totalFee = it.totalFee,
            )
        },
        feesInCrypto = feesInCrypto?.let {
            // Null when the sell response has no crypto fee block.
            TransactionFees(
                currency = it.currency,
                networkFee = it.networkFee,
                serviceFee = it.serviceFee,
                totalFee = it.totalFee,
            )
        },
        createdAt = createdAt
            .let {
                // Six-digit pattern only; a parse failure propagates out of toSellTransaction.
                LocalDateTime.parse(it, fallbackDateFormatter.value)
            }.atZone(zoneId.value),
        updatedAt = updatedAt
            .let {
                LocalDateTime.parse(it, fallbackDateFormatter.value)
            }.atZone(zoneId.value),
        flowDetails = flowDetails?.let {
            FlowDetails(
                payoutStrategy = it.payoutStrategy,
                isAcceptanceRequired = it.isAcceptanceRequired,
            )
        },
        crypto = crypto?.let { TransactionCrypto(assetId = it.assetId) },
        autoRejectSeconds = autoRejectInSeconds,
        rejectMessage = rejectMessage,
        bankDetails = null,
    )

    /**
     * Callers lowercase the status first, so "Completed" and "completed" both give SUCCESS.
     * Hyphens and underscores are matched literally: "payment-error" gives REJECTED, while
     * "payment_creation_error" gives PAYMENT_ERROR.
     */
    private fun toTransactionStatus(
        status: String,
        paymentError: Boolean?,
    ): TransactionStatus2 = when (status) {
        "verification" -> TransactionStatus2.VERIFICATION
        "completed" -> TransactionStatus2.SUCCESS
        "payment-waiting" -> TransactionStatus2.PAYMENT_WAITING
        "payment-details" -> TransactionStatus2.PAYMENT_DETAILS
        "payment-checks" -> TransactionStatus2.PAYMENT_CHECKS
        "payment-review" -> TransactionStatus2.PAYMENT_REVIEW
        "payout-details" -> TransactionStatus2.PAYOUT_DETAILS
        "payout-waiting" -> TransactionStatus2.PAYOUT_WAITING
        "rejected", "payment-error" -> TransactionStatus2.REJECTED
        "cancelled" -> TransactionStatus2.CANCELLED
        "payment_creation_error" -> TransactionStatus2.PAYMENT_ERROR
        "auth_requested_payment_creation_error" -> TransactionStatus2.PAYMENT_ERROR
        else -> {
            // Reached only for unlisted statuses; comparing with true makes a null flag count as
            // false.
            if (paymentError == true) {
                // Example: an unlisted status such as "processing" with isError true ends here.
                TransactionStatus2.PAYMENT_ERROR
            } else {
                // Example: "processing" with isError false or null gives ONGOING.
                TransactionStatus2.ONGOING
            }
        }
    }
}
