/*
 * Constraint block that aligns a composable to the parent's top and centres it horizontally
 * between start and end, with no margins.
 */
package com.zenvinia.mytaxidriver.main.presentation.tabs.profile

import androidx.constraintlayout.compose.ConstrainScope

private object ProfileHeaderStartTopEnd : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope): Unit = with(constrainAs) {
        start.linkTo(parent.start)
        top.linkTo(parent.top)
        end.linkTo(parent.end)
    }
}
