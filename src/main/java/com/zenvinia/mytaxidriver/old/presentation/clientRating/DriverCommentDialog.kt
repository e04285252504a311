/*
 * Shows a dialog where the driver writes a comment of at most 250 characters. When done is
 * pressed, the trimmed text goes to the given ClickListener. The draft is kept in the
 * activity-scoped DriverRatingDialogViewModel, not in the dialog. Init seeds the draft with the
 * starting comment only if it holds nothing yet, the text watcher writes each in-limit edit back,
 * and an observer pushes stored text into the field. Done is refused with a toast while the text
 * is over the limit.
 */
package com.zenvinia.mytaxidriver.old.presentation.clientRating

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.old.event.ClickListener
import com.zenvinia.mytaxidriver.old.presentation.extensions.liveDataObserver
import com.zenvinia.mytaxidriver.old.viewmodel.DriverRatingDialogViewModel

// The defaults give the no-argument constructor with which the framework makes the dialog again
// after the process was ended; that dialog has no listener and no view model.
class DriverCommentDialog(context: Context? = null, clickListener: ClickListener? = null, comment: CharSequence = ""):
    DialogFragment(), View.OnClickListener {

    private var clickListener: ClickListener? = clickListener
    /**
     * False while the text is over 250 characters; the text watcher sets it and the done button
     * reads it.
     */
    private var isCommentNormal = true
    /**
     * Set in onCreateView; the watcher and the done button use it with non-null assertions.
     */
    private var textInputEditText: EditText? = null
    /**
     * Stays null when no context was passed, so later uses go through safe calls.
     */
    private var driverRatingDialogViewModel: DriverRatingDialogViewModel? = null

    init {
        if (context != null) {
            // The context must be a FragmentActivity, or this cast throws.
            driverRatingDialogViewModel =
                ViewModelProvider(context as FragmentActivity)[DriverRatingDialogViewModel::class.java]
            // Because the view model belongs to the activity, a dialog shown again keeps the
            // earlier draft instead of the passed comment.
            if (driverRatingDialogViewModel!!.driverRating.value == null) {
                driverRatingDialogViewModel!!.driverRating.value = comment.toString()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this fragment instance across configuration changes, so the listener and the view
        // model field survive.
        this.retainInstance = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.driver_rating_commnet_dialog, null)
        view.findViewById<View>(R.id.btn_done).setOnClickListener(this)

        view.findViewById<View>(R.id.btn_cancel).setOnClickListener(this)

        val tvCount = view.findViewById<TextView>(R.id.tv_count)
        textInputEditText = view.findViewById(R.id.tiet_comment)
        driverRatingDialogViewModel?.driverRating?.liveDataObserver(viewLifecycleOwner) { s ->
            s?.let {
                // The case-insensitive check breaks a loop: setText fires onTextChanged, which
                // stores the same text, which calls this observer again. A change only in letter
                // case is therefore not copied into the field.
                if (!s.equals(textInputEditText!!.text.toString(),true)) {
                    textInputEditText!!.setText(s)
                }
            }
        }
        textInputEditText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // With 260 characters this shows "-10 / 250" in red and sets the error. Over-limit
                // text is not written to the view model, so the view model keeps the last text
                // that fit.
                if (250 - charSequence.length < 0) {
                    tvCount.text = (250 - charSequence.length).toString() + " / 250"
                    tvCount.setTextColor(Color.RED)
                    isCommentNormal = false
                    textInputEditText!!.error = getString(R.string.wordLimit250)
                } else {
                    tvCount.setTextColor(Color.BLACK)
                    isCommentNormal = true
                    tvCount.text = charSequence.length.toString() + " / 250"
                    textInputEditText!!.error = null
                    driverRatingDialogViewModel?.driverRating?.value = charSequence.toString()
                }
            }
            override fun afterTextChanged(editable: Editable) {}
        })
        return view
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_cancel -> {
                dismiss()
            }
            R.id.btn_done -> {
                if (!isCommentNormal)
                    Toast.makeText(activity, R.string.wordLimit250, Toast.LENGTH_SHORT).show()
                else{
                    // The listener gets the field's current text trimmed of surrounding
                    // whitespace.
                    clickListener?.onClick(textInputEditText!!.text!!.trim())
                    dismiss()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val d = dialog
        if (d != null) {
            // Sets the window to 90% of the screen width, for example 972 px on a 1080 px screen,
            // with the height wrapping its content.
            val width = (getScreenWidth(requireActivity()) * .9).toInt()
            d.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    companion object {

        /**
         * Returns the default display's width in pixels, as reported by getSize.
         */
        fun getScreenWidth(activity: Activity): Int {
            val size = Point()
            activity.windowManager.defaultDisplay.getSize(size)
            return size.x
        }
    }
}
