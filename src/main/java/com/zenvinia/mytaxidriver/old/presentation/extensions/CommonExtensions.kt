/*
 * Small Android helpers: LiveData observation that skips null values, view visibility and
 * progress-bar tweaks, Snackbar toggling, error toasts fed by a CleanableViewModel's
 * errorLiveData, local broadcasts, and removal of a preference stored under a property's name. The
 * helpers are independent of each other, except that both observeAnyErrors variants go through
 * liveDataObserver, so a null error is never toasted or passed on.
 */
package com.zenvinia.mytaxidriver.old.presentation.extensions

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.google.android.material.snackbar.Snackbar
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.presentation.base.CleanableViewModel
import com.zenvinia.mytaxidriver.old.util.Preferences

import kotlin.reflect.KProperty0

/**
 * LazyThreadSafetyMode.NONE does no locking, so the first read must not race between threads.
 */
fun <T> lazyNotThreadSafe(f: () -> T) = lazy(LazyThreadSafetyMode.NONE, f)

fun <T> LiveData<T>.liveDataObserver(lifecycleOwner: LifecycleOwner, observe: ((T) -> Unit)) {
    // Inside the Observer, the observe parameter shadows LiveData.observe, so the call below
    // invokes the callback; null emissions are dropped by the safe call.
    observe(lifecycleOwner, Observer {
        it?.apply {
            observe(it)
        }
    })
}

/**
 * The JVM name keeps this top-level form apart from the extension when called from Java; it only
 * delegates.
 */
@JvmName("observeLiveData")
fun <T> liveDataObserver(liveData: LiveData<T>, lifecycleOwner: LifecycleOwner, observe: ((T) -> Unit)) =
    liveData.liveDataObserver(lifecycleOwner, observe)

fun RecyclerView.withDivider(dividerDrawableRes: Int = R.drawable.divider) {
    val divider = DividerItemDecoration(context, RecyclerView.VERTICAL)
    // The !! throws when the resource yields no drawable.
    divider.setDrawable(ContextCompat.getDrawable(context, dividerDrawableRes)!!)
    addItemDecoration(divider)
}

inline fun <reified T> simpleNameOf(): String {
    return T::class.java.simpleName
}

fun View.show(show: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view also frees its layout space.
    visibility = if (show) View.VISIBLE else View.GONE
}

fun ProgressBar.updateProgress(value: Int, animate: Boolean = true) {
    setProgress(value, animate)
}

fun Snackbar.showSnackbar(show: Boolean) {
    if (show) {
        // Skipping show() while the bar is visible keeps it from being shown again; hiding always
        // dismisses.
        if (!isShown) {
            show()
        }
    } else {
        dismiss()
    }
}

fun <T, R : CleanableViewModel> T.observeAnyErrors(clearableViewModel: R, onError: ((String) -> Unit)? = null)
        where T : AppCompatActivity {
    // The activity serves as both lifecycle owner and Toast context; every non-null error is
    // toasted, then handed to onError if one is given.
    clearableViewModel.errorLiveData.liveDataObserver(this) { error ->
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
        if (error.contains("Forbidden", true)) {

        }
        onError?.invoke(error)
    }
}

fun <T, R : CleanableViewModel> T.observeAnyErrors(clearableViewModel: R, onError: ((String) -> Unit)? = null)
        where T : Fragment {
    // The fragment itself is the lifecycle owner; requireActivity() throws if an error arrives
    // while the fragment has no activity.
    clearableViewModel.errorLiveData.liveDataObserver(this) { error ->
        Toast.makeText(requireActivity(), error, Toast.LENGTH_SHORT).show()
        if (error.contains("Forbidden", true)) {

        }
        onError?.invoke(error)
    }
}

/**
 * Returns a drawable that is already animating; the stroke and radius values are in pixels.
 */
fun circleProgressDrawable(context: Context) = CircularProgressDrawable(context).apply {
    strokeWidth = 5f
    centerRadius = 40f
    start()
}

fun Context.getLocalBroadcastManager(): LocalBroadcastManager {
    return LocalBroadcastManager.getInstance(this)
}

fun Fragment.getLocalBroadcastManager(): LocalBroadcastManager {
    // context is null while the fragment is detached, and the !! then throws.
    return this.context?.getLocalBroadcastManager()!!
}

fun Fragment.sendSingleBroadcastAction(action: String) {
    getLocalBroadcastManager().sendBroadcast(Intent(action))
}

fun getPreference() = Preferences()

fun ProgressBar.setProgressBarColorRes(@ColorRes colorRes: Int) {
    // SRC_IN recolours only the drawable's non-transparent pixels with the resolved colour.
    progressDrawable.setColorFilter(ContextCompat.getColor(this.context, colorRes), PorterDuff.Mode.SRC_IN)
}


fun <T> CommonPrefModel.clear(property: KProperty0<T>) {
    // The key is the property's name, so only a value saved under exactly that name is removed;
    // apply() writes asynchronously.
    preferences.edit().remove(property.name).apply()
}
