package com.zenvinia.mytaxidriver.wallet

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.google.gson.JsonObject
import com.zenvinia.mytaxidriver.ProcessPerTest
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.SCREEN
import com.zenvinia.mytaxidriver.StartApp
import com.zenvinia.mytaxidriver.old.activity.LaunchScreenActivity
import com.zenvinia.mytaxidriver.old.addCard.AddCardActivity
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.util.DateUtil
import java.util.Calendar
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The wallet's jobs from the profile tab's Wallet entry, against the backend stand-in and its
 * Payme card service (the app's Payme host setting points at the stand-in).
 */
@RunWith(ProcessPerTest::class)
@Config(qualifiers = SCREEN)
class WalletTest {

    private val backend = StartApp.backend

    @Test
    fun balanceAndTransactionsAreShownGroupedByDate() {
        val driver = driver("998901110001")
        backend.wallet.topUp(driver.id, 20000, "payme")
        val threeDaysAgo = System.currentTimeMillis() / 1000 - 3 * 24 * 3600
        backend.wallet.transactions[driver.id]!!.apply {
            add(transaction(threeDaysAgo, "-", "1500", "Order commission"))
            add(transaction(threeDaysAgo - 60, "-", "2500", "Order commission"))
            add(transaction(threeDaysAgo - 120, "+", "7000", "Bonus"))
        }
        openWallet(driver)

        val wallet = texts()
        assertTrue(wallet.toString(), "70,000 uzs" in wallet || "70 000 uzs" in wallet)
        assertEquals(wallet.toString(), 3, wallet.count { it.endsWith(" uzs") && (it.startsWith("+") || it.startsWith("-")) })
        assertTrue(wallet.toString(), "Add card" in wallet && "Show more" in wallet)

        click("Show more")
        val all = texts()
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val today = DateUtil.dayMonthFormatWithDeclination(Calendar.getInstance(), context)
        val earlier = DateUtil.dayMonthFormatWithDeclination(Calendar.getInstance().apply { timeInMillis = threeDaysAgo * 1000 }, context)
        assertTrue(all.toString(), all.indexOf(today) in 0 until all.indexOf(earlier))
        assertTrue(all.toString(), "Bonus" in all && "Top-up" !in all && "payme" in all)
        assertTrue(backend.requests().toString(), "GET /v1/drivers/${driver.id}/debit-credit/" in backend.requests())
    }

    @Test
    fun topUpListsThePaymentAppsAndOpensTheChosenOne() {
        val driver = driver("998901110002")
        openWallet(driver)

        click("Top up")
        val sheet = texts()
        assertTrue(sheet.toString(), "Top up balance" in sheet && "ID: ${driver.id}" in sheet && "Payme" in sheet)
        click("Payme")
        assertEquals(Intent.ACTION_VIEW, opened.single().action)
        assertEquals("https://payme.uz/fallback/merchant/?driver_id=${driver.id}", opened.single().dataString)
    }

    @Test
    fun deleteCardRemovesItFromTheDriver() {
        val driver = driver("998901110004")
        driver.card = JsonObject().apply {
            addProperty("id", 7); addProperty("number", "986001******4321"); addProperty("expire", "11/29")
            addProperty("exists", true); addProperty("card_status", "success"); addProperty("holder", "ALI VALIYEV")
        }
        openWallet(driver)

        click("9860\u00b7\u00b74321")
        assertTrue(texts().toString(), "ALI VALIYEV" in texts() && "11/29" in texts())
        click("Remove")
        assertTrue(texts().toString(), "Do you want to remove the card?" in texts())
        click("Delete")
        waitFor { "Add card" in texts() }
        assertNull(driver.card)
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
        assertTrue(texts().toString(), "The amount is below the minimum" in texts())
        assertFalse(backend.requests().toString(), backend.requests().any { it.contains("money-transfer") })

        type("Amount", "15000")
        click("Next")
        waitFor { "Confirm transfer" in texts() }
        assertTrue(texts().toString(), "Bobur S." in texts() && "15 000 uzs" in texts())
        click("Confirm")
        waitFor { "Confirmation code" in texts() }
        type(null, Regex("\\d{5}").find(backend.lastSms(sender.phone))!!.value)
        waitFor { "Done" in texts() }
        assertTrue(texts().toString(), "Success" in texts() && "Bobur S." in texts())
        assertEquals(35000, sender.balance)
        assertEquals(65000, receiver.balance)
    }

    @Test
    fun cardThatCannotPayAsksToReplaceItAndOpensTheCardScreen() {
        val driver = driver("998901110007")
        driver.card = JsonObject().apply {
            addProperty("id", 8); addProperty("number", "860012******9012"); addProperty("expire", "12/30")
            addProperty("exists", true); addProperty("card_status", "error")
        }
        start(driver)
        waitFor { "Later" in texts() }
        click("Confirm")
        waitFor { driver.card == null && "Add card" in texts() }
        assertTrue(backend.requests().toString(), "DELETE /v1/paycom/drivers/${driver.id}/cards/" in backend.requests())
    }

    @Test
    fun legacyCardScreenAddsACardThroughTheLegacyAddCardScreen() {
        val driver = driver("998901110008")
        driver.card = JsonObject().apply {
            addProperty("id", 9); addProperty("number", "860012******9012"); addProperty("expire", "12/30")
            addProperty("exists", true); addProperty("card_status", "error")
        }
        start(driver)
        waitFor { "Later" in texts() }
        click("Confirm")
        waitFor { "Add card" in texts() }
        click("Add card")
        val addCard = activity as AddCardActivity
        addCard.findViewById<EditText>(R.id.cardInputText).setText("8600123456789012")
        addCard.findViewById<EditText>(R.id.expDateInputText).setText("1230")
        addCard.findViewById<View>(R.id.doneButton).performClick()
        waitFor { addCard.findViewById<ViewFlipper>(R.id.viewFlipper).displayedChild == 1 }
        val card = backend.wallet.paymeCards.values.single { it["number"].asString == "8600123456789012" }
        addCard.findViewById<EditText>(R.id.txt_pin_entry).setText(card["code"].asString)
        addCard.findViewById<View>(R.id.codeDoneButton).performClick()
        waitFor { addCard.isFinishing }
        assertEquals("860012******9012", driver.card["number"].asString)
        assertEquals("success", driver.card["card_status"].asString)
    }

    // ---- the app as a driver uses it ----

    private fun driver(phone: String, first: String = "Aziz", last: String = "Karimov"): Backend.Driver =
        backend.drivers[phone] ?: backend.addDriver(phone, first, last)

    private fun transaction(time: Long, sign: String, amount: String, comment: String) = JsonObject().apply {
        addProperty("name", comment); addProperty("time", time); addProperty("type_amount", sign)
        addProperty("amount", amount); addProperty("type_pay", "payme"); addProperty("comment", comment)
    }

    private lateinit var activity: Activity

    private fun start(driver: Backend.Driver) {
        CommonPrefModel.PAYME_BASE_URL = backend.baseUrl() + "api/"
        activity = StartApp.startApp(backend, driver.phone)
        // A busy machine may leave the launch screen still starting the home screen.
        waitFor { activity !is LaunchScreenActivity && !activity.isFinishing }
    }

    private fun openWallet(driver: Backend.Driver) {
        start(driver)
        click("Profile")
        click("Wallet")
        waitFor { "Transactions" in texts() && "Balance" in texts() && texts().none { it == " uzs" } }
    }

    /** The root views of all windows on screen: the activity's, then dialogs and sheets. */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>).filterIsInstance<View>()
        // Windows of earlier tests' activities stay listed: only this activity's and those above it count.
        val decor = activity.window.decorView
        return (if (decor in views) views.drop(views.indexOf(decor)) else listOf(decor)).filter { it.isShown }
    }

    private fun texts(): List<String> = windows().flatMap { StartApp.visibleTexts(it) }

    private fun composeRoots(v: View): List<ViewRootForTest> =
        (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } } ?: emptyList())

    private fun nodes(node: SemanticsNode): List<SemanticsNode> =
        if (node.boundsInWindow.isEmpty) emptyList() else listOf(node) + node.children.flatMap(::nodes)

    private fun allNodes(windows: List<View> = windows()): List<SemanticsNode> =
        windows.flatMap(::composeRoots).flatMap {
            it.measureAndLayoutForTest()
            nodes(it.semanticsOwner.unmergedRootSemanticsNode)
        }

    private fun textOf(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    /** The node a person taps for the text: the text's clickable ancestor, or the clickable beside it (an icon above its label). */
    private fun clickable(text: String): SemanticsNode? =
        windows().reversed().firstNotNullOfOrNull { w -> allNodes(listOf(w)).lastOrNull { textOf(it) == text } }?.let { node ->
            val at = node.boundsInWindow.center
            generateSequence(node) { it.parent }.firstNotNullOf { up ->
                if (SemanticsActions.OnClick in up.config) up
                else nodes(up).filter { SemanticsActions.OnClick in it.config }.minByOrNull { (it.boundsInWindow.center - at).getDistance() }
            }
        }

    private fun click(text: String) {
        val node = clickable(text)
        if (node != null) {
            assertFalse("$text is disabled", SemanticsProperties.Disabled in node.config)
            node.config[SemanticsActions.OnClick].action!!.invoke()
        } else {
            fun find(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == text) v
                else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            val view = windows().reversed().firstNotNullOfOrNull(::find) ?: throw AssertionError("no \"$text\" in ${texts()}")
            generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        }
        settle()
    }

    /** Types into the field labelled so (null: the only field on screen), as the keyboard does. */
    private fun type(label: String?, value: String) {
        val fields = allNodes().filter { SemanticsActions.SetText in it.config }
        val field = if (label == null) fields.single()
            else fields.single { f -> nodes(f).any { textOf(it) == label } }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        settle()
    }

    /** Intents the app started that are no screen of its own (links opened in other apps). */
    private val opened = mutableListOf<Intent>()

    /** Lets the app run a second, following the screens it starts as Android would show them. */
    private fun settle() = repeat(40) {
        Thread.sleep(25)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val next = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        if (next?.component?.packageName == activity.packageName) {
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        } else if (next != null) opened += next
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!condition()) {
            assertTrue("timed out; screen: ${texts()}; requests: ${backend.requests().takeLast(15)}", System.currentTimeMillis() < deadline)
            settle()
        }
    }
}
