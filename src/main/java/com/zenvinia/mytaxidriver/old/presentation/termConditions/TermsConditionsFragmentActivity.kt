/*
 * Shows the rules page in a full-screen WebView with JavaScript enabled, titles the action bar,
 * and lets its up arrow close the screen.
 */
package com.zenvinia.mytaxidriver.old.presentation.termConditions

import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import android.webkit.WebViewClient

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.old.activity.BaseActivity
import com.zenvinia.mytaxidriver.online_registration.presentation.screens.RULES_URL

class TermsConditionsFragmentActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms_conditions_fragment)
        // The rules page, as the phone number screen's terms link shows it.
        findViewById<WebView>(R.id.webView).apply {
            // A plain WebViewClient keeps link taps inside this WebView instead of handing them to
            // an external browser.
            webViewClient = WebViewClient()
            settings.javaScriptEnabled = true
            loadUrl(RULES_URL)
        }
        // The action bar setup is skipped when the theme provides no action bar.
        if (supportActionBar != null) {
            supportActionBar!!.setTitle(R.string.terms_of_conditions)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item, including the up arrow, goes back, so this screen offers no other menu
        // actions.
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
