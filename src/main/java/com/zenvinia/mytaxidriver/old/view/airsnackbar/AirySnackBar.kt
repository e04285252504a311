/*
 * Transient bar built on Material's BaseTransientBottomBar, with one AirySnackbarView serving as
 * both content and content-view callback. make() finds a parent from the activity's content view,
 * inflates and configures the view, then returns the bar with its duration set; the caller still
 * calls show() on it.
 */
package com.zenvinia.mytaxidriver.old.view.airsnackbar

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.zenvinia.mytaxidriver.databinding.LayoutAirySnackbarBinding
import com.zenvinia.mytaxidriver.old.view.airsnackbar.extensions.findSuitableParent

/**
 * Snack bar with a coloured type, text attributes and a countdown bar.
 */
class AirySnackBar private constructor(parent: ViewGroup, content: AirySnackbarView) :
    BaseTransientBottomBar<AirySnackBar>(parent, content, content) {

    companion object {
        /**
         * Returns null when the context is not an activity with a content view to attach to.
         */
        fun make(
            context: Context,
            type: AirySnackbarType,
            duration: Int,
            airySnackBarProgressBar: AirySnackBarProgressBar? = null,
            listOfTextAttributes: List<AirySnackAttribute> = emptyList()
        ): AirySnackBar? {
            // A context that is not an Activity, or a null from the parent lookup, yields null
            // instead of a bar.
            val parent = (context as? Activity)?.findViewById<ViewGroup>(android.R.id.content)
                ?.findSuitableParent() ?: return null
            val content = LayoutAirySnackbarBinding.inflate(LayoutInflater.from(context), parent, false).root
            content.setType(type)
            content.setAttributes(listOfTextAttributes)
            // The same value drives both the view's countdown animation and the bar's own timeout
            // set on the next line.
            content.duration = duration
            content.progressListener = airySnackBarProgressBar
            return AirySnackBar(parent, content).setDuration(duration)
        }
    }
}
