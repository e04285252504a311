/*
 * Constraint block that anchors a composable to the parent's top-start corner; as an object it is
 * one shared, stateless instance.
 */
package com.zenvinia.mytaxidriver.main.presentation.tabs.profile

import androidx.constraintlayout.compose.ConstrainScope

private object IncomeSectionItemStartTop : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope): Unit = with(constrainAs) {
        start.linkTo(parent.start)
        top.linkTo(parent.top)
    }
}
