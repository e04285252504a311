/*
 * Shows an order alert dialog with a message, an icon chosen by alert type, and either a close
 * button or a yes/no row. Callers build it with one of the newInstance overloads, which store a
 * MainActivity as the click listener in the companion, and then call show. The navigate button
 * dismisses the dialog and passes its click to that shared listener. The close and no buttons only
 * dismiss it. The dialog has no title and a transparent window background.
 */
package com.zenvinia.mytaxidriver.old.presentation.order

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.main.presentation.MainActivity
import com.zenvinia.mytaxidriver.old.activity.BaseActivity
import com.zenvinia.mytaxidriver.old.photon.view.AutoStateButton
import com.zenvinia.mytaxidriver.old.util.C

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. A null or
 * blank btnText keeps the layout's own label, and an alertType that matches no case keeps the
 * layout's default icon and buttons.
 */
class OrderAlertDialog(
    private val message: CharSequence? = null,
    private val btnText: String? = null,
    private val alertType: String = ""
) :
    DialogFragment(R.layout.order_alert_dialog) {

    /**
     * Holds whatever context onAttach received, including the early call made from newInstance
     * before the fragment is added.
     */
    private var mContext: Context? = null

    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        mContext = activity
        // This replaces the companion listener whenever the host is a MainActivity, so
        // MainActivity must implement View.OnClickListener or the cast throws.
        if (activity is MainActivity) onClickListener = activity as View.OnClickListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Touches outside the dialog do not dismiss it; only the buttons or back do.
        dialog.setCanceledOnTouchOutside(false)
        // The instance survives configuration changes, so the constructor values survive them too.
        setRetainInstance(true)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val btnClose = view.findViewById<AutoStateButton>(R.id.closeButton)
        val btnNavigate = view.findViewById<AutoStateButton>(R.id.btn_navigation)
        val btnNo = view.findViewById<AutoStateButton>(R.id.btn_no)
        if (btnText != null && btnText.isNotBlank()) {
            btnNavigate.text = btnText
        }
        // The dialog is dismissed before the click is forwarded. The listener receives
        // btn_navigation as the view, so it can tell this click apart by id. The companion
        // listener must already be set, or reading the lateinit property throws.
        btnNavigate.setOnClickListener {
            dismiss()
            onClickListener.onClick(it)
        }
        btnNo.setOnClickListener {
            dismiss()
        }
        btnClose.setOnClickListener {
            dismiss()
        }
        when {
            // The cases are checked in order and at most one applies. A type that matches none
            // leaves the icon and button visibility as the layout defines them.
            alertType == C.ALERT_TYPE_CHANGE_CLIENT_LOCATION -> {
                view.findViewById<ImageView>(R.id.icTypeMessage)
                    .setImageResource(R.drawable.ic_destination_alert)
            }
            alertType == C.ALERT_TYPE_CHANGE_PAYMENT_TYPE -> {
                view.findViewById<ImageView>(R.id.icTypeMessage)
                    .setImageResource(R.drawable.ic_payment_warning_shadow)
            }
            alertType == C.ALERT_TYPE_COMMENT -> {
                view.findViewById<ImageView>(R.id.icTypeMessage)
                    .setImageResource(R.drawable.ic_comment_alert)
            }
            alertType == C.ALERT_TYPE_CONDITIONER -> {
                view.findViewById<ImageView>(R.id.icTypeMessage)
                    .setImageResource(R.drawable.ic_snow_alert)
            }
            // This case and CHANGE_POINT_B both swap the close button for the yes/no row, but only
            // this one also shows btn_no explicitly.
            alertType == C.ALERT_TYPE_POINT_B -> {
                view.findViewById<ImageView>(R.id.icTypeMessage)
                    .setImageResource(R.drawable.ic_destination_alert)
                view.findViewById<View>(R.id.closeButton).visibility = View.GONE
                view.findViewById<View>(R.id.ll_yesno).visibility = View.VISIBLE
                view.findViewById<View>(R.id.btn_no).visibility = View.VISIBLE
            }
            alertType == C.ALERT_TYPE_CHANGE_POINT_B -> {
                view.findViewById<ImageView>(R.id.icTypeMessage)
                    .setImageResource(R.drawable.ic_destination_alert)
                view.findViewById<View>(R.id.closeButton).visibility = View.GONE
                view.findViewById<View>(R.id.ll_yesno).visibility = View.VISIBLE
            }
            // The icon is not changed here, so the layout's default icon shows with the yes/no
            // row.
            alertType == C.ALERT_TYPE_BACKGROUND_ACCESS_LOCATION -> {
                view.findViewById<View>(R.id.closeButton).visibility = View.GONE
                view.findViewById<View>(R.id.ll_yesno).visibility = View.VISIBLE
            }
        }
        val txt = view.findViewById<TextView>(R.id.tvNotificationMessage)
        // A null message leaves the text view empty.
        txt.text = message
    }

    /**
     * commitAllowingStateLoss lets the dialog be added even after the host has saved its state. If
     * the transaction still throws IllegalStateException, the dialog is not shown and the
     * exception is only logged.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (ex: IllegalStateException) {
            Log.d("mytaxidriver", "Exception", ex)
        }
    }

    companion object {
        /**
         * One listener is shared by every instance, so whichever call sets it last (newInstance or
         * onAttach) handles navigate clicks for all open dialogs.
         */
        private lateinit var onClickListener: View.OnClickListener

        fun newInstance(
            context: BaseActivity, message: CharSequence?, alertType: String,
            orderFragment: MainActivity
        ): OrderAlertDialog {
            val dialog = OrderAlertDialog(message, null, alertType)
            // onAttach is called by hand before the fragment is attached, which stores the
            // context. The next line then sets the listener to orderFragment, overriding any value
            // onAttach set.
            dialog.onAttach(context)
            onClickListener = orderFragment as View.OnClickListener
            return dialog
        }

        /**
         * This overload matches the one above but also sets a custom label for the navigate
         * button.
         */
        fun newInstance(
            context: BaseActivity, message: CharSequence?, btnText: String?,
            alertType: String,
            orderFragment: MainActivity
        ): OrderAlertDialog {
            val dialog = OrderAlertDialog(message, btnText, alertType)
            dialog.onAttach(context)
            onClickListener = orderFragment as View.OnClickListener
            return dialog
        }
    }
}
