/*
 * Holds a ready-made composable slot for the link that switches to user-name login.
 */
package veldetra.app.presentation.screens.login.phoneNumber

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.regularTextStyle

/**
 * The RowScope receiver lets this be passed directly as a button's row content. It draws the label
 * as underlined 14 sp text in the theme's primary color.
 */
val loginWithUserNameButtonContent: @Composable RowScope.() -> Unit = {
    VeldetraText(
        text = stringResource(R.string.loginWithUserNameButton),
        style = regularTextStyle.copy(
            color = MaterialTheme.colorScheme.primary,
            fontSize = 14.sp,
            textDecoration = TextDecoration.Underline
        )
    )
}
