package com.zenvinia.mytaxidriver.old.presentation.termConditions

import android.os.Bundle
import android.view.MenuItem

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.old.activity.BaseActivity

class TermsConditionsFragmentActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms_conditions_fragment)
        if (supportActionBar != null) {
            supportActionBar!!.setTitle(R.string.terms_of_conditions)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * Every menu item, including the up arrow enabled above, is treated as back navigation before
     * the default handling runs.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
