/*
 * Each test gets or adds a backend driver by phone, seeds wallet state such as top-ups,
 * transactions, a linked card, payment-app links or Payme failure switches, and then opens the
 * app. The private start points CommonPrefModel.PAYME_BASE_URL at the backend before launching, so
 * card requests reach it, and then waits until the launch screen has given way. openWallet builds
 * on start, goes Profile → Wallet and waits until the balance amount is filled. Results are
 * checked against screen texts, intents the app opened, the backend's driver record and its
 * request log. SMS codes come from the backend's stored cards or last SMS rather than a real
 * phone.
 */
package com.zenvinia.mytaxidriver.wallet

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ViewFlipper
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.google.gson.JsonObject
import com.zenvinia.mytaxidriver.AppTest
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.old.activity.LaunchScreenActivity
import com.zenvinia.mytaxidriver.old.addCard.AddCardActivity
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.util.DateUtil
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The wallet's jobs from the profile tab's Wallet entry, against the backend stand-in and its
 * Payme card service (the app's Payme host setting points at the stand-in).
 */
class WalletTest : AppTest() {

    @Test
    fun balanceAndTransactionsAreShownGroupedByDate() {
        val driver = driver("998901110001")
        backend.wallet.topUp(driver.id, 20000, "payme")
        // Transaction times are in epoch seconds: now / 1000 minus 259,200 s, three days back.
        val threeDaysAgo = System.currentTimeMillis() / 1000 - 3 * 24 * 3600
        backend.wallet.transactions[driver.id]!!.apply {
            add(transaction(threeDaysAgo, "-", "1500", "Order commission"))
            add(transaction(threeDaysAgo - 60, "-", "2500", "Order commission"))
            add(transaction(threeDaysAgo - 120, "+", "7000", "Bonus"))
        }
        openWallet(driver)

        val wallet = texts()
        // The test expects 70,000, that is 20,000 from this top-up on top of 50,000 already on the
        // record, with either comma or space grouping.
        assertTrue(wallet.toString(), "70,000 uzs" in wallet || "70 000 uzs" in wallet)
        // Counts lines that start with a sign and end in " uzs", that is the transaction amounts
        // on the first view.
        assertEquals(wallet.toString(), 3, wallet.count { it.endsWith(" uzs") && (it.startsWith("+") || it.startsWith("-")) })
        assertTrue(wallet.toString(), "Add card" in wallet && "Show more" in wallet)

        click("Show more")
        val all = texts()
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val today = DateUtil.dayMonthFormatWithDeclination(Calendar.getInstance(), context)
        val earlier = DateUtil.dayMonthFormatWithDeclination(Calendar.getInstance().apply { timeInMillis = threeDaysAgo * 1000 }, context)
        // indexOf gives -1 for a missing header, so this fails if today's header is absent or does
        // not come before the earlier date's header.
        assertTrue(all.toString(), all.indexOf(today) in 0 until all.indexOf(earlier))
        assertTrue(all.toString(), "Bonus" in all && "Top-up" !in all && "payme" in all)
        assertTrue(backend.requests().toString(), "GET /v1/drivers/${driver.id}/debit-credit/" in backend.requests())
    }

    @Test
    fun topUpListsThePaymentAppsAndOpensTheChosenOne() {
        val driver = driver("998901110002")
        // With no link for "click", tapping that app must open nothing, as checked below.
        backend.wallet.fallbacks["click"] = null
        openWallet(driver)

        click("Top up")
        val sheet = texts()
        assertTrue(sheet.toString(), "Top up balance" in sheet && "ID: ${driver.id}" in sheet && "Payme" in sheet)
        // An app the server gives no link for opens nothing, and the sheet stays.
        click("Click")
        assertTrue(opened.toString(), opened.isEmpty() && "Payme" in texts())
        click("Payme")
        assertEquals(Intent.ACTION_VIEW, opened.single().action)
        // The single opened intent must be a VIEW of the Payme link with the driver's id as the
        // query parameter.
        assertEquals("https://payme.uz/fallback/merchant/?driver_id=${driver.id}", opened.single().dataString)
    }

    @Test
    fun addCardTakesTheNumberAndExpiryAndTheSmsCodeAndSavesTheCard() {
        val driver = driver("998901110003")
        openWallet(driver)
        click("Add card")
        waitFor("add card", 60) { "Card number" in texts() }

        // Payme refuses a number that is no UzCard or Humo card; its message is shown.
        type("Card number", "4000123456784321")
        // Typed as four digits; the field shows it as "11/29", as checked later.
        type("MM/YY", "1129")
        click("Next")
        waitFor("refusal", 60) { "Invalid card number" in texts() }
        // The error dialog's button with this label closes it so the form can be used again.
        click("Изменить заказ")
        // A refused number leaves no card stored with Payme.
        assertTrue(backend.wallet.paymeCards.isEmpty())

        // Payme's reply is lost on the way: the spinner goes and the connection error is shown.
        framesAt60Hz() // a spinner left on turns without end
        // Switched on before the retry, so only this request loses its reply.
        backend.wallet.paymeDown = true
        type("Card number", "9860123456784321")
        click("Next")
        waitFor("connection error", 60) { "Connection error. Check your internet and try again." in texts() }
        click("Изменить заказ")
        // Switched off after the error, so the next attempt goes through.
        backend.wallet.paymeDown = false

        // The number is typed again, while the expiry keeps "11/29" from the first attempt; the
        // number is shown in groups of four.
        type("Card number", "9860123456784321")
        assertTrue(texts().toString(), "9860 1234 5678 4321" in texts() && "11/29" in texts())
        click("Next")
        waitFor("Confirmation code", 60) { "Confirmation code" in texts() }
        // single() expects exactly one pending card, and its SMS code is read from the backend's
        // record.
        val card = backend.wallet.paymeCards.values.single()
        type(null, card["code"].asString)
        waitFor("card added", 60) { driver.card != null && "Card added" in texts() }
        // The stored number keeps the first six and last four digits: 9860123456784321 becomes
        // 986012******4321.
        assertEquals("986012******4321", driver.card["number"].asString)
        assertEquals("11/29", driver.card["expire"].asString)
        click("Done")
        // The wallet shows the card as its first four digits, two middle dots and its last four.
        waitFor("card on the wallet", 60) { "9860\u00b7\u00b74321" in texts() }
    }

    @Test
    fun deleteCardRemovesItFromTheDriver() {
        val driver = driver("998901110004")
        // The card is put on the record directly, so the wallet shows it without the add flow.
        driver.card = JsonObject().apply {
            addProperty("id", 7); addProperty("number", "986001******4321"); addProperty("expire", "11/29")
            addProperty("exists", true); addProperty("card_status", "success"); addProperty("holder", "ALI VALIYEV")
        }
        // No payment apps to top up with: the card's own sheet needs none.
        backend.wallet.fallbacks.clear()
        openWallet(driver)

        click("9860\u00b7\u00b74321")
        assertTrue(texts().toString(), "ALI VALIYEV" in texts() && "11/29" in texts())
        click("Remove")
        assertTrue(texts().toString(), "Do you want to remove the card?" in texts())
        // The confirmation button is "Delete", not the "Remove" that opened the dialog.
        click("Delete")
        waitFor("Add card", 60) { "Add card" in texts() }
        assertNull(driver.card)
        // The card is taken off the record, and the DELETE request in the log shows the app asked
        // for it.
        assertTrue(backend.requests().toString(), "DELETE /v1/paycom/drivers/${driver.id}/cards/" in backend.requests())
    }

    @Test
    fun transferWithTheSmsCodeMovesMoneyToTheOtherDriver() {
        val sender = driver("998901110005")
        val receiver = driver("998901110006", "Bobur", "Saidov")
        openWallet(sender)
        click("Transfer money")

        type("Driver ID", receiver.id.toString())
        type("Amount", "2000")
        click("Next")
        // 2000 is refused on the device: the assertion below shows no money-transfer request was
        // sent.
        assertTrue(texts().toString(), "The amount is below the minimum" in texts())
        assertFalse(backend.requests().toString(), backend.requests().any { it.contains("money-transfer") })

        type("Amount", "15000")
        click("Next")
        waitFor("Confirm transfer", 60) { "Confirm transfer" in texts() }
        // The receiver is shown by first name and last initial, and 15000 as "15 000 uzs".
        assertTrue(texts().toString(), "Bobur S." in texts() && "15 000 uzs" in texts())
        click("Confirm")
        waitFor("Confirmation code", 60) { "Confirmation code" in texts() }
        // The code is the first five-digit run in the sender's last SMS; !! fails the test if none
        // is found.
        type(null, Regex("\\d{5}").find(backend.lastSms(sender.phone))!!.value)
        waitFor("Done", 60) { "Done" in texts() }
        assertTrue(texts().toString(), "Success" in texts() && "Bobur S." in texts())
        // 50,000 − 15,000 = 35,000 for the sender and 50,000 + 15,000 = 65,000 for the receiver,
        // so both records are expected to start at 50,000.
        assertEquals(35000, sender.balance)
        assertEquals(65000, receiver.balance)
    }

    @Test
    fun cardThatCannotPayAsksToReplaceItAndOpensTheCardScreen() {
        // Card id 8 with status "error" takes the replace dialog, which replaceFailedCard
        // confirms.
        val driver = replaceFailedCard("998901110007", 8)
        // After confirming, the card is gone from the record and the wallet offers to add one.
        waitFor("Add card", 60) { driver.card == null && "Add card" in texts() }
        assertTrue(backend.requests().toString(), "DELETE /v1/paycom/drivers/${driver.id}/cards/" in backend.requests())
    }

    @Test
    fun legacyCardScreenAddsACardThroughTheLegacyAddCardScreen() {
        val driver = replaceFailedCard("998901110008", 9)
        waitFor("Add card", 60) { "Add card" in texts() }
        click("Add card")
        val addCard = activity as AddCardActivity
        // The legacy screen is View-based, so its fields are filled by id instead of through
        // semantics.
        addCard.findViewById<EditText>(R.id.cardInputText).setText("8600123456789012")
        addCard.findViewById<EditText>(R.id.expDateInputText).setText("1230")
        // Payme's reply is lost on the way: the no-internet notice is shown, and a second try goes on.
        backend.wallet.paymeDown = true
        addCard.findViewById<View>(R.id.doneButton).performClick()
        // The lost reply must surface as the notice, and the form must accept a second press once
        // the backend answers again.
        waitFor("no-internet notice", 60) { "No internet connection" in texts() }
        backend.wallet.paymeDown = false
        addCard.findViewById<View>(R.id.doneButton).performClick()
        // Child 1 of the flipper is the SMS code page, so the number step has succeeded.
        waitFor("add-card code page", 60) { addCard.findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild == 1 }
        // The card is picked by its full number, and single() fails if none or more than one
        // matches.
        val card = backend.wallet.paymeCards.values.single { it["number"].asString == "8600123456789012" }
        addCard.findViewById<EditText>(R.id.txt_pin_entry).setText(card["code"].asString)
        addCard.findViewById<View>(R.id.codeDoneButton).performClick()
        waitFor("add-card screen closed", 60) { addCard.isFinishing }
        // The replacement card is stored masked, with status "success" in place of the old
        // "error".
        assertEquals("860012******9012", driver.card["number"].asString)
        assertEquals("success", driver.card["card_status"].asString)
    }

    // ---- the app as a driver uses it ----

    private fun driver(phone: String, first: String = "Aziz", last: String = "Karimov"): Backend.Driver =
        backend.drivers[phone] ?: backend.addDriver(phone, first, last)

    /**
     * Name and comment both carry the given text, and every row has pay type "payme", which the
     * history check expects to see.
     */
    private fun transaction(time: Long, sign: String, amount: String, comment: String) = JsonObject().apply {
        addProperty("name", comment); addProperty("time", time); addProperty("type_amount", sign)
        addProperty("amount", amount); addProperty("type_pay", "payme"); addProperty("comment", comment)
    }

    /** The driver's linked card cannot pay: the app asks to replace it at the start, and the driver confirms. */
    private fun replaceFailedCard(phone: String, cardId: Int): Backend.Driver {
        // The linked card is stored with status "error" before the app starts, so the check runs
        // during startup.
        val driver = driver(phone)
        driver.card = JsonObject().apply {
            addProperty("id", cardId); addProperty("number", "860012******9012"); addProperty("expire", "12/30")
            addProperty("exists", true); addProperty("card_status", "error")
        }
        start(driver)
        // The replace dialog is recognised by its "Later" button; "Confirm" accepts the
        // replacement.
        waitFor("Later", 60) { "Later" in texts() }
        click("Confirm")
        return driver
    }

    private fun start(driver: Backend.Driver) {
        // Must be set before start so the app's Payme requests go to the backend's "api/" path.
        CommonPrefModel.PAYME_BASE_URL = backend.baseUrl() + "api/"
        start(driver.phone)
        // A busy machine may leave the launch screen still starting the home screen.
        waitFor("home screen", 60) { activity !is LaunchScreenActivity && !activity.isFinishing }
    }

    private fun openWallet(driver: Backend.Driver) {
        start(driver)
        click("Profile")
        click("Wallet")
        // A text that is just " uzs" means the amount has not been filled yet, so the wait holds
        // until none is left.
        waitFor("wallet", 60) { "Transactions" in texts() && "Balance" in texts() && texts().none { it == " uzs" } }
    }
}
