package com.zenvinia.mytaxidriver.core.util.extension

import android.os.Bundle

/**
 * Puts the driver's status under "status" and returns the same bundle.
 */
fun Bundle.setStatus(status: Boolean): Bundle = apply { putBoolean("status", status) }
