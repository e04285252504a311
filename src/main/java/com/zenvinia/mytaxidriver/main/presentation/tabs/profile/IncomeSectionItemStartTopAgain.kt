package com.zenvinia.mytaxidriver.main.presentation.tabs.profile

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Applies the same top-start anchoring as IncomeSectionItemStartTop, so either object gives the
 * same placement.
 */
private object IncomeSectionItemStartTopAgain : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope): Unit = with(constrainAs) {
        start.linkTo(parent.start)
        top.linkTo(parent.top)
    }
}
