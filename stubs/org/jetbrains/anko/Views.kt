// Stands in for Anko's view helpers (org.jetbrains.anko:anko-commons / anko-sdk25, not served): the
// view builders, view properties, dip and the orientation test that the app calls.
package org.jetbrains.anko

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import org.jetbrains.anko.internals.AnkoInternals

const val matchParent: Int = ViewGroup.LayoutParams.MATCH_PARENT

enum class Orientation { PORTRAIT, LANDSCAPE }

class AnkoContext<out T>(val ctx: Context, val owner: T) {
    companion object {
        fun <T> create(ctx: Context, owner: T): AnkoContext<T> = AnkoContext(ctx, owner)
    }
}

/** A LinearLayout whose builder block can give its children LinearLayout params. */
class _LinearLayout(context: Context) : LinearLayout(context) {
    fun <T : View> T.lparams(
        width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        init: LinearLayout.LayoutParams.() -> Unit = {}
    ): T {
        layoutParams = LinearLayout.LayoutParams(width, height).apply(init)
        return this
    }
}

private fun <V : View> ViewGroup.add(view: V, init: V.() -> Unit): V {
    view.init()
    addView(view)
    return view
}

fun ViewGroup.view(init: View.() -> Unit): View = add(View(context), init)

fun ViewGroup.imageView(init: ImageView.() -> Unit): ImageView = add(ImageView(context), init)

fun ViewGroup.textView(text: Int, init: TextView.() -> Unit): TextView =
    add(TextView(context).apply { setText(text) }, init)

fun ViewGroup.linearLayout(init: _LinearLayout.() -> Unit): LinearLayout = add(_LinearLayout(context), init)

fun ViewGroup.verticalLayout(init: _LinearLayout.() -> Unit): LinearLayout =
    add(_LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }, init)

/** Calls [f] on this view and on every view below it. */
fun <T : View> T.applyRecursively(f: (View) -> Unit): T {
    f(this)
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).applyRecursively(f)
    return this
}

fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()

var View.horizontalPadding: Int
    get() = paddingLeft
    set(value) = setPadding(value, paddingTop, value, paddingBottom)

var View.verticalPadding: Int
    get() = paddingTop
    set(value) = setPadding(paddingLeft, value, paddingRight, value)

var View.backgroundColor: Int
    get() = (background as? ColorDrawable)?.color ?: 0
    set(value) = setBackgroundColor(value)

var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)

/** Runs [f] only when the context's configuration matches; returns its result, or null. */
inline fun <T> Context.configuration(orientation: Orientation? = null, f: () -> T): T? =
    if (AnkoInternals.testConfiguration(this, null, null, null, orientation, null, null, null, null, null, null, null)) f()
    else null
