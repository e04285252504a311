/*
 * Shows an app update notice and lets the driver open the store listing, skip the update, or log
 * out. The HTML description comes from the stored update record, which UpdateViewModel reads on a
 * background thread and delivers through LiveData. The observer fills the WebView and hides the
 * skip button for forced updates. Skipping marks the user as logged in and registered and opens
 * MainActivity. Logging out clears the login and job flags, stops tracking and the socket through
 * events, asks TrackingService to shut down, and returns to MainActivity. The WebView follows the
 * activity's pause, resume and destroy.
 */
package com.zenvinia.mytaxidriver.old.presentation.update

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient

import androidx.lifecycle.ViewModelProvider

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.util.eventBus.Event
import com.zenvinia.mytaxidriver.core.util.eventBus.channel.sendEvent
import com.zenvinia.mytaxidriver.databinding.UpdateActivtiy2Binding
import com.zenvinia.mytaxidriver.main.presentation.MainActivity
import com.zenvinia.mytaxidriver.old.activity.BaseActivity
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.room.entity.Setting
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.track.presentation.TrackingService

class UpdateActivity : BaseActivity(), View.OnClickListener {

    /**
     * Set in onCreate and read through safe calls in the lifecycle callbacks.
     */
    private var binding: UpdateActivtiy2Binding? = null
    /**
     * Obtained on first access and scoped to this activity.
     */
    private val updateViewModel by lazyNotThreadSafe { ViewModelProvider(this)[UpdateViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UpdateActivtiy2Binding.inflate(layoutInflater)
        setContentView(binding!!.root)
        binding?.let {
            it.update.setOnClickListener(this)
            it.ignore.setOnClickListener(this)
            // Each get() call starts a fresh database read, so a recreated activity reads the
            // record again.
            updateViewModel.get().observe(this)  { update ->
                it.webView.settings.javaScriptEnabled = true
                it.webView.webChromeClient = object : WebChromeClient() {}
                // The description is rendered as UTF-8 HTML with empty base and history URLs; a
                // null description leaves the page blank.
                update!!.description?.let { description -> it.webView.loadDataWithBaseURL("", description, "text/html", "UTF-8", "") }
                // A forced update removes the skip button, leaving only the update button and the
                // exit menu item as ways out.
                if (update.isForceUpdate) it.ignore.visibility = View.GONE
            }
        }
    }

    public override fun onClick(view: View) {
        when (view.id) {
            R.id.ignore -> startLogin()
            R.id.update -> {
                // The Play Store app is tried first; if no activity can handle that intent, the
                // catch opens the store's web page instead.
                try {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.zenvinia.mytaxidriver")
                    )
                    intent.setPackage("com.android.vending")
                    startActivity(intent)
                } catch (anfe: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.zenvinia.mytaxidriver")
                        )
                    )
                }
            }
        }
    }

    private fun startLogin() {
        // The flags are saved before MainActivity starts and LoginSuccess is sent; finish() then
        // removes this screen from the back stack.
        settingViewModel.save(Setting("IS_LOGGED", true))
        settingViewModel.save(Setting("IS_REGISTERED", true))
        // Records that the driver skipped this update.
        CommonPrefModel.IS_IGNORED_UPDATE = true
        startActivity(Intent(this, MainActivity::class.java))
        sendEvent(Event.LoginSuccess)
        finish()
    }

    private fun logout() {
        settingViewModel.save(Setting("IS_LOGGED", false))
        settingViewModel.save(Setting("SEND_ME_JOB", false))
        sendEvent(Event.StopTracking)
        sendEvent(Event.StopSocket)
        val trackingService = Intent(this, TrackingService::class.java)
        // The shutdown extra tells TrackingService to stop; the start is posted to the main
        // looper, so it runs after logout() returns.
        trackingService.putExtra("shutdown", true)
        Handler(Looper.getMainLooper()).post {
            startForegroundService(trackingService)
        }
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Adds a single item with id 1, which onOptionsItemSelected matches to trigger logout.
        val menuItem = menu.add(
            0,
            1,
            0,
            getString(R.string.exit)
        )
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        menuItem.title = getString(R.string.exit)
        return super.onCreateOptionsMenu(menu)
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == 1) {
            logout()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        binding?.let { if (it.webView != null) it.webView.onPause() }
    }

    override fun onResume() {
        super.onResume()
        binding?.let { if (it.webView != null) it.webView.onResume() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the WebView's resources once the activity is gone.
        binding?.let { if (it.webView != null) it.webView.destroy() }
    }
}
