package veldetra.app.presentation.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle

/**
 * Theme accessor of the dialogs drawn outside VeldetraTheme: spacing, colours, shapes and text
 * styles.
 */
object ChocolateTheme {
    object dimension {
        val xxs = 4.dp
        val xs = 8.dp
    }

    object colors {
        val Black = Color(0xFF000000)
        val White = Color(0xFFFFFFFF)
        /** A dimmed black laid over the screen behind a dialog. */
        val OverlayTertiary = Color(0x99000000)
    }

    object shapes {
        val medium = RoundedCornerShape(8.dp)
    }

    object typography {
        val headingMedium = boldTextStyle.copy(fontSize = 16.sp)
    }
}
