/*
 * Receives SMS Retriever broadcasts and forwards them to the listener set through init. On
 * success, the first four-digit run in the message goes to onOTPReceived; on timeout, onOTPTimeOut
 * is called. Other actions and statuses are ignored, and nothing is delivered while no listener is
 * set.
 */
package com.zenvinia.mytaxidriver.online_registration.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class MyOtpReceiver: BroadcastReceiver(){

    private var otpReceiveListener: OTPReceiveListener? = null

    fun init(otpReceiveListener: OTPReceiveListener?) {
        this.otpReceiveListener = otpReceiveListener
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null && SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            // The intent must carry the status extra, since this non-null cast throws otherwise.
            val smsRetrieverStatus: Status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

            when (smsRetrieverStatus.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Get SMS message contents
                    val smsMessage: String = extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String
                    // Extract the four-digit code from the message and pass it to the listener
                    val otp = Regex("[0-9]{4}").find(smsMessage)?.value
                    // A message such as "code 123456" delivers "1234", because find returns the
                    // first four consecutive digits.
                    otp?.let { otpReceiveListener?.onOTPReceived(it) }
                }
                CommonStatusCodes.TIMEOUT -> otpReceiveListener?.onOTPTimeOut()
            }
        }
    }
    interface OTPReceiveListener {
        fun onOTPReceived(otp: String?)
        fun onOTPTimeOut()
    }
}
