/*
 * Delivers each new value at most once. Setting a value raises a pending flag, and the wrapped
 * observer forwards a change only if it can atomically clear that flag, so a second or late
 * observer gets nothing until the next set.
 */
package com.zenvinia.mytaxidriver.old.presentation.archext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

import timber.log.Timber

class SingleLiveData<T> : MutableLiveData<T>() {
    private val mPending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Timber.w("Multiple observers registered but only one will be notified of changes.")
        }

        super.observe(owner, Observer { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    override fun setValue(t: T?) {
        mPending.set(true)
        super.setValue(t)
    }

    override fun postValue(value: T?) {
        try {
            mPending.set(true)
            super.postValue(value)
        } catch (_: Exception) {
        }
    }

    fun call() {
        // Emits null as a bare signal.
        value = null
    }
}
