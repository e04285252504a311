package com.zenvinia.mytaxidriver.profile.presentation.screen

import androidx.compose.runtime.Composable

// Shows the car card without car data and with a no-op callback
@Composable
fun ProfileDriverCarPreview() {
    DriverCar(null, {})
}
