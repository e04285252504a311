/*
 * Wraps the shared DragHandle with 6 dp of bottom padding, giving priority bottom sheets a fixed
 * gap under their handle.
 */
package com.zenvinia.mytaxidriver.priority.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.zenvinia.mytaxidriver.core.presentation.component.DragHandle

@Composable
internal fun PriorityBottomSheetViewDragHandle() {
    DragHandle(
        modifier = Modifier.padding(bottom = 6.dp),
    )
}
