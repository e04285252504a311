/*
 * Draws the driver_comment label, semibold body text when the comment is empty and headline style
 * otherwise; only the comment's emptiness is read, and the label text never changes.
 */
package com.zenvinia.mytaxidriver.order.presentation.finish

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.zenvinia.mytaxidriver.R

@Composable
fun CommentText(comment: MutableState<String>) {
    when {
        comment.value.isEmpty() -> Text(
            text = stringResource(id = R.string.driver_comment),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodySmall.copy(
                fontWeight = FontWeight.SemiBold
            )
        )
        else -> Text(
            text = stringResource(id = R.string.driver_comment),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.headlineSmall
        )
    }
}
