/*
 * Constraint block that pins a composable 16 dp in from the parent's end and centres it vertically
 * by linking top and bottom.
 */
package com.zenvinia.mytaxidriver.main.presentation.tabs.profile

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private object ProfileHeaderEndTopBottom : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope): Unit = with(constrainAs) {
        // The margin applies only on the end side, and there is no start link.
        end.linkTo(parent.end, margin = 16.dp)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }
}
