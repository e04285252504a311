/*
 * Dialog-styled screen that shows a pushed message from the intent extras. It takes its colour
 * theme from the COLOR extra and the light or night setting, applied before super.onCreate so the
 * window is built with it. Touching the message pauses the AutoProgressLayout, and lifting the
 * finger restarts it. Any user interaction clears the matching info notification, and OK stops the
 * progress and reopens MainActivity before closing this screen.
 */
package com.zenvinia.mytaxidriver.old.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.main.presentation.MainActivity
import com.zenvinia.mytaxidriver.old.model.Notifications
import com.zenvinia.mytaxidriver.old.photon.view.AutoProgressLayout
import com.zenvinia.mytaxidriver.old.util.C

class PushInfoActivity : BaseActivityNoActionBar(), View.OnTouchListener {

    private var autoProgressLayout: AutoProgressLayout? = null
    private var message: String? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        // A missing or empty COLOR becomes "default"; both it and any unknown colour fall back to
        // the blue theme.
        var color = intent.getStringExtra(C.COLOR)
        if (TextUtils.isEmpty(color)) color = "default"
        // A themeInd equal to C.LIGHT picks the day styles; any other value picks the Night ones.
        if (themeInd == C.LIGHT) {
            setTheme(
                when (color) {
                    "red" -> R.style.Theme_JobAlertDialog_Red
                    "yellow" -> R.style.Theme_JobAlertDialog_Yellow
                    "black" -> R.style.Theme_JobAlertDialog_Black
                    "blue", "default" -> R.style.Theme_JobAlertDialog_Blue
                    else -> R.style.Theme_JobAlertDialog_Blue
                }
            )
        } else {
            setTheme(
                when (color) {
                    "red" -> R.style.Theme_JobAlertDialog_RedNight
                    "yellow" -> R.style.Theme_JobAlertDialog_YellowNight
                    "black" -> R.style.Theme_JobAlertDialog_BlackNight
                    "blue", "default" -> R.style.Theme_JobAlertDialog_BlueNight
                    else -> R.style.Theme_JobAlertDialog_BlueNight
                }
            )
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.push_info_activity)
        message = intent.getStringExtra(C.MESSAGE)
        if (TextUtils.isEmpty(message)) message = ""
        findViewById<TextView>(R.id.message).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.message).text = message
        findViewById<View>(R.id.message).setOnTouchListener(this)
        findViewById<View>(R.id.okButton).setOnClickListener {
            autoProgressLayout!!.stopProgress()
            val mainIntent = Intent(this, MainActivity::class.java)
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(mainIntent)
            finish()
        }
        autoProgressLayout = findViewById(R.id.progress_layout)
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // The notification id is message.hashCode() % 100, which keeps the sign of the hash and so
        // lies in -99..99; for example, a hash of -1234 gives -34.
        if (message != null) Notifications.cleanInfoNotifications(this, message.hashCode() % 100)
    }

    /**
     * Returning false passes the event on to the TextView as well, so link taps through
     * LinkMovementMethod still work while the progress is paused and resumed.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (autoProgressLayout != null) {
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> autoProgressLayout!!.stopProgress()
                MotionEvent.ACTION_UP -> autoProgressLayout!!.startProgress()
            }
        }
        return false
    }
}
