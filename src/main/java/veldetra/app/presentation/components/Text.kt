/*
 * Wraps Material3 Text with app defaults: the regular text style, centered alignment and an
 * ellipsis when text is cut off.
 */
package veldetra.app.presentation.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import veldetra.app.presentation.screens.activity.ui.theme.regularTextStyle

@Composable
fun  VeldetraText(
    modifier: Modifier = Modifier,
    text : String,
    textStyle: TextStyle = regularTextStyle,
    textAlign: TextAlign = TextAlign.Center,
    maxLines : Int = Int.MAX_VALUE,
    style: TextStyle = textStyle) {
    Text(
        text = text,
        modifier =modifier,
        style = style,
        textAlign =textAlign ,
        overflow = TextOverflow.Ellipsis,
        maxLines =maxLines )

}
