/*
 * Builds the order-arriving screen from a full-screen Scaffold, a BottomSheetScaffold whose main
 * area is MainContent and whose sheet is BottomSheetContent, and a swipe button pinned over the
 * bottom edge. The sheet starts expanded and is expanded again whenever it reaches Hidden. The
 * remembered flag showButtonTimerNegative is shared by the drag handle and the sheet content, and
 * together with uiState's notificationType it sets the sheet's peek height. Swiping the button
 * calls onArrivedClick, and errorCase is passed to it as isInitial.
 */
package com.zenvinia.mytaxidriver.order_arriving.presentation.screen

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.order.data.room.entity.Order
import com.zenvinia.mytaxidriver.order_arriving.presentation.contract.OrderArrivedContract
import kotlinx.coroutines.launch

@ExperimentalMaterial3Api
@Composable
fun BottomScreen(
    order: Order?,
    onArrivedClick: () -> Unit = { },
    uiState: State<OrderArrivedContract.UiState>,
    openClientInfo: (Boolean) -> Unit,
    openNavigatorMap: () -> Unit,
    openNavigatorList: () -> Unit,
    errorCase: Boolean,
    hasConditioner: Boolean,
    savedInstanceState: Bundle?,
    baseFragment: OrderArrivedScreen,
    openResolveIssue: () -> Unit,
) {

    // The sheet opens fully expanded rather than at its peek height.
    val bottomSheetState = rememberStandardBottomSheetState(
        initialValue = SheetValue.Expanded
    )
    val scaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = bottomSheetState
    )
    // Shared mutable flag passed to both SheetDragHandleContent and BottomSheetContent, so a
    // change in one recomposes this function and updates the peek height below; remember keeps it
    // across recompositions.
    val showButtonTimerNegative = remember {
        mutableStateOf(false)
    }

    val coroutineScope = rememberCoroutineScope()

    // The LaunchedEffect lives only while this branch is composed, so it runs each time the sheet
    // newly becomes Hidden and leaves composition once it is not. The expand call runs in the
    // screen's remembered scope, so leaving this branch does not cancel it.
    if (scaffoldState.bottomSheetState.currentValue == SheetValue.Hidden){
        LaunchedEffect(Unit) {
            coroutineScope.launch {
                scaffoldState.bottomSheetState.expand()
            }
        }
    }

    // Only the Scaffold's bottom inset is used, applied as bottom padding on the sheet scaffold.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
    ) { innerPadding ->
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Peek height is 166.dp when there is no notification and the flag is false, otherwise
            // 68.dp more, e.g. 234.dp, leaving room for the extra row. The sheet container is
            // transparent with no shadow, so only its content is visible.
            BottomSheetScaffold(
                modifier = Modifier.padding(bottom = innerPadding.calculateBottomPadding()).fillMaxWidth(),
                scaffoldState = scaffoldState,
                sheetContainerColor = Color.Transparent,
                sheetShadowElevation = 0.dp,
                sheetPeekHeight = if (uiState.value.notificationType == null && !showButtonTimerNegative.value) 166.dp else 166.dp + 68.dp,
                sheetDragHandle = {
                    SheetDragHandleContent(
                        showButtonTimerNegative,
                        uiState,
                        openResolveIssue
                    )
                },
                content = {
                    MainContent(scaffoldState, uiState, baseFragment, savedInstanceState)
                },
                sheetContent = {
                    BottomSheetContent(
                        uiState,
                        showButtonTimerNegative,
                        order,
                        coroutineScope,
                        scaffoldState,
                        hasConditioner,
                        openNavigatorList,
                        openNavigatorMap,
                        openClientInfo
                    )
                }
            )

            // Declared after the sheet scaffold in the same Box, so it is drawn on top of it at
            // the bottom centre. navigationBarsPadding keeps the button above the system
            // navigation bar.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding()
                    .fillMaxWidth()
                    .background(AppTheme.colorScheme.backgroundPrimary)
                    .padding(16.dp, 0.dp, 16.dp, 16.dp)
            ) {
                // The swipe action only forwards to onArrivedClick, and isInitial takes the
                // errorCase value.
                SwipeButton(
                    swipeAction = { onArrivedClick() },
                    actionName = stringResource(R.string.on_the_spot),
                    trackBackground = AppTheme.colorScheme.contentColorfulWarning,
                    dodColor = AppTheme.colorScheme.contentColorfulWarning.copy(alpha = 0.5f),
                    thumbColor = AppTheme.colorScheme.immutableDark,
                    iconColor = AppTheme.colorScheme.contentPrimary,
                    textColor = AppTheme.colorScheme.backgroundSecondary,
                    mainBackground = AppTheme.colorScheme.backgroundTertiary,
                    isInitial = errorCase
                )

            }
        }
    }
}
