/*
 * Turns one untyped input into a derived value, using the selector [a_4] fixed at construction to
 * pick a single branch per call. The branches pull fields from a Transaction, QuoteFees or
 * EmailCodeCountdown, test for null or for a loading state, match card types, or turn a null
 * string into an empty one. No state is kept between calls. Any selector without its own branch,
 * such as 0, 1, 3 or 15, reaches the non-blank string check.
 */
package com.google.firebase.firestore.pipeline.evaluation

import com.valnetia.mobilewidget.core.UiStateLoading
import com.valnetia.mobilewidget.core.ViewStateLoading
import com.valnetia.mobilewidget.model.local.EmailCodeCountdown
import com.valnetia.mobilewidget.model.response.QuoteFees
import com.valnetia.mobilewidget.model.response.Transaction
import com.valnetia.mobilewidget.ui.payments.addcard.CardType

/** Single-argument functions merged into one class; [a_4] selects which one runs. */
public class w(@JvmField public val a_4: kotlin.Int) : Function1<kotlin.Any?, kotlin.Any?> {
  public override fun invoke(input: kotlin.Any?): kotlin.Any? = when (a_4) {
      2 -> {
          // Each part of the Pair is null if the transaction or any link in its chain is null.
          val transaction = input as Transaction?
          Pair(transaction?.invoiceId, transaction?.payout?.amount?.expiresAt)
      }
      4 -> {
          input != null
      }
      5 -> {
          (input as String?) ?: ""
      }
      6 -> {
          val transaction = input as Transaction?
          transaction?.lazyUrl
      }
      7 -> {
          val transaction = input as Transaction?
          transaction?.lazyTitle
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
          // This selector ignores its input and always returns Unit.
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
          input is ViewStateLoading
      }
      16 -> {
          input is UiStateLoading
      }
      17 -> {
          input != null
      }
      18 -> {
          input is ViewStateLoading
      }
      19 -> {
          // IDLE matches here and in selector 20, so both checks are true when no card type is
          // set.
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
      // The cast is non-null, so a null input throws instead of counting as empty.
      22 -> {
          (input as List<*>).isEmpty()
      }
      23 -> {
          input is ViewStateLoading
      }
      24 -> {
          input is ViewStateLoading
      }
      25 -> {
          input is ViewStateLoading
      }
      26 -> {
          input is ViewStateLoading
      }
      27 -> {
          val fees = input as QuoteFees?
          fees?.totalFee
      }
      28 -> {
          input != null
      }
      else -> {
          // The non-null cast throws on null, and blank means only whitespace: "  " gives false
          // and "a" gives true.
          val id = (input as String)
          !id.isBlank()
      }
  }
}
