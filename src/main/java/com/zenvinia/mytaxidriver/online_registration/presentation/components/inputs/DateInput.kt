/*
 * Shows a read-only text field that opens a Material 3 date picker dialog when pressed and reports
 * the chosen day as a "yyyy-MM-dd" string through onDateSelected. The field always displays the
 * caller's value, not the picker's selection, so the caller must store the reported string and
 * pass it back as value. A press on the field flows through the interaction source to a state flag
 * that shows the dialog. The dialog's OK button converts the picker's UTC millis with
 * convertMillisToDate.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.inputs

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * The selectable range is built from startYear and endYear, and the border and label colours
 * follow the isError and focus states.
 */
@Composable
fun DatePickerInput(
    modifier: Modifier = Modifier,
    value: String = "",
    label: String = "",
    onDateSelected: (String) -> Unit = {},
    isError: Boolean = false,
    startYear: Int = 1950,
    endYear: Int = Calendar.getInstance().get(Calendar.YEAR)
) {

    val isFocused = remember {
        mutableStateOf(false)
    }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Controls whether the dialog is shown; it is set true by a press on the field and false by
    // OK, Cancel or dismissal.
    var isShowDatePicker = remember { mutableStateOf(false) }

    // The same calendar is reused, so the end date keeps the month and day of the start date
    val calendar = Calendar.getInstance()

    // Uses today's month and day in startYear, so on 5 March with the default of 1950 this is 5
    // March 1950, including the current local time of day.
    val startDate = calendar.run {
        set(startYear, get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH))
        timeInMillis
    }

    // Because calendar still holds today's month and day, the default endYear gives the current
    // instant.
    val endDate = calendar.run {
        set(endYear, get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH))
        timeInMillis
    }

    // The initial selection is endDate, so selectedDate is already non-empty before the user picks
    // anything.
    val datePickerState = rememberDatePickerState(

        initialSelectedDateMillis = endDate,
        yearRange = IntRange(startYear, endYear),
        selectableDates = object : SelectableDates {
            // Both bounds are exclusive, so neither the startDate instant nor the endDate instant
            // itself can be selected.
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                // Allow selection of dates between startDate and endDate
                return utcTimeMillis in (startDate + 1)..<endDate
            }

            override fun isSelectableYear(year: Int): Boolean {
                // Allow selection of years up to endYear
                return year <= endYear
            }
        }
    )

    // This is recomputed on each recomposition from the picker state, and it becomes an empty
    // string when no date is selected.
    val selectedDate = datePickerState.selectedDateMillis?.let {
        convertMillisToDate(
            it
        )
    } ?: ""

    val interactionSource = remember { MutableInteractionSource() }



    // The border colour is checked in a fixed order: the error colour wins over the focus colour.
    val textFieldContainerModifier = modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(12.dp))
        .border(
            width = 1.75.dp,
            color = when {
                isError -> AppTheme.colorScheme.contentColorFulNegative
                isFocused.value -> AppTheme.colorScheme.contentColorFulAccent
                !isFocused.value -> AppTheme.colorScheme.backgroundSecondary
                else -> AppTheme.colorScheme.backgroundSecondary
            },
            shape = RoundedCornerShape(12.dp)
        )
        .onFocusChanged {
            // The keyboard is hidden on every focus change because the field is read-only and only
            // the picker edits it.
            isFocused.value = it.isFocused
            keyboardController?.hide()
        }

    val colors = TextFieldDefaults.colors(
        focusedContainerColor = AppTheme.colorScheme.backgroundPrimary,
        unfocusedContainerColor = AppTheme.colorScheme.backgroundSecondary,
        cursorColor = AppTheme.colorScheme.contentColorFulAccent,
        focusedIndicatorColor = AppTheme.colorScheme.backgroundPrimary,
        unfocusedIndicatorColor = AppTheme.colorScheme.backgroundSecondary,
        focusedLabelColor = if (isError) {
            AppTheme.colorScheme.contentColorFulNegative
        } else AppTheme.colorScheme.contentColorFulAccent,
        unfocusedLabelColor = if (isError) AppTheme.colorScheme.contentColorFulNegative
        else AppTheme.colorScheme.contentSecondary
    )

    val fontFamilyLato = FontFamily(
        Font(
            R.font.lato_regular
        )
    )

    TextField(
        modifier = textFieldContainerModifier,
        value = value,
        onValueChange = { },
        singleLine = true,
        readOnly = true,
        textStyle = TextStyle(
            color = AppTheme.colorScheme.contentPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.W600,
            fontFamily = fontFamilyLato
        ),
        label = {
            Text(
                text = label,
                style = TextStyle(
                    fontSize = if (!isFocused.value && value.isEmpty()) 16.sp else 12.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = fontFamilyLato
                )
            )
        },
        trailingIcon = DateInputComposables.calendarIcon,
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.None
        ),

        interactionSource = interactionSource,
        colors = colors,
    )

    // Keyed on the remembered interaction source, so a single collector runs for the composable's
    // lifetime. Only a completed press (Release) opens the dialog, and an ignored Cancel does not.
    LaunchedEffect(key1 = interactionSource) {
        interactionSource.interactions.collect {
            when (it) {
                is PressInteraction.Release -> {
                    isShowDatePicker.value = true
                    keyboardController?.hide()
                }
            }
        }
    }


    if (isShowDatePicker.value) {
        // Because datePickerState is remembered, the dialog reopens with the last selection, even
        // when the previous dialog was cancelled.
        DatePickerDialog(
            onDismissRequest = {
                isShowDatePicker.value = false
            },
            confirmButton = {
                Button(onClick = {
                    isShowDatePicker.value = false
                    onDateSelected(selectedDate)
                }, content = DateInputComposables.okText)
            },
            dismissButton = {
                Button(onClick = {
                    isShowDatePicker.value = false
                }, content = DateInputComposables.cancelText)
            },
        ) {
            DatePicker(state = datePickerState)
        }
    }

}

/**
 * Formats with the device's default locale in UTC into dash-separated year, month and day.
 */
private fun convertMillisToDate(millis: Long): String {
    // The output depends only on the UTC date of millis, so 0 formats as "1970-01-01".
    val formatter = SimpleDateFormat("yyyy-MM-dd")
    formatter.timeZone = TimeZone.getTimeZone("UTC")
    return formatter.format(Date(millis))
}

/**
 * Renders the field with its defaults: empty value and label, and years 1950 to the current year.
 */
@PreviewLightDark
@Composable
fun DatePickerInputPreview() {
    DriverAppPreviewTheme {
        DatePickerInput()
    }
}
