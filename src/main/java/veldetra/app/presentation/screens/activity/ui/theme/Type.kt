/*
 * Defines one font family from a single bundled font, three text styles that differ only in
 * weight, and the Material typography that applies that family to h6 alone.
 */
package veldetra.app.presentation.screens.activity.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import veldetra.app.presentation.R

/**
 * Only a Normal-weight face is registered, so the 500 and 700 styles below resolve to this same
 * font file.
 */
val iranSansFontFamily = FontFamily(
    Font(R.font.iransans, FontWeight.Normal),
)

val regularTextStyle = TextStyle(
    fontFamily = iranSansFontFamily,
    fontWeight = FontWeight(400),
    fontStyle = FontStyle.Normal
)

/**
 * FontWeight(700) equals FontWeight.Bold, just as 400 above equals Normal.
 */
val boldTextStyle = TextStyle(
    fontFamily = iranSansFontFamily,
    fontWeight = FontWeight(700),
    fontStyle = FontStyle.Normal
)

val mediumTextStyle = TextStyle(
    fontFamily = iranSansFontFamily,
    fontWeight = FontWeight(500),
    fontStyle = FontStyle.Normal
)

// Material typography: h6 uses the app font, body1 the system default
val Typography = Typography(
    h6 = TextStyle(
        fontFamily = iranSansFontFamily
    ),
    body1 = TextStyle(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp
    )
)
