/*
 * Listens for the SMS Retriever's message-received broadcast, pulls the first run of digits out of
 * a successfully retrieved message, and rebroadcasts it to this app alone. The code search tries
 * six digits, then five, then four, and stops at the first hit, so the longest code present wins.
 * The result goes out as a new broadcast whose action and extra key are held in the companion
 * object, and other parts of the app must register for that action to get the code.
 */
package com.zenvinia.mytaxidriver.old.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.regex.Matcher
import java.util.regex.Pattern

class SmsBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            val status = extras!![SmsRetriever.EXTRA_STATUS] as? Status
            val statusCode: Int? = status?.statusCode
            // Only CommonStatusCodes.SUCCESS is handled; a timeout, any other code, or a missing
            // status (null) falls through and nothing is sent.
            when (statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    val message = extras[SmsRetriever.EXTRA_SMS_MESSAGE] as String
                    try {
                        val pattern6 = Pattern.compile("(\\d{6})") //6-digit code
                        val pattern5 = Pattern.compile("(\\d{5})") //5-digit code
                        val pattern4 = Pattern.compile("(\\d{4})") //4-digit code
                        val matcher6: Matcher = pattern6.matcher(message)
                        val matcher5: Matcher = pattern5.matcher(message)
                        val matcher4: Matcher = pattern4.matcher(message)
                        // The order of checks matters: in "Code 123456" the four-digit pattern
                        // would also match and give "1234", so the six-digit match is tried first
                        // and yields "123456".
                        if (matcher6.find()) {
                            val intent = Intent(INTENT_FILTER)
                            // Setting the package limits delivery of the rebroadcast to receivers
                            // inside this app.
                            intent.setPackage(context.packageName)
                            intent.putExtra(CODE, matcher6.group(1))
                            context.sendBroadcast(intent)
                            abortBroadcast()
                        } else if (matcher5.find()) {
                            val intent = Intent(INTENT_FILTER)
                            intent.setPackage(context.packageName)
                            intent.putExtra(CODE, matcher5.group(1))
                            context.sendBroadcast(intent)
                            abortBroadcast()
                        } else if (matcher4.find()) {
                            val intent = Intent(INTENT_FILTER)
                            intent.setPackage(context.packageName)
                            intent.putExtra(CODE, matcher4.group(1))
                            context.sendBroadcast(intent)
                            abortBroadcast()
                        }
                    } catch (e: Throwable) {
                    }
                }
            }
        }
    }

    /**
     * INTENT_FILTER is the action of the rebroadcast and CODE is the extra key that carries the
     * digits; a listener needs both to read the code.
     */
    companion object {
        val INTENT_FILTER = "com.zenvinia.mytaxi.confirmation_code_sms_receiver"
        val CODE = "CODE"
    }
}
