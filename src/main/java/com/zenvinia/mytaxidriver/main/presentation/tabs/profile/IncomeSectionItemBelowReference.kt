/*
 * Constraint block that places a composable 10 dp below a given reference, aligned to the parent's
 * start and pinned to the parent's bottom.
 */
package com.zenvinia.mytaxidriver.main.presentation.tabs.profile

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class IncomeSectionItemBelowReference(private val reference: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope): Unit = with(constrainAs) {
        start.linkTo(parent.start)
        // Linking both top and bottom centres the item vertically between the reference's bottom
        // plus 10 dp and the parent's bottom.
        top.linkTo(reference.bottom, margin = 10.dp)
        bottom.linkTo(parent.bottom)
    }
}
