/*
 * Hosts the transaction screen: it loads the activity layout, sets the action bar title when there
 * is an action bar, and finishes when back or the home button is pressed.
 */
package com.zenvinia.mytaxidriver.old.presentation.orderReport

import android.os.Bundle
import android.view.MenuItem

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.old.activity.BaseActivity

class TransactionFragmentActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transaction_fragment)
        if (supportActionBar != null) {
            supportActionBar!!.setTitle(R.string.transaction)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * The home (up) button goes through onBackPressed, which also calls finish; every item is
     * reported as handled because true is always returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return true
    }
}
