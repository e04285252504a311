/*
 * Shows an order cancellation message over the lock screen, waking the screen and asking the
 * system to dismiss the keyguard. The message comes from the C.MESSAGE intent extra. Pressing OK
 * or back finishes this activity and starts MainActivity with task-clearing flags and a
 * RESTART_REQUIRED extra. Any user touch removes the notification whose id is derived from the
 * message.
 */
package com.zenvinia.mytaxidriver.old.presentation.order

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.main.presentation.MainActivity
import com.zenvinia.mytaxidriver.old.activity.BaseActivityNoActionBar
import com.zenvinia.mytaxidriver.old.model.Notifications
import com.zenvinia.mytaxidriver.old.util.C

class OrderCancelActivity : BaseActivityNoActionBar() {

    private var msg: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // API 27 and later use the activity methods, and older versions use the matching window
        // flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            keyguardManager.requestDismissKeyguard(this, null)
        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
            )
        }
        setContentView(R.layout.order_cancel_activity)
        msg = intent.getStringExtra(C.MESSAGE)
        val tvMsg = findViewById<TextView>(R.id.message)
        tvMsg.text = msg
        findViewById<View>(R.id.okButton).setOnClickListener { restartApp() }
        // The toast shows one of two labels, depending only on whether the intent carries a
        // "fromGcm" extra.
        Toast.makeText(this,
            if (intent.hasExtra("fromGcm")) "GCM" else "NLM", Toast.LENGTH_LONG).show()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        restartApp()
    }

    /**
     * This activity finishes first, then MainActivity starts with CLEAR_TASK and CLEAR_TOP plus a
     * true RESTART_REQUIRED extra.
     */
    private fun restartApp() {
        finish()
        val intent = Intent(applicationContext, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("RESTART_REQUIRED", true)
        startActivity(intent)
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        if (msg != null) {
            // The id is the message's hash code modulo 100, and Kotlin's rem keeps the sign. For
            // example, a hash of 1234 gives 34 and a hash of -1234 gives -34, so the id depends
            // only on the message text.
            Notifications.remove(this, msg?.hashCode()!!.rem(100))
        }
    }
}
