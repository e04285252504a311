/*
 * Shared base for fragments. It keeps the host activity from onAttach and, when that host
 * implements EventListener, forwards events to it, so subclasses can show or hide progress without
 * knowing the host type. Settings and tracking view models come from a provider scoped to this
 * fragment. Analytics is set up in onCreate. The text and visibility helpers route each change
 * through the activity's UI thread, so callers on other threads can use them while the fragment is
 * attached.
 */
package com.zenvinia.mytaxidriver.old.presentation.base

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.google.firebase.analytics.FirebaseAnalytics
import com.zenvinia.mytaxidriver.main.presentation.MainActivity
import com.zenvinia.mytaxidriver.old.activity.BaseActivity
import com.zenvinia.mytaxidriver.old.event.Event
import com.zenvinia.mytaxidriver.old.event.EventListener
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.old.presentation.settings.SettingViewModel
import com.zenvinia.mytaxidriver.old.presentation.tracking.TrackingViewModel

/**
 * Generic fragment that contains utility methods. This class can be inherited in other fragments
 */
open class BaseFragment : Fragment(), EventListener {

    /**
     * Scoped to this fragment, so each fragment gets its own instance, which is kept across
     * configuration changes.
     */
    val settingViewModel: SettingViewModel by lazyNotThreadSafe {
        ViewModelProvider(this)[SettingViewModel::class.java]
    }
    protected val trackViewModel: TrackingViewModel by lazyNotThreadSafe {
        ViewModelProvider(this)[TrackingViewModel::class.java]
    }

    /**
     * Set in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    private var eventListener: EventListener? = null
    private var mActivity: FragmentActivity? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a FragmentActivity, because any other context makes this cast throw.
        mActivity = context as FragmentActivity
        if (context is EventListener) {
            eventListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
    }

    protected fun dispatchEvent(event: Event) {
        // Dropped without effect when the host is not an EventListener.
        eventListener?.onEvent(event)
    }

    protected fun dispatchEvent(eventId: Int) {
        dispatchEvent(Event(eventId))
    }

    protected fun showProgress() {
        dispatchEvent(Event.SHOW_PROGRESS)
    }

    protected fun showProgressNotCancelable() {
        dispatchEvent(Event.SHOW_PROGRESS_NOT_CANCELABLE)
    }

    protected fun hideProgressNotCancelable() {
        dispatchEvent(Event.HIDE_PROGRESS_NOT_CANCELABLE)
    }

    protected fun hideProgress() {
        dispatchEvent(Event.HIDE_PROGRESS)
    }


    /**
     * This method returns activity object
     *
     * @return Activity reference
     */
    fun getActivityContext(): Activity? {
        if (activity == null) {
            mActivity = activity
        }
        return activity
    }

    /**
     * Both getters cast requireActivity(), so they throw when the fragment is detached or the host
     * is another activity type.
     */
    val baseActivity: BaseActivity
        get() = requireActivity() as BaseActivity
    protected val mainActivity: MainActivity
        get() = requireActivity() as MainActivity
    /**
     * Empty by default, and subclasses may override it.
     */
    open fun onActivate(data: Any?) {}
    fun setTextStrike(tv: TextView, text: String) {
        // runOnUiThread runs the block at once when already on the UI thread and posts it
        // otherwise; the OR keeps the existing paint flags and adds strike-through.
        requireActivity().runOnUiThread {
            tv.text = text
            tv.paintFlags = tv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    fun setTextStrike(text: String, vararg tvs: TextView) {
        for (tv in tvs) {
            // Each view gets its own block on the UI thread, and every block sets the same text.
            requireActivity().runOnUiThread {
                tv.text = text
                tv.paintFlags = tv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }
    }

    fun setText(tv: TextView, text: String) {
        requireActivity().runOnUiThread { tv.text = text }
    }

    fun setText(text: String, vararg tvs: TextView) {
        for (tv in tvs) requireActivity().runOnUiThread { tv.text = text }
    }

    fun setViewsVisible(vararg views: View) {
        for (view in views) {
            requireActivity().runOnUiThread { view.visibility = View.VISIBLE }
        }
    }

    override fun onEvent(event: Event) {}

}
