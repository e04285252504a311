/*
 * Draws a confirmation dialog with a picture above two full-width buttons, the first calling
 * onConfirm and the second onDismiss. TaximeterDialog lays out the picture and both buttons.
 * TaximeterDialogButton draws each button from a string resource id and a container colour, so the
 * two buttons differ only in label and background.
 */
package com.zenvinia.mytaxidriver.main.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.HeightSpacer
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

/**
 * Asks before a taximeter order starts: its picture, then confirm and cancel. Stateless: the
 * caller shows it and closes it.
 */
@Composable
fun TaximeterDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // onDismissRequest and the cancel button both call onDismiss, so a back press or a tap outside
    // the dialog acts the same as cancel.
    Dialog(onDismissRequest = onDismiss) {
        // The shaped background is applied before padding, so the 16 dp inset sits inside the
        // rounded card rather than around it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colorScheme.backgroundPrimary, RoundedCornerShape(24.dp))
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(painter = painterResource(R.drawable.ic_bordyur_dialog), contentDescription = null)
            HeightSpacer(24.dp)
            TaximeterDialogButton(R.string.taksometrConfirm, AppTheme.colorScheme.buttonPrimary, onConfirm)
            HeightSpacer(8.dp)
            TaximeterDialogButton(R.string.cancel, AppTheme.colorScheme.buttonSecondaryDefault, onDismiss)
        }
    }
}

@Composable
private fun TaximeterDialogButton(text: Int, color: Color, onClick: () -> Unit) {
    // buttonColors supplies the container colour, which gives this TextButton a filled background.
    // Every button is 56 dp high and fills the dialog's width.
    TextButton(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().height(56.dp),
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(containerColor = color),
    ) {
        // text is a string resource id resolved during composition, so the labels follow the
        // current locale.
        Text(
            text = stringResource(id = text),
            style = TextStyle(
                color = AppTheme.colorScheme.contentPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight(700),
                fontFamily = FontFamily(Font(resId = R.font.lato_regular))
            )
        )
    }
}
