// Stands in for skydoves' ExpandableLayout (com.skydoves:expandablelayout, not served). The app uses
// it only as the root view of item_section (ItemSectionBinding), so it is a plain FrameLayout.
package com.skydoves.expandablelayout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ExpandableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
