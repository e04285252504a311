/*
 * Shared helpers for the older screens: distance and money formatting, retry dialogs shown after
 * failed loads, an app data wipe, and promotion of a chained order to the active one. The
 * formatters build a new DecimalFormat on each call and add localized strings read from the
 * application context. The dialogs pass the retry back to the caller through LoaderListener after
 * turning on the activity's progress view. doChainConvertToActiveOrder rewrites several
 * CommonPrefModel fields and only then switches the tracking view model to active mode.
 */
package com.zenvinia.mytaxidriver.old.util

import android.app.Activity
import android.content.Intent

import androidx.appcompat.app.AlertDialog

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.main.presentation.MainActivity
import com.zenvinia.mytaxidriver.old.activity.BaseActivity
import com.zenvinia.mytaxidriver.old.api.LoaderListener
import com.zenvinia.mytaxidriver.old.api.json.TrackingSetting
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.room.entity.Setting
import com.zenvinia.mytaxidriver.old.exception.JsonResultException
import com.zenvinia.mytaxidriver.old.exception.NoConnectionException
import com.zenvinia.mytaxidriver.old.presentation.extensions.clear
import com.zenvinia.mytaxidriver.old.presentation.tracking.TrackingViewModel

import java.net.SocketException
import java.text.DecimalFormat

object Utility {

    /**
     * Divides by 1000 and shows at most two decimals, so 1234.0 becomes 1.23 followed by the km
     * string.
     */
    fun formatDistance(distance: Double): String {
        val decimalFormat = DecimalFormat("#.##")
        return decimalFormat.format(distance / 1000.0) +
                MyTaxiDriver.context.getString(R.string.km_)
    }

    fun formatDistance(distance: Float): String {
        val decimalFormat = DecimalFormat("#.##")
        return decimalFormat.format(distance / 1000.0) +
                MyTaxiDriver.context.getString(R.string.km_)
    }

    /**
     * Dividing by 1000.0 rather than 1000 keeps the fraction, e.g. 850 gives 0.85.
     */
    fun formatDistance(distance: Long): String {
        val decimalFormat = DecimalFormat("#.##")
        return decimalFormat.format(distance / 1000.0) +
                MyTaxiDriver.context.getString(R.string.km_)
    }

    /**
     * The currency string is built into the pattern and follows the number after a space. Digits
     * are grouped in threes and no fraction is shown, e.g. 1234567 renders as 1,234,567 with the
     * locale's grouping separator.
     */
    fun formatSum(any: Any): String {
        return DecimalFormat("###,###,### " + MyTaxiDriver.context.getString(R.string.uzs)).format(any)
    }

    /**
     * Same grouping as formatSum, with a literal plus before the number, e.g. 5000 gives +5,000
     * followed by the unit string.
     */
    fun formatSurgePrice(any: Any): String {
        return DecimalFormat("+###,###,### " + MyTaxiDriver.context.getString(R.string.unit)).format(any)
    }

    /**
     * Does nothing when either the activity or the listener is null, so callers may pass nullable
     * references.
     */
    fun showRetryDialog(activity: BaseActivity?, ex: Exception, loaderListener: LoaderListener?) {
        if (activity == null || loaderListener == null) return

        val builder = AlertDialog.Builder(activity)
        builder.setTitle(R.string.attention)
        // Exceptions not matched below fall back to the generic no-internet message, not their own
        // text.
        when (ex) {
            is JsonResultException -> {
                builder.setMessage(ex.message)
            }
            is NoConnectionException -> {
                builder.setMessage(R.string.noConnectionError)
            }
            is SocketException -> {
                builder.setMessage(ex.message)
            }
            else -> builder.setMessage(R.string.noInternetError)
        }
        // Progress is shown before onRetry so the screen looks busy while the listener reloads.
        builder.setPositiveButton(R.string.retry) { _, _ ->
            activity.showProgress()
            loaderListener.onRetry()
        }
        // A failure while showing the dialog is printed and swallowed, which leaves no dialog and
        // no retry.
        try {
            builder.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike showRetryDialog, unmatched exceptions show their own message, and a Close button
     * dismisses without retrying.
     */
    fun showRetryCloseDialog(activity: BaseActivity?, ex: Exception, loaderListener: LoaderListener?) {
        if (activity == null || loaderListener == null) return
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(R.string.attention)
        when (ex) {
            is JsonResultException -> {
                builder.setMessage(ex.message)
            }
            is NoConnectionException -> {
                builder.setMessage(R.string.noConnectionError)
            }
            else -> builder.setMessage(ex.message)
        }
        builder.setPositiveButton(R.string.retry) { _, _ ->
            activity.showProgress()
            loaderListener.onRetry()
        }
        builder.setNegativeButton(R.string.close) { _, _ -> }
        try {
            builder.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun wipeApp() {
        try {
            // Asks the package manager to clear all data of this app. The fallback below runs only
            // if exec itself throws.
            Runtime.getRuntime().exec("pm clear " + MyTaxiDriver.context.packageName)
        } catch (e: Exception) {
            e.printStackTrace()
            MyTaxiDriver.appendLog("CANNOT WIPE THIS DEVICE!!!!")
            // Fallback: wipes the shared preferences, opens MainActivity and finishes the
            // application context cast to Activity.
            CommonPrefModel.preferences.edit().clear().apply()
            val i = Intent(MyTaxiDriver.context, MainActivity::class.java)
            MyTaxiDriver.context.startActivity(i)
            (MyTaxiDriver.context as Activity).finish()
        }
    }

    /**
     * Resets the chain and border flags so only a single active order remains. Each chain field is
     * copied into its active counterpart before it is cleared; reversing that order would lose the
     * chain ID and start-arrive time.
     */
    fun doChainConvertToActiveOrder(trackViewModel: TrackingViewModel) {
        MyTaxiDriver.settingViewModel.save(Setting(
            C.ACTIVE_ORDER_TYPE, 1))
        CommonPrefModel.HAS_ACTIVE_ORDER = true
        CommonPrefModel.HAS_CHAIN_ORDER = false
        CommonPrefModel.ORDER_CHAIN_SWITCH = false
        CommonPrefModel.IS_BORDER_ORDER = false
        CommonPrefModel.ORDER_ARRIVED_TIME = 0L
        CommonPrefModel.ACTIVE_ORDER_ID = CommonPrefModel.CHAIN_ORDER_ID
        CommonPrefModel.clear(CommonPrefModel::CHAIN_ORDER_ID)

        CommonPrefModel.ORDER_START_ARRIVE_TIME = CommonPrefModel.CHAIN_ORDER_START_ARRIVE_TIME
        CommonPrefModel.clear(CommonPrefModel::CHAIN_ORDER_START_ARRIVE_TIME)

        // Mode switches last, after the preferences already describe the new active order.
        trackViewModel.setCurrentMode(TrackingSetting.MODE_ACTIVE)
    }
}
