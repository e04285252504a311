/*
 * Shows a dialog that lists an order's route: the pickup street and up to four further stops, b
 * through e. newInstance makes the fragment, calls onAttach on it directly with the activity, and
 * stores that activity on the companion as the shared click listener. The two-argument form also
 * puts the order into the arguments as JSON. onCreateView reads the order back lazily, fills one
 * row per stop that exists, and picks each stop's icon from whether it is finished and whether a
 * later stop exists. show adds the fragment in its own transaction, and onDestroy clears the
 * shared listener.
 */
package com.zenvinia.mytaxidriver.old.presentation.order

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.util.extension.gson
import com.zenvinia.mytaxidriver.old.activity.BaseActivity
import com.zenvinia.mytaxidriver.old.photon.view.AutoStateButton
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.order.data.room.entity.Order
import timber.log.Timber

class RoutePointsAlertDialog : DialogFragment() {

    private var mContext: Context? = null

    // Read from the arguments, so a dialog that the framework makes again after the process was
    // ended still shows its order.
    private val order: Order? by lazyNotThreadSafe {
        // With no arguments or no "order" key, getString returns null and Gson's fromJson returns
        // null for it, so order is null.
        gson.fromJson(arguments?.getString("order"), Order::class.java)
    }

    companion object {

        /**
         * The listener lives on the companion, so every instance reads whatever the latest
         * newInstance call stored. The order goes in each dialog's arguments; the one-argument
         * overload gives none.
         */
        private var onClickListener: View.OnClickListener? = null

        fun newInstance(context: BaseActivity): RoutePointsAlertDialog {
            val fragment = RoutePointsAlertDialog()
            // Sets mContext before the fragment is added; the framework calls onAttach again once
            // the fragment is attached.
            fragment.onAttach(context)
            // Throws ClassCastException if the activity does not implement View.OnClickListener.
            onClickListener = context as View.OnClickListener
            return fragment
        }

        fun newInstance(context: BaseActivity, order: Order?): RoutePointsAlertDialog {
            val fragment = RoutePointsAlertDialog()
            fragment.onAttach(context)
            onClickListener = context as View.OnClickListener
            // gson.toJson(null) gives the text "null", which fromJson turns back into null, so a
            // null order ends up like the one-argument overload.
            fragment.arguments = bundleOf("order" to gson.toJson(order))
            return fragment
        }
    }

    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        mContext = activity
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is shared through the companion, so destroying any instance clears it for
        // every instance, including one made by a later newInstance.
        onClickListener = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        // Keeps this fragment instance across configuration changes instead of having the
        // framework make a new one.
        retainInstance = true

        if (dialog.window != null) {
            // Replaces the default window background so only the inflated layout is drawn.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view: View = inflater.inflate(R.layout.route_points_alert_dialog, null)

        val closeButton: AutoStateButton = view.findViewById(R.id.closeButton)

        val ePointName: TextView = view.findViewById(R.id.ePointStreet)
        val ePointLine: View = view.findViewById(R.id.ePointStreetLine)

        val dPointName: TextView = view.findViewById(R.id.dPointStreet)
        val dPointLine: View = view.findViewById(R.id.dPointStreetLine)

        val cPointName: TextView = view.findViewById(R.id.cPointStreet)
        val cPointLine: View = view.findViewById(R.id.cPointStreetLine)

        val bPointName: TextView = view.findViewById(R.id.bPointStreet)
        val bPointLine: View = view.findViewById(R.id.bPointStreetLine)

        // The a row has no connector line because it is the first row; it shows the pickup street,
        // not a route point.
        val aPointName: TextView = view.findViewById(R.id.aPointStreet)

        closeButton.setOnClickListener { dismiss() }

        // Without an order (the one-argument newInstance) no point is shown.
        if (order == null) return view
        aPointName.visibility = View.VISIBLE
        aPointName.text = order!!.fromStreet


        // Stops are filled from e down to b, and each row checks only whether the next stop is
        // missing to decide if it is the route's end.
        if (order!!.routePoints?.ePoint != null) {
            ePointName.visibility = View.VISIBLE
            ePointLine.visibility = View.VISIBLE
            ePointName.text = order!!.routePoints!!.ePoint!!.address
            // A finished stop is disabled and its text is set to grey.
            ePointName.isEnabled = !order!!.routePoints!!.ePoint!!.finished
            if (order!!.routePoints!!.ePoint!!.finished)
                ePointName.setTextColor(Color.parseColor("#BCBBC1"))
        }

        if (order!!.routePoints?.dPoint != null) {
            dPointName.visibility = View.VISIBLE
            dPointLine.visibility = View.VISIBLE
            dPointName.text = order!!.routePoints!!.dPoint!!.address
            dPointName.isEnabled = !order!!.routePoints!!.dPoint!!.finished
            dPointName.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_oval_3stop_point,
                0,
                0,
                0
            )
            if (order!!.routePoints!!.dPoint!!.finished) {
                dPointName.setTextColor(Color.parseColor("#BCBBC1"))
                dPointName.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_oval_3stop_completed_point,
                    0,
                    0,
                    0
                )
            }
            // Runs after the finished branch, so with no e point the end icon replaces both the
            // normal and the completed icon. Example: for stops b, c and d with d finished, d gets
            // grey text and the end icon.
            if (order!!.routePoints?.ePoint == null) {
                dPointName.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_oval_end_point,
                    0,
                    0,
                    0
                )
            }
        }

        if (order!!.routePoints?.cPoint != null) {
            cPointName.visibility = View.VISIBLE
            cPointLine.visibility = View.VISIBLE
            cPointName.text = order!!.routePoints!!.cPoint!!.address
            cPointName.isEnabled = !order!!.routePoints!!.cPoint!!.finished
            cPointName.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_oval_2stop_point,
                0,
                0,
                0
            )
            if (order!!.routePoints!!.cPoint!!.finished) {
                cPointName.setTextColor(Color.parseColor("#BCBBC1"))
                cPointName.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_oval_2stop_completed_point,
                    0,
                    0,
                    0
                )
            }
            // Checks only dPoint, so c is drawn as the end whenever d is absent.
            if (order!!.routePoints?.dPoint == null) {
                cPointName.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_oval_end_point,
                    0,
                    0,
                    0
                )
            }
        }

        // b has no end-icon branch, so an order whose only stop is b shows the 1stop icon on it,
        // or the completed 1stop icon once it is finished.
        if (order!!.routePoints?.bPoint != null) {
            bPointName.visibility = View.VISIBLE
            bPointLine.visibility = View.VISIBLE
            bPointName.text = order!!.routePoints!!.bPoint!!.address
            bPointName.isEnabled = !order!!.routePoints!!.bPoint!!.finished
            bPointName.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_oval_1stop_point,
                0,
                0,
                0
            )
            if (order!!.routePoints!!.bPoint!!.finished) {
                bPointName.setTextColor(Color.parseColor("#BCBBC1"))
                bPointName.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_oval_1stop_completed_point,
                    0,
                    0,
                    0
                )
            }
        }

        return view
    }

    /**
     * Adds the fragment with commitAllowingStateLoss, so the commit does not throw when the
     * activity's state is already saved. Any IllegalStateException raised while building or
     * committing the transaction is logged at debug level, and the dialog is then not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            Timber.tag("mytaxidriver").d(e, "Exception")
        }
    }
}
