package veldetra.app.presentation.components

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource

/**
 * A drawable icon. Without a tint the drawable keeps its own colours.
 */
@Composable
fun VeldetraIcon(
    @DrawableRes resId: Int,
    modifier: Modifier = Modifier,
    tint: Color = Color.Unspecified
) {
    VeldetraIcon(painter = painterResource(id = resId), modifier = modifier, tint = tint)
}

/**
 * A vector icon, tinted with the current content colour unless a tint is given.
 */
@Composable
fun VeldetraIcon(
    modifier: Modifier = Modifier,
    imageVector: ImageVector,
    tint: Color = LocalContentColor.current
) {
    Icon(imageVector = imageVector, contentDescription = null, modifier = modifier, tint = tint)
}

@Composable
fun VeldetraIcon(
    painter: Painter,
    modifier: Modifier = Modifier,
    tint: Color = Color.Unspecified
) {
    Icon(painter = painter, contentDescription = null, modifier = modifier, tint = tint)
}

/**
 * The same icons under the name `icon` that many screens use; modifier comes first so that
 * positional calls still reach the overloads above.
 */
@Composable
fun VeldetraIcon(modifier: Modifier = Modifier, @DrawableRes icon: Int, tint: Color = Color.Unspecified) =
    VeldetraIcon(resId = icon, modifier = modifier, tint = tint)

@Composable
fun VeldetraIcon(icon: ImageVector, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
    VeldetraIcon(modifier = modifier, imageVector = icon, tint = tint)
