/*
 * Inflates a progress layout and keeps its binding for subclasses. newInstance records the
 * activity, and show() adds the dialog to that activity's fragment manager.
 */
package com.zenvinia.mytaxidriver.old.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.zenvinia.mytaxidriver.databinding.ProgressDialogLayoutBinding

/**
 * Progress dialog bound to the activity it was made for; show() puts it on that activity.
 */
open class ProgressDialogFragment : DialogFragment() {
    /**
     * Null when newInstance got a context that is not a FragmentActivity; show() then does
     * nothing. A plain field, so a dialog the framework recreates has it null.
     */
    protected var hostActivity: FragmentActivity? = null
    /**
     * Null until onCreateView runs.
     */
    protected var binding: ProgressDialogLayoutBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ProgressDialogLayoutBinding.inflate(inflater, container, false).also { binding = it }.root

    fun show() {
        // Tagged with the runtime class's simple name, so each subclass gets its own tag.
        hostActivity?.let { show(it.supportFragmentManager, javaClass.simpleName) }
    }

    companion object {
        fun newInstance(context: Context) =
            ProgressDialogFragment().apply { hostActivity = context as? FragmentActivity }
    }
}
