/*
 * Supplies three composable lambdas for a search field: the SearchInput component with default
 * arguments, a search label text and a search icon. The label and the icon share the theme's
 * secondary content colour. Each reads that colour when it runs in a composition.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.inputs

import androidx.compose.foundation.Image
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
object SearchInputComposables {
    val searchInput = @Composable {
        SearchInput()
    }
    /**
     * The label text comes from a string resource, so it follows the device locale. It is drawn at
     * 16 sp with weight W600, using the lato_regular font family that is built here on each
     * invocation.
     */
    val searchText: @Composable (() -> Unit) = {
        Text(
            text = stringResource(R.string.search),
            style = TextStyle(
                color = AppTheme.colorScheme.contentSecondary,
                fontSize = 16.sp,
                fontWeight = FontWeight.W600,
                fontFamily = FontFamily(Font(R.font.lato_regular))
            )
        )
    }
    val searchIcon: @Composable (() -> Unit) = {
        Image(
            painter = painterResource(id = R.drawable.auth_ic_search),
            contentDescription = "Search icon",
            colorFilter = ColorFilter.tint(color = AppTheme.colorScheme.contentSecondary)
        )
    }
}
