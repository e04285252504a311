/*
 * Constraint block that puts a composable 10 dp below a given reference and constrains it to both
 * sides of the parent.
 */
package com.zenvinia.mytaxidriver.main.presentation.tabs.profile

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ProfileHeaderBelowReference(private val reference: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope): Unit = with(constrainAs) {
        // With both start and end linked to the parent, the item is centred horizontally unless
        // its width is set to fill its constraints.
        start.linkTo(parent.start)
        top.linkTo(reference.bottom, margin = 10.dp)
        end.linkTo(parent.end)
    }
}
