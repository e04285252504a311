package com.zenvinia.mytaxidriver.old.view.airsnackbar.extensions

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * Walks up the parents: the first CoordinatorLayout wins, then the content FrameLayout, then the
 * outermost other FrameLayout seen, else null.
 */
internal fun View.findSuitableParent(): ViewGroup? {
  var view: View? = this
  var fallback: ViewGroup? = null
  do {
    if (view is CoordinatorLayout) {
      // We've found a CoordinatorLayout, use it
      return view
    } else if (view is FrameLayout) {
      if (view.id == android.R.id.content) {
        // If we've hit the decor content view, then we didn't find a CoL in the
        // hierarchy, so use it.
        return view
      } else {
        // It's not the content view but we'll use it as our fallback
        fallback = view
      }
    }

    // The walk ends at a parent that is not a View.
    view = if (view?.parent is View) view.parent as View else null
  } while (view != null)

  // If we reach here then we didn't find a CoL or a suitable content view so we'll fallback
  return fallback
}
