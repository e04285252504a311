/*
 * Shows a possibly null string in a platform TextView hosted in Compose, turning web addresses,
 * email addresses and phone numbers into tappable links. The TextView is built once and handed to
 * AndroidView as its factory result. The update block then reapplies the text, color, size, Lato
 * typeface and link spans to that same view.
 */
package com.zenvinia.mytaxidriver.notification.presentation.item

import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.Patterns
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.util.LinkifyCompat
import com.zenvinia.mytaxidriver.R

@Composable
fun DefaultLinkifyText(
    modifier: Modifier = Modifier,
    text: String?,
    color: Color,
    fontSize: Float = 16f,
) {
    val context = LocalContext.current
    // Remembering the view keeps one TextView across recompositions, so factory keeps returning
    // the same instance.
    val view = remember { TextView(context) }

    // A null text becomes an empty string, so old content is replaced instead of kept. The
    // movement method set last is what makes taps on the link spans open them.
    AndroidView(
        factory = { view },
        modifier = modifier,
        update = {

            it.text = text ?: ""
            it.setTextColor(color.hashCode())
            it.textSize = fontSize
            it.typeface = ResourcesCompat.getFont(context, R.font.lato_regular)

            LinkifyCompat.addLinks(it, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS)
            Linkify.addLinks(
                it,
                Patterns.PHONE,
                "tel:",
                Linkify.sPhoneNumberMatchFilter,
                Linkify.sPhoneNumberTransformFilter,
            )
            it.movementMethod = LinkMovementMethod.getInstance()
        },
    )
}
