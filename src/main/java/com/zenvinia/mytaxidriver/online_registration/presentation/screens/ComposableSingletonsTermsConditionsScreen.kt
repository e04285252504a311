/*
 * Holds one reusable composable lambda that draws the auth_back_btn drawable as an Image.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.screens

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.zenvinia.mytaxidriver.R

object ComposableSingletonsTermsConditionsScreen {

    /**
     * The second Image argument is its content description, which accessibility services read
     * aloud.
     */
    val termsConditionsBackIcon: @Composable () -> Unit = {
        Image(painterResource(R.drawable.auth_back_btn), "Back icon button")
    }
}
