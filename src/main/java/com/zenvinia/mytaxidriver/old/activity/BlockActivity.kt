/*
 * Shows a message passed in the "message" intent extra and makes its links tappable, sending
 * web-style links to Telegram or another viewer, mail links to a mail app and everything else to
 * the dialer. Pressing back or tapping the Exit menu item runs the same logout path. That path
 * clears the login and job flags, stops tracking and the socket through the event bus, and asks
 * TrackingService to shut down. It then replaces this screen with MainActivity.
 */
package com.zenvinia.mytaxidriver.old.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.util.Linkify
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import android.widget.Toast

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.sendEvent
import com.zenvinia.mytaxidriver.main.presentation.MainActivity
import com.zenvinia.mytaxidriver.old.data.room.entity.Setting
import com.zenvinia.mytaxidriver.track.presentation.TrackingService
import me.saket.bettermovementmethod.BetterLinkMovementMethod

class BlockActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.block_activity)

        // A missing extra gives null, and the TextView then shows no text.
        val message = intent.getStringExtra("message")

        val messageTextView = findViewById<TextView>(R.id.textView)

        messageTextView.text = message

        // Links containing "/" open in Telegram (or any viewer); email links open a mail app; anything else is dialed as a phone number
        BetterLinkMovementMethod.linkify(Linkify.ALL, messageTextView).setOnLinkClickListener { textView, s ->
            if (s.contains("/")) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(s))
                intent.setPackage("org.telegram.messenger")
                // The first attempt is pinned to the Telegram package. If that fails, the second
                // attempt drops the package so any app that can view the link may open it, and a
                // toast appears only when both fail.
                try {
                    startActivity(intent)
                }
                catch (e:Exception) {
                    try {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(s)
                            )
                        )
                    }
                    catch (e:Exception) {
                        Toast.makeText(
                            this,
                            R.string.telegram_not_installed,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
            else if (s.startsWith("mailto:")) {
                // Unlike the Telegram branch, this call has no try, so a device with no mail app
                // is not handled here.
                startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(s)))
            }
            else {
                // The raw link text becomes a tel: URI; for example "555 0100" opens the dialer
                // prefilled with "tel:555 0100" without placing the call.
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$s")))
            }
            // Returning true marks the click as handled, so BetterLinkMovementMethod does not also
            // run its default link action.
            return@setOnLinkClickListener true
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // super finishes this activity first, and logout then starts MainActivity as the next
        // screen.
        super.onBackPressed()
        logout()
    }

    private fun logout() {
        // Both flags are saved as false, so the logged-in state and job delivery are turned off
        // before the services are stopped.
        settingViewModel.save(Setting("IS_LOGGED", false))
        settingViewModel.save(Setting("SEND_ME_JOB", false))
        autoChangeOff = false
        sendEvent(Event.StopTracking)
        sendEvent(Event.StopSocket)
        val serviceIntent = Intent(
            applicationContext,
            TrackingService::class.java
        )
        // The "shutdown" extra tells TrackingService to stop. The start is posted to the main
        // looper, so it runs after the current call returns.
        serviceIntent.putExtra("shutdown", true)
        Handler(Looper.getMainLooper()).post {
            startForegroundService(serviceIntent)
        }

        val myIntent = Intent(applicationContext, MainActivity::class.java)
        finish()
        startActivity(myIntent)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Item id 1 is the value onOptionsItemSelected checks to run logout.
        val exit = menu.add(0, 1, 0, getString(R.string.exit))
        exit.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        exit.title = getString(R.string.exit)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        val id = item.itemId
        if (id == 1) {
            logout()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
