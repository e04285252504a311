/*
 * Builds Material Snackbars whose look comes from an inflated layout instead of the default text.
 * Each public function picks a private type code and passes it, with the view, message and
 * duration, to createSnackBar. That function makes an empty Snackbar, clears its background and
 * padding, and for the info type adds the alert layout with the message and a close button.
 * Callers receive the Snackbar unshown and must call show() themselves.
 */
package com.zenvinia.mytaxidriver.old.view

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.zenvinia.mytaxidriver.databinding.LayoutAlertInfoBinding

class Snackify {

    companion object {
        /**
         * These mirror Snackbar's duration values, so callers can pass a length without referring
         * to Snackbar directly.
         */
        const val LENGTH_LONG = Snackbar.LENGTH_LONG
        const val LENGTH_SHORT = Snackbar.LENGTH_SHORT
        const val LENGTH_INDEFINITE = Snackbar.LENGTH_INDEFINITE


        /**
         * These private codes only choose a branch in createSnackBar, so their values just need to
         * be distinct.
         */
        private const val SUCCESS = 200
        private const val INFO = 300
        private const val WARNING = 400
        private const val ERROR = 500


        fun success(
            view: View,
            msg: String,
            length: Int
        ): Snackbar {
            val type = SUCCESS
            return createSnackBar(view, msg, length, type)
        }

        fun info(
            view: View,
            msg: String,
            length:Int
        ):Snackbar {
            val type = INFO
            return createSnackBar(view, msg, length, type)
        }

        fun warning(
            view:View,
            msg:String,
            length: Int
        ):Snackbar {
            val type = WARNING
            return createSnackBar(view, msg, length, type)
        }

        fun error(
            view:View,
            msg:String,
            length:Int
        ):Snackbar {
            val type = ERROR
            return createSnackBar(view, msg, length, type)
        }

        private fun createSnackBar(
            view: View,
            msg: String,
            length: Int,
            type: Int
        ): Snackbar {
            // The text is left empty because the inflated layout carries the message.
            val snackBar = Snackbar.make(view, "", length)
            // Clear the default background and padding of the snackbar
            snackBar.view.setBackgroundColor(Color.TRANSPARENT)
            // Snackbar's root view is a SnackbarLayout, and the cast exposes it so the padding can
            // be cleared and child views added.
            val snackViewLayout: Snackbar.SnackbarLayout = snackBar.view as Snackbar.SnackbarLayout
            snackViewLayout.setPadding(0, 0, 0, 0)

            when(type) {

                SUCCESS ->{}
                INFO -> {
                    // The binding is inflated with no parent and then attached to the snackbar
                    // layout.
                    val msgSnackInfo = LayoutAlertInfoBinding.inflate(LayoutInflater.from(view.context))
                    msgSnackInfo.messageView.text = msg
                    // The close button dismisses this same Snackbar instance, which the lambda
                    // captures.
                    msgSnackInfo.closeBtn.setOnClickListener{ snackBar.dismiss() }
                    snackViewLayout.addView(msgSnackInfo.root)
                }
                WARNING -> {}
                ERROR -> {}
            }


            // The Snackbar is returned without being shown.
            return snackBar
        }
    }


}
