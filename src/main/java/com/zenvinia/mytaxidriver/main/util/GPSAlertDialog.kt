/*
 * Shows a title-less dialog with done and cancel buttons: done opens StatusCheckActivity and then
 * closes the dialog, and cancel only closes it. newInstance calls onAttach itself with the given
 * context, so hostActivity and the weak reference are set before the fragment is added anywhere.
 * That weak reference lives in the companion, so every instance sees the activity from the most
 * recent onAttach. getContext reads it whenever the fragment has no activity.
 */
package com.zenvinia.mytaxidriver.main.util

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.old.presentation.status.StatusCheckActivity
import java.lang.ref.WeakReference
import kotlin.jvm.JvmStatic

class GPSAlertDialog : DialogFragment(),
    View.OnClickListener {

    private lateinit var hostActivity: FragmentActivity
    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        // The context must be a FragmentActivity; any other Context makes this cast throw.
        hostActivity = activity as FragmentActivity
        wrActivity = WeakReference(hostActivity)
    }

    // Falls back to the last attached activity while the fragment is detached
    override fun getContext(): FragmentActivity? {
        if (activity == null) {
            // Requires onAttach to have run at least once in the process, or this force-unwrap
            // throws.
            val activity = wrActivity!!.get()
            if (activity != null && !activity.isFinishing) {
                return activity
            } else {
                // The remembered activity is gone or finishing, so the dialog tries to close
                // itself. A failing dismiss is ignored, and the null activity is returned below.
                try {
                    dismiss()
                } catch (e: Exception) {
                }
            }
        }
        return activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this same fragment instance across configuration changes instead of recreating it.
        retainInstance = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.status_error_dialog, null)

        view.findViewById<View>(R.id.btn_done).setOnClickListener(this)
        view.findViewById<View>(R.id.btn_cancel).setOnClickListener(this)

        return view
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_cancel -> dismiss()
            R.id.btn_done -> {
                startActivity(Intent(hostActivity, StatusCheckActivity::class.java))
                dismiss()
            }
        }
    }

    companion object {

        private var wrActivity: WeakReference<FragmentActivity>? = null

        @JvmStatic
        fun newInstance(context: Context): GPSAlertDialog {
            val dialog = GPSAlertDialog()
            dialog.onAttach(context)
            return dialog
        }
    }

}
