package com.zenvinia.mytaxidriver.old.presentation.fragment_extensions

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

object VibratorHelper {
    /**
     * One short buzz; callers repeat it once a second while an order offer is open.
     */
    fun vibrate(context: Context) {
        (context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)
            ?.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
    }
}
