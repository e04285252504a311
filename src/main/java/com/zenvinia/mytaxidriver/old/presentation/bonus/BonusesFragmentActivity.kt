/*
 * An activity shows BonusFragment from its layout and sets the action bar title and up arrow. On
 * back it opens MainActivity instead of returning to the previous screen.
 */
package com.zenvinia.mytaxidriver.old.presentation.bonus

import android.content.Intent
import android.os.Bundle
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.main.presentation.MainActivity
import com.zenvinia.mytaxidriver.old.activity.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

// Its layout holds BonusFragment, a Hilt fragment, which only a Hilt activity can host.
@AndroidEntryPoint(BaseActivity::class)
class BonusesFragmentActivity : Hilt_BonusesFragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bonus_fragment)
        // supportActionBar is null when the theme has no action bar, and the title and arrow setup
        // is skipped in that case.
        if (supportActionBar != null) {
            supportActionBar!!.setTitle(R.string.bonuses)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // CLEAR_TOP removes activities above an existing MainActivity in the task, and finish then
        // closes this one. super is not called.
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }
}
