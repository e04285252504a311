/*
 * Extension helpers for building Anko view layouts and launching system actions. addField builds a
 * row from an icon, a title and optional caller content, then restyles every TextView inside it
 * through applyRecursivelyOnTextView and mediumText. The other helpers give lazy view lookup, a
 * divider view, a dial intent and blocks that run only in one orientation.
 */
package com.zenvinia.mytaxidriver.old.presentation.extensions

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.zenvinia.mytaxidriver.R
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.Orientation
import org.jetbrains.anko.applyRecursively
import org.jetbrains.anko.configuration
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view

/**
 * Sets the sans-serif medium typeface and returns the same view, so calls can be chained.
 */
fun TextView.mediumText(): TextView {
	typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
	return this
}

fun ViewGroup.horizontalDivider(@DrawableRes dividerRes: Int = R.drawable.divider): View = view {
	background = ContextCompat.getDrawable(context, dividerRes)
}

inline fun ViewGroup.ankoContext() = AnkoContext.create(context, this)

/**
 * Returns a Lazy whose initializer searches whereViewLocated (this by default) for id, so the
 * search can start from another root view.
 */
inline fun <reified T : View> View.lazyFind(@IdRes id: Int, whereViewLocated: View = this): Lazy<T> =
	lazyNotThreadSafe { whereViewLocated.findViewById<T>(id) }

/**
 * Visits this view and its descendants, applying f only to those that are TextViews and skipping
 * the rest.
 */
fun <T : View> T.applyRecursivelyOnTextView(f: TextView.() -> Unit) = apply {
	applyRecursively {
		(it as? TextView)?.f()
	}
}

inline fun <T : ViewGroup> T.addField(
	@DrawableRes iconRes: Int,
	@StringRes fieldTitleRes: Int,
	iconId: Int = -1,
	fieldTitleId: Int = -1,
	noinline delegatedView: (ViewGroup.() -> Unit)? = null
) =
	verticalLayout {
		linearLayout {
			lparams(width = matchParent) {
				gravity = Gravity.END or Gravity.CENTER_VERTICAL
			}
			horizontalPadding = context.dip(16)
			verticalPadding = context.dip(16)
			imageView {
				// -1 means the view keeps no explicit id.
				if (iconId != -1) {
					id = iconId
				}
				setImageResource(iconRes)
			}

			textView(fieldTitleRes) {
				if (fieldTitleId != -1) {
					id = fieldTitleId
				}
				mediumText()
			}.lparams {
				marginStart = context.dip(16)
			}

			// Caller content goes inside the row after the title, so it shares the row's padding.
			delegatedView?.let { it() }
		}

		// The 1dp divider is added below the row only when delegatedView is given.
		delegatedView?.let {
			horizontalDivider().layoutParams = LinearLayout.LayoutParams(
				matchParent,
				context.dip(1)
			)
		}
	}.applyRecursivelyOnTextView {
		// This runs after the whole layout is built, so it also overrides text set up inside
		// delegatedView.
		mediumText()
		textSize = 16f
		gravity = Gravity.END or Gravity.CENTER_VERTICAL
	}

inline fun Context.makeDial(phone: String) {
	// An empty number does nothing; for example, "123" becomes "tel:+123".
	if (phone.isNotEmpty()) {
		// Numbers are always dialed with a leading "+"
		val phoneParsed = if (phone.startsWith("+")) phone else "+$phone"

		// ACTION_DIAL opens the dialer with the number filled in but does not place the call.
		startActivity(
			Intent(
				Intent.ACTION_DIAL,
				Uri.parse("tel:$phoneParsed")
			)
		)
	}
}

inline fun Context.inLandscapeMode(block: () -> Unit) {
	// Anko's configuration runs block only when the current orientation matches; otherwise nothing
	// happens.
	configuration(orientation = Orientation.LANDSCAPE) {
		block()
	}
}

inline fun Context.inPortraitMode(block: () -> Unit) {
	configuration(orientation = Orientation.PORTRAIT) {
		block()
	}
}
