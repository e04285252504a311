/*
 * Checks the Intent extensions parcelable and serializable under Robolectric: each extra is
 * expected back only when asked for as its own type.
 */
package com.zenvinia.mytaxidriver.core.util.extension

import android.content.Intent
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IntentExtTest {

    @Test
    fun typedExtrasComeBackOnlyAsTheirOwnType() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val intent = Intent().putExtra("bundle", Bundle().apply { putString("k", "v") })
            .putExtra("number", 5L)
        assertEquals("v", intent.parcelable<Bundle>("bundle")?.getString("k"))
        assertEquals(5L, intent.serializable<Long>("number"))
        // Asking for the Long extra as a String is expected to give null rather than throw.
        assertNull(intent.serializable<String>("number"))
        // The application context is expected to carry the app's package name.
        assertEquals("com.zenvinia.mytaxidriver", context.packageName)
    }
}
