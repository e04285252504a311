/*
 * Shows a bottom sheet where the driver picks a reason for cancelling an order and then confirms
 * it. Two remembered values hold the choice: callbacks handed to CausesRadioGroup store the chosen
 * cause id and raise a flag that something was picked. The confirm button stays disabled until
 * that flag is set, then passes the stored id to cancelClick. The back button calls popBackStack
 * and leaves the selection as it is. When the energy option is on, the button also shows an energy
 * amount beside its label.
 */
package com.zenvinia.mytaxidriver.order_arriving.presentation.screen

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.old.model.DeclineCause
import com.zenvinia.mytaxidriver.old.presentation.settings.components.BaseBottomSheet

/**
 * Takes the cause list, which may be null, and two callbacks: cancelClick receives the selected
 * cause id and popBackStack closes the sheet. isEnergyEnabled decides whether decreaseEnergy is
 * shown on the confirm button.
 */
@Composable
fun CancelBottomSheet(
    listCauses: List<DeclineCause>?,
    cancelClick: (Int) -> Unit,
    popBackStack: () -> Unit,
    isEnergyEnabled: Boolean,
    decreaseEnergy: Long?
) {
    // Starts at 0, and that id cannot be sent while isSelected is still false, because the button
    // is disabled until then.
    var selectedId by remember { mutableIntStateOf(0) }
    // Only ever goes from false to true, and nothing here sets it back. Once any cause is picked,
    // the button stays enabled for as long as this state is remembered.
    var isSelected by remember { mutableStateOf(false) }
    BaseBottomSheet {
        Column(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(
                    onClick = { popBackStack() },
                    modifier = Modifier.clip(CircleShape)
                        .size(44.dp)
                        .background(AppTheme.colorScheme.backgroundSecondary),
                    content = { Icon(painterResource(R.drawable.ic_arrow_back), null) }
                )

                // The 44.dp end padding equals the back button's width. This keeps the centred
                // title centred across the whole row instead of only across the space to the right
                // of the button.
                Text(
                    modifier = Modifier
                        .padding(end = 44.dp)
                        .fillMaxWidth(),
                    text = stringResource(R.string.cancelOrderDialog),
                    color = AppTheme.colorScheme.contentPrimary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.headlineNormal
                )
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.fillMaxWidth()
            ) {
                // listCauses is passed on unchanged, including null. The two callbacks are the
                // only way the selection state above changes.
                CausesRadioGroup(
                    list = listCauses,
                    onSelect = { causeId -> selectedId = causeId },
                    onIsSelect = { isSelected = true }
                )
            }

            AnimatedVisibility(
                visible = true,
                enter = expandVertically(expandFrom = Alignment.Top),
                exit = shrinkVertically(shrinkTowards = Alignment.Top)
            ) {
                // Sends whatever selectedId holds at the moment of the click, which is the last id
                // reported through onSelect.
                Button(
                    onClick = { cancelClick(selectedId) },
                    modifier = Modifier.height(64.dp).fillMaxWidth(),
                    enabled = isSelected,
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if (isSelected) {
                            // The negative colour marks the button as ready only after a cause has
                            // been chosen.
                            AppTheme.colorScheme.contentColorFulNegative
                        } else {
                            AppTheme.colorScheme.contentSecondary
                        }
                    ),
                    contentPadding = PaddingValues(horizontal = 24.dp, vertical = 0.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(R.string.cancelOrder),
                            color = AppTheme.colorScheme.contentInverse,
                            textAlign = TextAlign.Start,
                            style = AppTheme.typography.titleSmall
                        )
                        if (isEnergyEnabled) {
                            // weight(1f) gives this inner row all the width left after the label,
                            // and End arrangement then pushes the energy text to the button's
                            // right edge.
                            Row(
                                modifier = Modifier.weight(1f),
                                horizontalArrangement = Arrangement.End,
                                verticalAlignment = Alignment.Top
                            ) {
                                // decreaseEnergy is put into a string template, so a value of 2
                                // gives "2 " followed by the energy resource string. A null value
                                // prints as the text "null".
                                Text(
                                    text = "$decreaseEnergy " + stringResource(R.string.energy_new_order),
                                    color = AppTheme.colorScheme.contentInverse,
                                    textAlign = TextAlign.End,
                                    style = AppTheme.typography.titleSmall
                                )
                                // Adds a 4.dp gap after the energy text, on top of the button's
                                // 24.dp horizontal content padding.
                                Spacer(modifier = Modifier.width(4.dp))
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * The lint warning is suppressed because mutableStateOf is created without remember. Only its
 * value, an empty list, is read once and passed in.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
@Preview(showBackground = true)
fun PreviewCancelBottomSheet() {
    DriverAppPreviewTheme {
        // With no causes, nothing can be selected, so the preview shows the button disabled with
        // the energy text "2" and the energy string.
        CancelBottomSheet(
            listCauses = mutableStateOf<List<DeclineCause>>(listOf()).value,
            cancelClick = {},
            popBackStack = {},
            isEnergyEnabled = true,
            decreaseEnergy = 2
        )
    }
}
