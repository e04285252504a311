/*
 * Fragment helpers for starting an activity and finishing the host, running fragment transactions,
 * looking fragments up by tag, and running code only in one orientation. The fragmentManager-based
 * helpers do nothing when that manager is null, while the child-manager ones always commit. The
 * add helpers tag fragments with their class simple name, which is the tag
 * findFragmentByTagOrDefault looks for; replaceFragment sets no tag.
 */
package com.zenvinia.mytaxidriver.old.presentation.extensions

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import org.jetbrains.anko.Orientation
import org.jetbrains.anko.internals.AnkoInternals

inline fun <reified T: AppCompatActivity> Fragment.startActivityThenFinish(intent: Intent? = null){
    // run returns Unit, so the elvis branch runs only when intent is null, starting T instead; the
    // host activity is finished either way.
    intent?.run { startActivity(intent) } ?: startActivity(Intent(context, T::class.java))
    activity?.finish()
}

/**
 * func must return the transaction, as chained add/replace calls do, so that it can be committed.
 */
fun Fragment.inTransaction(func: FragmentTransaction.() -> FragmentTransaction) {
    fragmentManager?.beginTransaction()?.func()?.commit()
}

fun Fragment.inTransactionChildFragmentManager(func: FragmentTransaction.() -> FragmentTransaction) {
    val fragmentTransaction = childFragmentManager.beginTransaction()
    fragmentTransaction.func().commit()
}

fun Fragment.addFragment(fragment: Fragment, containerId: Int) {
    fragmentManager?.beginTransaction()?.add(containerId, fragment, fragment.javaClass.simpleName)?.commit()
}

fun Fragment.addFragmentToChildFragmentManager(fragment: Fragment, containerId: Int) {
    val fragmentTransaction = childFragmentManager.beginTransaction()
    fragmentTransaction.add(containerId, fragment, fragment.javaClass.simpleName).commit()
}

fun Fragment.replaceFragmentInChildFragmentManager(fragment: Fragment, containerId: Int) {
    val fragmentTransaction = childFragmentManager.beginTransaction()
    fragmentTransaction.replace(containerId, fragment, fragment.javaClass.simpleName).commit()
}

/**
 * Adds only when no fragment carries the class-name tag, so repeated calls do not stack copies; T
 * only types the lookup.
 */
fun <T : Fragment> Fragment.addFragmentByTagIfNull(fragment: Fragment, containerId: Int) {
    val tag = fragment::class.java.simpleName
    if (findFragmentByTag<T>(tag) == null) {
        fragmentManager?.beginTransaction()?.add(containerId, fragment, tag)?.commit()
    }
}

fun Fragment.replaceFragment(fragment: Fragment, containerId: Int) {
    fragmentManager?.beginTransaction()?.replace(containerId, fragment)?.commit()
}

fun <T : Fragment> Fragment.findFragmentByTagOrDefault(ifFragmentNull: Fragment): T {
    // When nothing with that tag is found or it is not a T, the given fragment is returned without
    // being added.
    return fragmentManager?.findFragmentByTag(ifFragmentNull::class.java.simpleName) as? T
        ?: ifFragmentNull as T
}

fun <T : Fragment> Fragment.findFragmentByTag(tag: String): T? {
    return fragmentManager?.findFragmentByTag(tag) as? T
}

fun <T : Fragment> Fragment.findFragmentByTagInChildFragmentManager(tag: String): T {
    return childFragmentManager.findFragmentByTag(tag) as T
}

inline fun Fragment.inLandscapeMode(block: () -> Unit) {
    context?.run {
        // Only orientation is constrained; block runs when a context exists and the configuration
        // is landscape.
        if (AnkoInternals.testConfiguration(this, null, null, null, Orientation.LANDSCAPE, null,
                null, null, null, null, null, null)) {
            block()
        }
    }
}

inline fun Fragment.inPortraitMode(block: () -> Unit) {
    context?.run {
        // Same check as above, with portrait as the required orientation.
        if (AnkoInternals.testConfiguration(this, null, null, null, Orientation.PORTRAIT, null,
                null, null, null, null, null, null)) {
            block()
        }
    }
}
