/*
 * Each test drives one whole journey with its own Journey, and tearDown stops it and resets the
 * widget. Small helpers chain the usual steps. pick handles the quote and the method row, order is
 * pick plus confirmation, and acceptTerms and payWithSavedCard follow. result waits for a given
 * text on the result screen. Tests seed backend state, such as saved cards, holds, blocks or a
 * dropped wallet, before or between these steps. Where the program hands off to a web page, a test
 * does over HTTP what the page's script would do, then lets the widget carry on.
 */
package xyz.lorvaria.pay

import com.valnetia.mobilewidget.ui.check.CoolOffFragment
import com.valnetia.mobilewidget.ui.check.TransactionCheckActivity
import com.ixrevan.sns.core.data.model.SNSSDKState
import com.valnetia.mobilewidget.ui.confirmdetails.ConfirmDetailsFragment
import com.valnetia.mobilewidget.databinding.BillingAddressBinding
import com.valnetia.mobilewidget.databinding.WebViewBaseBinding
import com.valnetia.mobilewidget.ui.emailcode.EmailCodeFragment
import com.valnetia.mobilewidget.ui.payments.addcard.AddCardBuyActivity
import com.valnetia.mobilewidget.ui.payments.addcard.billing_address.BillingAddressPickerActivity
import com.valnetia.mobilewidget.ui.payments.challenge.PaymentChallengeActivity
import com.valnetia.mobilewidget.ui.emailinput.EmailInputFragment
import com.valnetia.mobilewidget.ui.payments.apmpayout.ApmPayoutDetailsFragment
import com.valnetia.mobilewidget.ui.payments.apmpayout.ApmPayoutDetailsOptionSelectActivity
import com.valnetia.mobilewidget.databinding.ListLayoutBinding
import com.valnetia.mobilewidget.ui.payments.apmpayout.Option
import com.valnetia.mobilewidget.ui.payments.apmpayout.PayoutOptionViewHolder
import com.valnetia.mobilewidget.ui.payments.apmpayout.TextInput
import com.valnetia.mobilewidget.ui.payments.bridgerpay.BridgerPayPaymentActivity
import com.valnetia.mobilewidget.ui.payments.processing.PaymentProcessingFragment2
import com.valnetia.mobilewidget.ui.payments.manual.ManualPaymentFragment
import com.valnetia.mobilewidget.ui.payments.manual.ManualPaymentWaitingFragment
import com.valnetia.mobilewidget.ui.wallet.WalletFragment
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.valnetia.mobilewidget.ValnetiaWidgetManager
import com.valnetia.mobilewidget.ui.livechat.ValnetiaLiveChatActivity
import com.valnetia.mobilewidget.ui.menu.ValnetiaMenuActivity
import com.valnetia.mobilewidget.ui.menu.transactions.TransactionHistoryActivity
import android.webkit.WebView
import com.valnetia.mobilewidget.ui.trustly.BankSessionViewHolder
import com.valnetia.mobilewidget.ui.trustly.SelectBankFragment
import com.valnetia.mobilewidget.ui.trustly.TrustlyBankSessionsFragment
import java.net.URL
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import com.valnetia.mobilewidget.ui.payments.card_method.CardPaymentDetailsSellFragment
import com.valnetia.mobilewidget.ui.payments.card_method.GooglePayPaymentMethodFragment
import com.valnetia.mobilewidget.ui.payments.makepayment.MakePaymentFragment
import com.valnetia.mobilewidget.ui.payments.methods.PaymentMethodsFragment
import com.valnetia.mobilewidget.ui.payments.processing.PaymentProcessingResultFragment
import com.valnetia.mobilewidget.ui.quote.AbstractQuoteFragment
import com.valnetia.mobilewidget.ui.quote.BuyQuoteFragment
import com.valnetia.mobilewidget.ui.quote.picker.CryptoCurrencyPickerActivity
import com.valnetia.mobilewidget.ui.zerohash.ZeroHashAgreementFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each job from the widget's start to its end, by taps alone. */
@RunWith(RobolectricTestRunner::class)
class JourneysTest {
    /**
     * JUnit builds a new instance for every test, so each test gets its own backend and request.
     */
    private val journey = Journey()

    @After
    fun tearDown() = journey.stop()

    /** The quote for [amount], then the method in row [method] of the list. */
    private fun pick(amount: String, method: Int) = journey.run {
        // The amount goes into the quote's slot_2 field, and Continue is then tapped once it is
        // enabled.
        awaitScreen(AbstractQuoteFragment::class.java)
        type("slot_2", amount)
        tap("Continue")
        awaitScreen(PaymentMethodsFragment::class.java)
        // the order's fiat currency heads the methods
        awaitText("EUR")
        // The row is clicked only after EUR shows, so the list has loaded; in these tests a buy's
        // row 0 leads to the card step, row 1 to bank transfer, row 2 to the bank widget and row 3
        // to the cashier page.
        row("methods_list", method).performClick()
    }

    /** [pick], then the order's details confirmed. */
    private fun order(amount: String, method: Int) = journey.run {
        pick(amount, method)
        awaitScreen(ConfirmDetailsFragment::class.java)
        tap("Confirm")
    }

    /** The zero-hash terms, accepted. */
    private fun acceptTerms() = journey.run {
        awaitScreen(ZeroHashAgreementFragment::class.java)
        // tap waits for Continue to be enabled, so the box is ticked first.
        click("checkbox")
        tap("Continue")
    }

    /** The saved card in the card step's list, paid with its CVC. */
    private fun payWithSavedCard() = journey.run {
        awaitScreen(GooglePayPaymentMethodFragment::class.java)
        // Row 0 holds the card saved with backend.saveCard; its CVC field and pay button are
        // searched only inside that row.
        val card = row("methods_list", 0)
        edit(view("cvc_input", card)).setText("123")
        view("pay_button", card).performClick()
    }

    private fun result(text: String) = journey.run {
        awaitScreen(PaymentProcessingResultFragment::class.java)
        // Any shown text equal to the expected one ends the wait, so the same helper checks
        // success, failure and blocked outcomes.
        await(text) { text in texts() }
    }

    @Test
    fun buyWithASavedCard() = journey.run {
        // The card is saved on the backend before start, so the card step lists it in row 0.
        backend.saveCard(email, "4242424242424242")
        start()
        order("100", 0)
        acceptTerms()
        payWithSavedCard()
        result("Success")
    }

    @Test
    fun buyWithANewCardAndItsBillingAddressThrough3ds() = journey.run {
        start()
        order("100", 0)
        acceptTerms()
        awaitScreen(GooglePayPaymentMethodFragment::class.java)
        // With no saved card, row 0 of the card step opens the add-card form.
        row("methods_list", 0).performClick()
        await("the card form") { front is AddCardBuyActivity }
        val form = (front as AddCardBuyActivity).requireContentView()
        form.cardNumberInput.editText.setText("4111 1111 1111 1111")
        form.expiryInput.editText.setText("12/40")
        form.cvcInput.editText.setText("123")
        form.addressInput.editText.setText("Hauptstr. 1")
        form.zipInput.editText.setText("10115")
        form.cityInput.editText.setText("Berlin")
        // Clicking the divider opens the country picker; the country field is filled only by the
        // picker's result.
        form.divider.performClick()
        await("the country picker") { front is BillingAddressPickerActivity }
        val picker = (front as BillingAddressPickerActivity).requireContentView() as BillingAddressBinding
        picker.inputLayout.editText.setText("Germany")
        // Typing Germany filters the picker down to a single row, which is then chosen.
        await("the searched country") { picker.addressList.adapter!!.itemCount == 1 }
        row(picker.addressList, 0).performClick()
        await("the country") { form.countryInput.editText.text.toString() == "Germany" }
        // The pay button's first child is the view that takes the click.
        form.payButton.getChildAt(0).performClick()
        // the card's number ends in an odd digit: its issuer asks for the 3-DS challenge
        await("the challenge") { front is PaymentChallengeActivity }
        // The challenge page is followed as a browser would, and the redirect lets the widget go
        // on to the result.
        followRedirect(((front as PaymentChallengeActivity).requireContentView() as WebViewBaseBinding).webView)
        result("Success")
    }

    @Test
    fun aCardDeclinedOverItsLimit() = journey.run {
        backend.saveCard(email, "4242424242424242")
        start()
        // The steps and saved card match the successful buy; only the amount of 6000 differs, and
        // the payment ends on the failure text.
        order("6000", 0)
        acceptTerms()
        payWithSavedCard()
        result("Transaction failed")
    }

    /** The sheet's "Total fees", with the fee breakdown that it opens. */
    private fun fees() = journey.run {
        // Dialogs shown so far are counted first, so the wait ends only when a new one appears.
        val shown = ShadowDialog.getShownDialogs().size
        tap("Total fees")
        await("the fees") { ShadowDialog.getShownDialogs().size > shown }
        // For 100 EUR the first three texts are the 3 % service fee 3.00, the network fee 1.50 and
        // their sum 4.50.
        assertEquals(listOf("3.00 EUR", "1.50 EUR", "4.50 EUR"), texts(ShadowDialog.getLatestDialog().window!!.decorView).take(3))
    }

    @Test
    fun buyByBankTransferThenSeeItInTheHistory() = journey.run {
        start()
        // Row 1 is the bank transfer: the manual payment screen must show the account number to
        // pay into.
        order("100", 1)
        acceptTerms()
        awaitScreen(ManualPaymentFragment::class.java)
        assertTrue("DE89370400440532013000" in texts())
        tap("I have paid")
        awaitScreen(ManualPaymentWaitingFragment::class.java)
        result("Success")
        // The result screen's history link must list the new transaction by its invoice id, with
        // 100.00 EUR and no empty-list text.
        tap("Transaction history")
        await("the history") { front is TransactionHistoryActivity }
        awaitText(request.invoiceId!!)
        assertTrue("100.00 EUR" in texts() && "No transactions yet" !in texts())
    }

    @Test
    fun theHistorySignsInByAnEmailedCodeFirst() = journey.run {
        // Without the one-time token the quote screen still opens, but the history asks for the
        // e-mail first.
        start(signedIn = false)
        awaitScreen(BuyQuoteFragment::class.java)
        tap("Transaction history")
        awaitScreen(EmailInputFragment::class.java)
        type("slot_1", email)
        tap("Continue")
        awaitScreen(EmailCodeFragment::class.java)
        // Typing the sent code into the pin view is enough, with no button tapped before the
        // history opens.
        type("pin_view", backend.codeSentTo(email)!!)
        await("the history") { front is TransactionHistoryActivity }
        awaitText("No transactions yet")
    }

    @Test
    fun theFeesOnTheSheetAndOnTheLabelledCardFormWithItsLiveChat() = journey.run {
        start()
        // pick is used instead of order, so the fees can be checked on the confirmation screen
        // before Confirm.
        pick("100", 0)
        awaitScreen(ConfirmDetailsFragment::class.java)
        fees()
        tap("Confirm")
        acceptTerms()
        awaitScreen(GooglePayPaymentMethodFragment::class.java)
        row("methods_list", 0).performClick()
        await("the card form") { front is AddCardBuyActivity }
        val form = (front as AddCardBuyActivity).requireContentView()
        awaitText("New card")
        // The card form's hints must appear in this order, each read from its input's layout.
        assertEquals(listOf("Card number", "Cardholder name", "Expiry date", "CVC", "Address", "ZIP code", "City", "Country", "State"),
            listOf(form.cardNumberInput, form.cardholderNameInput, form.expiryInput, form.cvcInput, form.addressInput,
                form.zipInput, form.cityInput, form.countryInput, form.stateInput).map { it.inputLayout.hint.toString() })
        // The same fee breakdown must open from the card form as from the confirmation sheet.
        fees()
        tap("Live chat")
        await("the chat") { front is ValnetiaLiveChatActivity }
    }

    @Test
    fun buyThroughTheCashierPage() = journey.run {
        start()
        order("100", 3)
        acceptTerms()
        lateinit var page: String
        // The cast throws until the cashier activity is in front; the page is loaded as data whose
        // base URL is where the page itself is served.
        await("the cashier page") { page = shadowOf((front as BridgerPayPaymentActivity).requireContentView().webView).lastLoadDataWithBaseURL.baseUrl; true }
        // what the browser does with the cashier page: run its loader script, press its pay button
        URL(Regex("f\\.src = '([^']+)'").find(URL(page).readText())!!.groupValues[1]).readText()
        result("Success")
    }

    @Test
    fun buyThroughTheBankWidget() = journey.run {
        start()
        order("100", 2)
        acceptTerms()
        awaitScreen(SelectBankFragment::class.java)
        val bankPage = screen as SelectBankFragment
        lateinit var page: String
        // The bank widget is loaded as data, and its HTML carries the accessId that establishing a
        // session needs.
        await("the bank widget") { page = shadowOf(bankPage.binding.webView as WebView).lastLoadDataWithBaseURL.data; true }
        // what the widget's script does when a bank is chosen: establishes it, then tells the page's panel listener
        val accessId = Regex("accessId=([^\"&']+)").find(page)!!.groupValues[1]
        val form = "accessId=$accessId&bankName=Demo+Bank"
        // The form is posted as the widget's script would post it, before the lightbox close, so
        // the sessions screen has a session to list.
        OkHttpClient().newCall(Request.Builder().url("${backend.baseUrl}/start/establish")
            .post(form.toRequestBody("application/x-www-form-urlencoded".toMediaType())).build()).execute().close()
        bankPage.onLightboxClose()
        awaitScreen(TrustlyBankSessionsFragment::class.java)
        val list = (screen as TrustlyBankSessionsFragment).binding.recycler
        // The list is laid out so that row 0's holder exists before it is clicked.
        row(list, 0)
        (list.findViewHolderForAdapterPosition(0) as BankSessionViewHolder).binding.rootLayout.performClick()
        // The pay button is pressed only after the row's view model reports it selected.
        await("the account chosen") { (list.findViewHolderForAdapterPosition(0) as BankSessionViewHolder).binding.mViewModel?.isSelected == true }
        (list.findViewHolderForAdapterPosition(0) as BankSessionViewHolder).binding.payButton.getChildAt(0).performClick()
        result("Success")
    }

    @Test
    fun sellByBankPayoutDetails() = journey.run {
        // A sell from BTC to EUR; row 0 of its methods leads to the bank payout details.
        start("BTC", "EUR", "CRYPTO_FIAT")
        order("0.01", 0)
        awaitScreen(ApmPayoutDetailsFragment::class.java)
        // Row 0 of the payout list is a text input for the account number; row 1 is an option
        // field whose value comes from a picker.
        val list = (screen as ApmPayoutDetailsFragment).binding.payoutList
        (row(list, 0).let { list.getChildViewHolder(it) } as TextInput).view.editText.setText("DE89370400440532013000")
        (list.getChildViewHolder(row(list, 1)) as Option).binding.clickInterceptor.performClick()
        await("the account types") { front is ApmPayoutDetailsOptionSelectActivity }
        val options = ((front as ApmPayoutDetailsOptionSelectActivity).requireContentView() as ListLayoutBinding).list
        (options.getChildViewHolder(row(options, 1)) as PayoutOptionViewHolder).binding.rootLayout.performClick()
        // The picker's row 1 must come back as Savings in the option field before Continue.
        await("the account type") { (list.getChildViewHolder(row(list, 1)) as Option).binding.selectInput.getInput().toString() == "Savings" }
        tap("Continue")
        // The processing screen waits for the crypto, which receiveDeposit below makes the backend
        // report.
        awaitScreen(PaymentProcessingFragment2::class.java)
        // the sold crypto arrives at the transaction's deposit address
        backend.receiveDeposit(request.id)
        result("Success")
    }

    @Test
    fun sellWithAPayoutCard() = journey.run {
        backend.saveCard(email, "4242424242424242")
        start("BTC", "EUR", "CRYPTO_FIAT")
        order("0.01", 1)
        awaitScreen(CardPaymentDetailsSellFragment::class.java)
        // The continue button is looked up inside the saved card's row.
        view("continue_button", row("methods_list", 0)).performClick()
        // the card can receive the payout: the sold crypto is due
        awaitScreen(MakePaymentFragment::class.java)
        backend.receiveDeposit(request.id)
        result("Success")
    }

    @Test
    fun theQuoteShowsItsCryptoAndAPickedOneIsQuoted() = journey.run {
        start()
        awaitScreen(BuyQuoteFragment::class.java)
        // Typing alone requotes: 100 EUR gives the same 0.00159167 BTC as QuoteTest.
        type("slot_2", "100")
        awaitText("0.00159167")
        assertTrue(texts().containsAll(listOf("BTC", "Bitcoin")))
        tap("Bitcoin")
        await("the crypto picker") { front is CryptoCurrencyPickerActivity }
        // A search with no match shows No results; the end icon clears the search, and the full
        // list, with Ethereum, comes back.
        type("slot_1", "doge")
        awaitText("No results")
        click("text_input_end_icon")
        await("the currencies again") { "No results" !in texts() && "Ethereum" in texts() }
        // Picking ETH returns to the quote screen, which quotes the same 100 EUR in ETH.
        tap("ETH")
        awaitScreen(BuyQuoteFragment::class.java)
        awaitText("0.03166667")
        assertTrue(texts().containsAll(listOf("ETH", "Ethereum")))
    }

    @Test
    fun aPickedFiatIsQuotedAgainAndItsMethodsListed() = journey.run {
        start()
        awaitScreen(BuyQuoteFragment::class.java)
        type("slot_2", "100")
        awaitText("0.00159167")
        // slot_3 opens the fiat choice, and after USD the same 100 is quoted again in USD.
        click("slot_3")
        tap("USD")
        // 100 USD now
        awaitText("0.00146923")
        tap("Continue")
        // The methods screen shows its limits in the quote's currency; switching that row to EUR
        // must change the limits to EUR.
        awaitText("Limits: 20.00 USD to 10000.00 USD")
        // the methods' currency row
        click("currency_from_container")
        tap("EUR")
        awaitText("Limits: 20.00 EUR to 10000.00 EUR")
        row("methods_list", 0).performClick()
        awaitScreen(ConfirmDetailsFragment::class.java)
        // The order keeps 100.00 EUR and its BTC amount of 0.00159167, not the USD quote.
        assertTrue(texts().containsAll(listOf("100.00", "EUR", "0.00159167")))
    }

    @Test
    fun aTransactionHeldForItsChecksWaitsOutItsCoolOff() = journey.run {
        backend.saveCard(email, "4242424242424242")
        start()
        order("100", 0)
        // The hold is set while the terms screen is up, so accepting the terms meets it.
        awaitScreen(ZeroHashAgreementFragment::class.java)
        // the risk checks hold the new transaction: its questionnaire's cool-off
        backend.holdRequest(request.id, 6)
        acceptTerms()
        awaitScreen(CoolOffFragment::class.java)
        // The countdown must read between 00:00 and 00:06, never more than the 6 passed to
        // holdRequest; payWithSavedCard's own wait of up to 20 seconds then covers the cool-off.
        await("the cool-off time left") { texts().any { it.matches(Regex("00:0[0-6]")) } }
        // once it is over, the loading screen resolves the transaction's step again
        payWithSavedCard()
        result("Success")
    }

    @Test
    fun aTransactionWaitsForItsIdentityCheckUntilTheProviderPassesIt() = journey.run {
        backend.saveCard(email, "4242424242424242")
        start()
        order("100", 0)
        awaitScreen(ZeroHashAgreementFragment::class.java)
        // the risk checks ask for the identity check
        backend.requireIdentityCheck(request.id)
        // The identity check was requested while the terms were up, so accepting them opens the
        // check activity.
        acceptTerms()
        // A local function, so each call finds the check activity that is in front at that moment,
        // including the one opened again after the restart.
        fun check() = front as TransactionCheckActivity
        // The cast throws until the check activity is in front, which await treats as not yet.
        await("the SDK ready") { check().sdkHolder.value.sdk.state == SNSSDKState.Ready }
        // left, confirmed: the check stays incomplete and opens again with the widget
        check().onBackPressedDispatcher.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The back press and its confirmation leave the check without passing it.
        await("the check closed") { front !is TransactionCheckActivity }
        dart("closeWidget")
        // startWidget follows only once the manager reports the widget closed, so it starts anew.
        await("the widget closed") { !ValnetiaWidgetManager.initialized }
        startWidget()
        await("the SDK ready again") { check().sdkHolder.value.sdk.state == SNSSDKState.Ready }
        // The SDK is dismissed before the backend passes the check; the card step that follows
        // proves the widget found it passed.
        check().sdkHolder.value.sdk.dismiss()
        backend.passIdentityCheck(request.id)
        payWithSavedCard()
        result("Success")
    }

    @Test
    fun aWalletEnteredWithOneWrongAddressFirst() = journey.run {
        start()
        // The wallet is dropped before the order, so Confirm leads to the wallet screen.
        backend.dropWallet(request.id)
        order("100", 0)
        awaitScreen(WalletFragment::class.java)
        type("slot_1", "not-an-address")
        click("checkbox")
        tap("Continue")
        // The rejected address keeps the wallet screen, and the same field is then overwritten
        // with a valid BTC address.
        awaitText("This is not a valid BTC address")
        type("slot_1", "bc1qar0srrr7xfkvy5l643lydnw9re59gtzzwf5mdq")
        tap("Continue")
        awaitScreen(GooglePayPaymentMethodFragment::class.java)
        // The backend's stored wallet for the invoice must hold the entered address as its first
        // value.
        assertEquals("bc1qar0srrr7xfkvy5l643lydnw9re59gtzzwf5mdq", backend.walletOf(request.invoiceId!!)?.first)
    }

    @Test
    fun aStartWithoutTokenSignsInByAnEmailedCode() = journey.run {
        start(signedIn = false)
        pick("100", 0)
        awaitScreen(EmailInputFragment::class.java)
        type("slot_1", email)
        tap("Continue")
        awaitScreen(EmailCodeFragment::class.java)
        // The wrong code always differs from the sent one: 111111 if the backend sent 000000,
        // otherwise 000000.
        type("pin_view", if (backend.codeSentTo(email) == "000000") "111111" else "000000")
        await("the wrong code's error") { texts().any { it.startsWith("Wrong code") } }
        type("pin_view", backend.codeSentTo(email)!!)
        // The correct code alone must lead on to the confirmation.
        awaitScreen(ConfirmDetailsFragment::class.java)
    }

    @Test
    fun aBlockedUserReachesTheBannedScreen() = journey.run {
        // The user is blocked before start, so the first sign-in by one-time token meets the ban.
        backend.blockUser(email)
        // the sign-in with the one-time token finds the user blocked
        start()
        result("Account blocked")
    }

    @Test
    fun liveChatOpensTheChatPageOfTheWidgetsKey() = journey.run {
        start()
        awaitScreen(BuyQuoteFragment::class.java)
        tap("Live chat")
        await("the chat") { front is ValnetiaLiveChatActivity }
        // The chat URL already carries a query, so the message is appended with &; the returned
        // page must echo it in a message paragraph.
        val url = shadowOf((front as ValnetiaLiveChatActivity).requireContentView().webView).lastLoadedUrl
        // what the browser sends from the chat page's form, and the page it then shows
        assertTrue(URL("$url&message=Hello").readText().contains("<p class=\"message\">Hello</p>"))
    }

    @Test
    fun theMenuShowsTheSignedInUserWhoLogsOut() = journey.run {
        start()
        awaitScreen(BuyQuoteFragment::class.java)
        click("toolbar_menu")
        await("the menu") { front is ValnetiaMenuActivity }
        awaitText(email)
        // Log out asks for confirmation, and its positive button closes the widget back to the
        // host activity.
        tap("Log out")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await("the widget closed") { front is MainActivity }
        // The widget object outlives the close, and reading the token through it must give null.
        assertNull(runBlocking { ValnetiaWidgetManager.widget!!.repoProvider().k.getTokenOrNull() })
    }

    @Test
    fun aRequestWhoseTransactionExistsOpensAtItsStep() = journey.run {
        start()
        order("100", 0)
        awaitScreen(ZeroHashAgreementFragment::class.java)
        dart("closeWidget")
        await("the widget closed") { !ValnetiaWidgetManager.initialized }
        // Reopened on the same request, the widget must resume at the terms screen rather than at
        // the quote.
        startWidget()
        awaitScreen(ZeroHashAgreementFragment::class.java)
    }

    @Test
    fun anUnknownRequestShowsTheErrorAndItsRetryLoadsAgain() = journey.run {
        start(requestId = "no-such-request")
        // An unknown id shows one error dialog; its positive button loads again, and since shown
        // dialogs are counted cumulatively, a second error makes the count 2.
        await("the error") { ShadowDialog.getShownDialogs().size == 1 }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await("the error again") { ShadowDialog.getShownDialogs().size == 2 }
    }
}
