/*
 * Extension helpers for activities. They hide and show the soft keyboard, start an activity and
 * finish the current one, and run fragment transactions. They also show alerts, check
 * connectivity, and do small integer and decimal conversions for rounding, distance and time.
 */
package com.zenvinia.mytaxidriver.old.presentation.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.dialog.Alert
import com.zenvinia.mytaxidriver.old.dialog.AlertDialogFragment
import kotlin.Pair
import org.jetbrains.anko.internals.AnkoInternals

/**
 * Hides the keyboard once for each given field, using that field's window token; with no fields it
 * does nothing.
 */
fun AppCompatActivity.hideKeyBoards(vararg editTexts: EditText) {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    editTexts.forEach { editText ->
        inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
    }
}

fun AppCompatActivity.showKeyBoard(editText: EditText) {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // With SHOW_FORCED, the keyboard stays up until it is hidden explicitly.
    inputMethodManager.showSoftInput(editText,InputMethodManager.SHOW_FORCED)
}

inline fun <reified T : AppCompatActivity> AppCompatActivity.startActivityThenFinish() {
    // These flags start the target as the root of a fresh task, dropping the back stack; finish
    // then ends this activity as well.
    startActivity(Intent(this, T::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
    finish()
}

inline fun <reified T : ComponentActivity> ComponentActivity.startActivityThenFinish() {
    startActivity(Intent(this, T::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
    finish()
}



/**
 * Extras are passed as key-value pairs through Anko's internal starter; unlike the other
 * overloads, this one adds no task flags.
 */
inline fun <reified T : Activity> AppCompatActivity.startActivityThenFinish(vararg params: Pair<String, Any?>) {
    AnkoInternals.internalStartActivity(this, T::class.java, params)
    finish()
}

inline fun FragmentManager.inTransaction(func: FragmentTransaction.() -> FragmentTransaction) {
    // Commits at once with commit, so it throws if called after the activity has saved its state.
    beginTransaction().func().commit()
}

inline fun AppCompatActivity.inTransaction(func: FragmentTransaction.() -> FragmentTransaction) {
    supportFragmentManager.inTransaction { func() }
}

fun AppCompatActivity.addFragment(fragment: Fragment, containerId: Int) {
    // Tags the fragment with its class's simple name, which is the tag findFragmentByTagOrDefault
    // looks up.
    supportFragmentManager.inTransaction { add(containerId, fragment, fragment.javaClass.simpleName) }
}

fun AppCompatActivity.replaceFragment(fragment: Fragment, containerId: Int) {
    supportFragmentManager.inTransaction { replace(containerId, fragment) }
}

fun <T : Fragment> AppCompatActivity.findFragmentByTagOrDefault(ifFragmentNull: T): T {
    // Returns the fragment already added under the given fragment's class name, or the given
    // instance when none is found.
    return supportFragmentManager.findFragmentByTag(ifFragmentNull.javaClass.simpleName) as? T ?: ifFragmentNull
}

fun AppCompatActivity.findFragmentByTag(tag: String) = supportFragmentManager.findFragmentByTag(tag)

fun AppCompatActivity.showAlert(alert: Alert) {
    // Skips a finishing activity, and prints, rather than throws, any exception raised while
    // showing the dialog.
    if (!isFinishing) {
        try {
            AlertDialogFragment().show(alert)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

fun AppCompatActivity.checkInternet() {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetworkInfo = connectivityManager.activeNetworkInfo
    // No active network and a network that is not connected are treated alike: both show the
    // network settings alert.
    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
        showAlert(Alert(Alert.CHECK_NETWORK_SETTINGS))
    }
}

inline fun <reified T : Activity> addIntentArguments(context: Context, args: Intent.() -> Unit): Intent =
    Intent(context, T::class.java).apply(args)

val AppCompatActivity.myTaxiDriverApp: MyTaxiDriver
    get() = applicationContext as MyTaxiDriver

fun AppCompatActivity.hideActionBar() = supportActionBar?.hide()

// Rounds to the nearest hundred (50 and above rounds up)
fun Int.roundAsLong(): Long = 100L * (this / 100 + if (this % 100 >= 50) 1 else 0)

// Rounds to the nearest hundred (50 and above rounds up)
fun Long.round(): Long = 100 * (this / 100 + if (this % 100 >= 50) 1 else 0)

/**
 * Divides by 1000 and truncates, so 1999 gives 1.
 */
fun Long.toSecond(): Long = this / 1000

/**
 * Integer division by 100, so 250 gives 2.
 */
fun Long.percentage(): Long = this / 100

/**
 * Drops the last two digits toward zero: 1299 gives 1200, and -150 gives -100.
 */
fun Long.roundDownBy100(): Long = this / 100 * 100

fun Int.percentage(): Int = this / 100

/**
 * Divides by 1000 and truncates, so 1999 gives 1.
 */
fun Int.toKm(): Int = this / 1000

// Rounds to the nearest hundred (50 and above rounds up)
fun Double.round(): Long = 100L * (this / 100 + if (this % 100 >= 50.0) 1 else 0).toLong()

/**
 * Divides by 1000 with no rounding.
 */
fun Double.toKm(): Double = this / 1000

fun Double.toMeter(): Double = this * 1000

/**
 * Divides by 60.0 and keeps the fraction, so 90 gives 1.5.
 */
fun Long.toMinute(): Double = this / 60.0
