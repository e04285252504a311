/*
 * Builds Compose text with tappable highlighted ranges for the registration screens.
 * TermsAndConditionsText formats a resource sentence around two link labels, then colours and tags
 * their ranges. SpannableText gets its annotated string from buildSpannable, which splits text on
 * spaces and styles and tags the words that match. Both hand the result to ClickableText, which
 * reports the tapped character offset, and both map that offset back to a callback by looking up
 * the tags.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.utils

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark

@Composable
fun TermsAndConditionsText(
    onTermsClick: () -> Unit, onOfferClick: () -> Unit
) {
    val terms = stringResource(id = R.string.terms_of_use)
    val offer = stringResource(id = R.string.offer_terms)
    // The two labels go in as format arguments, so their positions are known only by searching the
    // formatted result afterward.
    val annotatedText = stringResource(id = R.string.terms_of_use_text, terms, offer)
    val spannableAnnotatedText = buildAnnotatedString {
        // indexOf finds the first occurrence, so if a label's wording also appears earlier in the
        // sentence, that earlier span is the one styled and tagged.
        val termsStartIndex = annotatedText.indexOf(terms)
        val offerStartIndex = annotatedText.indexOf(offer)

        append(annotatedText)

        // Only the colour is overridden; size, weight and font for these ranges still come from
        // the TextStyle given to ClickableText.
        addStyle(
            style = SpanStyle(color = AppTheme.colorScheme.contentColorFulAccent),
            start = termsStartIndex,
            end = termsStartIndex + terms.length
        )
        addStyle(
            style = SpanStyle(color = AppTheme.colorScheme.contentColorFulAccent),
            start = offerStartIndex,
            end = offerStartIndex + offer.length
        )

        // Only the tag is read back on tap, to tell the two labels apart; the annotation value is
        // not used.
        addStringAnnotation(
            tag = "TERMS",
            annotation = "terms",
            start = termsStartIndex,
            end = termsStartIndex + terms.length
        )
        addStringAnnotation(
            tag = "OFFER",
            annotation = "offer",
            start = offerStartIndex,
            end = offerStartIndex + offer.length
        )
    }

    ClickableText(
        text = spannableAnnotatedText,
        modifier = Modifier.padding(4.dp),
        style = TextStyle(
            color = AppTheme.colorScheme.contentTertiary,
            fontSize = 16.sp,
            fontWeight = FontWeight.W400,
            fontFamily = FontFamily(Font(R.font.lato_regular)),
            textAlign = TextAlign.Start
        ),
        onClick = remember(spannableAnnotatedText, onTermsClick, onOfferClick) {
            { offset ->
                spannableAnnotatedText.getStringAnnotations(tag = "TERMS", start = offset, end = offset)
                    .firstOrNull()?.let {
                        // A lookup where start equals end returns the annotations whose range
                        // covers that single offset. For example, if the terms label spans 10 to
                        // 22, a tap at offset 15 matches TERMS.
                        onTermsClick()
                    }

                // Both lookups run on every tap, and each fires its callback only when its own tag
                // covers the offset.
                spannableAnnotatedText.getStringAnnotations(tag = "OFFER", start = offset, end = offset)
                    .firstOrNull()?.let {
                        onOfferClick()
                    }
            }
        })
}


@Composable
fun SpannableText(
    text: String,
    spanText: String,
    modifier: Modifier = Modifier,
    style: SpanStyle = SpanStyle(
        color = Color.Blue
    ),
    textStyle: TextStyle,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onClick: () -> Unit = {},

    ) {
    // isClickable is always true here, so every highlighted word carries a tag that equals the
    // word itself.
    val spannable = buildSpannable(
        text = text,
        spanText = spanText,
        spanStyle = style,
        isClickable = true
    )

    val onTextClick = remember(spanText, spannable, onClick) {
        { position: Int ->
            spanText.split(" ").forEach {
                spannable.getStringAnnotations(
                    tag = it,
                    start = position,
                    end = position
                ).firstOrNull()?.let {
                    onClick()
                }
            }
        }
    }
    ClickableText(
        text = spannable,
        modifier = modifier,
        style = textStyle,
        softWrap = softWrap,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        onClick = onTextClick
    )
}


// Styles every word of text that occurs in spanText; clickable words are annotated with the word as tag
fun buildSpannable(
    text: String,
    spanText: String,
    spanStyle: SpanStyle,
    isClickable: Boolean
): AnnotatedString = buildAnnotatedString {
    // Example: text "Accept our policy" with spanText "our policy" gives plain "Accept " and
    // styled, tagged "our " and "policy ". The test is a substring check, so "our" would also
    // match inside "your". Every word, the last one included, gets a trailing space.
    text.split(" ").forEach { word ->
        if (spanText.contains(word)) {
            // The push before the styled append and the pop after it make the tag's range cover
            // exactly the word plus its trailing space.
            if (isClickable) pushStringAnnotation(tag = word, annotation = word)
            withStyle(spanStyle) {
                append("$word ")
            }
            if (isClickable) pop()
        } else append("$word ")
    }
}

@PreviewLightDark
@Composable
private fun SpannableTextPreview() {
    DriverAppPreviewTheme {
    }
}
