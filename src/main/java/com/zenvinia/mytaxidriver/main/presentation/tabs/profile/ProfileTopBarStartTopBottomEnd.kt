/*
 * Constraint block that centres a composable horizontally and vertically in the parent by linking
 * all four edges to it.
 */
package com.zenvinia.mytaxidriver.main.presentation.tabs.profile

import androidx.constraintlayout.compose.ConstrainScope

private object ProfileTopBarStartTopBottomEnd : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope): Unit = with(constrainAs) {
        start.linkTo(parent.start)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        end.linkTo(parent.end)
    }
}
