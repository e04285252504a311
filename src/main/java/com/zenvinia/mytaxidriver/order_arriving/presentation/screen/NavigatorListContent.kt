/*
 * Lists each navigator map entry as a row in a lazy column, drawn by NavigatorItemContent.
 */
package com.zenvinia.mytaxidriver.order_arriving.presentation.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
internal class NavigatorListContent(
    private val map: HashMap<String, String>,
    private val onSelectNavigator: (Map.Entry<String, String>) -> Unit,
) {
    @Composable
    fun ColumnScope.Content() {
        LazyColumn {
            // Indices run from 0 until map.size, the range each row expects; an empty map renders
            // no rows.
            items(map.size) { index ->
                with(NavigatorItemContent(map, onSelectNavigator)) { Content(index) }
            }
        }
    }
}
