package com.google.firebase.firestore.pipeline.evaluation

import android.util.Log

import androidx.camera.camera2.impl.Y1

import com.valnetia.mobilewidget.core.UiState
import com.valnetia.mobilewidget.core.ViewState
import com.valnetia.mobilewidget.model.local.EmailCodeCountdown
import com.valnetia.mobilewidget.model.response.QuoteFees
import com.valnetia.mobilewidget.model.response.Transaction
import com.valnetia.mobilewidget.ui.frictionless.TransactionDetailsItem
import com.valnetia.mobilewidget.ui.payments.addcard.CardType

/** Single-argument functions merged into one class; [a_4] selects which one runs. */
public class w(@JvmField public val a_4: kotlin.Int) : Function1<kotlin.Any?, kotlin.Any?> {
  public override fun invoke(input: kotlin.Any?): kotlin.Any? = when (a_4) {
      0 -> {
          val params = input as List<*>
          // Params must come in pairs; an odd count such as 3 throws, with the count in the
          // message.
          if (params.size % 2 != 0) {
              throw com.google.firebase.firestore.util.a.u(
                  "Function should have even number of params, but %d were given.",
                  params.size,
              )
          }
          Y1(
              17,
              params,
          )
      }

      1 -> {
          val error = input as androidx.datastore.core.b
          // The corruption is logged, and k.b is returned in place of rethrowing the error.
          Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", error)

          com.google.firebase.sessions.settings.k.b
      }

      2 -> {
          val transaction = input as Transaction?
          Pair(transaction?.invoiceId, transaction?.payout?.amount?.expiresAt)
      }
      3 -> {
          val builder = input as kotlinx.serialization.json.i
          // Sets four flags on the builder in place; the block itself yields Unit.
          builder.b = false
          builder.c = true
          builder.a = true
          builder.g = true
          Unit
      }
      4 -> {
          input != null
      }
      5 -> {
          (input as String?) ?: ""
      }
      6 -> {
          val transaction = input as Transaction?
          transaction?.lazyUrl?.value
      }
      7 -> {
          val transaction = input as Transaction?
          transaction?.lazyTitle?.value
      }
      8 -> {
          input != null
      }
      9 -> {
          (input as String?) ?: ""
      }
      10 -> {
          val countdown = input as EmailCodeCountdown?
          countdown?.canResend == true
      }
      11 -> {
          Unit
      }
      12 -> {
          val transaction = input as Transaction?
          transaction?.payout?.binanceDetails?.isInternal ?: false
      }
      13 -> {
          val transaction = input as Transaction?
          transaction?.flowDetails?.isZeroHash() ?: false
      }
      14 -> {
          input is ViewState.Loading
      }
      15 -> {
          val item = input as TransactionDetailsItem?
          !item?.paidTo.isNullOrBlank()
      }
      16 -> {
          input is UiState.Loading
      }
      17 -> {
          input != null
      }
      18 -> {
          input is ViewState.Loading
      }
      19 -> {
          val cardType = input as CardType?
          cardType == CardType.VISA || cardType == CardType.IDLE
      }
      20 -> {
          val cardType = input as CardType?
          cardType == CardType.MASTERCARD || cardType == CardType.IDLE
      }
      21 -> {
          val transaction = input as Transaction?
          transaction?.flowDetails?.isZeroHash() ?: false
      }
      22 -> {
          (input as List<*>).isEmpty()
      }
      23 -> {
          input is ViewState.Loading
      }
      24 -> {
          input is ViewState.Loading
      }
      25 -> {
          input is ViewState.Loading
      }
      26 -> {
          input is ViewState.Loading
      }
      27 -> {
          val fees = input as QuoteFees?
          fees?.totalFee
      }
      28 -> {
          input != null
      }
      else -> {
          // Any other selector needs a non-null String, and a null input throws on the cast. The
          // result is true only when id has a non-whitespace character.
          val id = (input as String)
          !id.isBlank()
      }
  }
}
