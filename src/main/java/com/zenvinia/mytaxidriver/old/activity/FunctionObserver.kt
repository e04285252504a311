/*
 * Wraps a Kotlin function as a LiveData Observer, forwarding every changed value, including null,
 * to it unchanged.
 */
package com.zenvinia.mytaxidriver.old.activity

import androidx.lifecycle.Observer

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        function(t)
    }
}
