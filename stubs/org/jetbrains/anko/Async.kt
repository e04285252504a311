// Stands in for Anko's doAsync/uiThread (org.jetbrains.anko:anko-commons, not served): a task on a
// background thread that can hand a step back to the main thread while its receiver still lives.
package org.jetbrains.anko

import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.Executors

private val backgroundExecutor = Executors.newCachedThreadPool()

class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

fun <T> T.doAsync(task: AnkoAsyncContext<T>.() -> Unit) {
    val context = AnkoAsyncContext(WeakReference(this))
    backgroundExecutor.execute { context.task() }
}

/** Runs [f] on the main thread; returns false, running nothing, when the receiver is gone. */
fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit): Boolean {
    val receiver = weakRef.get() ?: return false
    if (Looper.myLooper() == Looper.getMainLooper()) f(receiver)
    else Handler(Looper.getMainLooper()).post { f(receiver) }
    return true
}
