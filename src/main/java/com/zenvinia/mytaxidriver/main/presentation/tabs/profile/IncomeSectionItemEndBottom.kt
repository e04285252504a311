/*
 * Constraint block that anchors a composable to the parent's bottom-end corner; as an object it is
 * one shared, stateless instance.
 */
package com.zenvinia.mytaxidriver.main.presentation.tabs.profile

import androidx.constraintlayout.compose.ConstrainScope

private object IncomeSectionItemEndBottom : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope): Unit = with(constrainAs) {
        end.linkTo(parent.end)
        bottom.linkTo(parent.bottom)
    }
}
