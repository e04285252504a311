/*
 * Constraint block that keeps a composable 16 dp in from the parent's end and centres it
 * vertically between top and bottom.
 */
package com.zenvinia.mytaxidriver.main.presentation.tabs.profile

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private object ProfileTopBarEndTopBottom : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope): Unit = with(constrainAs) {
        // Uses the same constraints as ProfileHeaderEndTopBottom.
        end.linkTo(parent.end, margin = 16.dp)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }
}
