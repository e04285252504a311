/*
 * Shows a blank layout and closes itself straight away from onCreate, playing the same transition
 * animation pair on open and on close.
 */
package com.zenvinia.mytaxidriver.old.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.zenvinia.mytaxidriver.R

class BlankDummyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(
            R.anim.animation_localization_activity_transition_in,
            R.anim.animation_localization_activity_transition_out
        )
        setContentView(R.layout.activity_blank_dummy)
        // Close quickly
        delayedFinish()
    }

    private fun delayedFinish() {
        finish()
    }

    /**
     * The transition is applied after super.finish() so that it replaces the default exit
     * animation on every close, including the one from onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
            R.anim.animation_localization_activity_transition_in,
            R.anim.animation_localization_activity_transition_out
        )
    }
}
