/*
 * Gives each snackbar kind, Success or Error, a background colour, a border colour and a drawable
 * icon resource. A caller chooses the whole look by passing one enum value.
 */
package veldetra.app.presentation.components.SnackBar

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import veldetra.app.presentation.R
import veldetra.app.presentation.screens.activity.ui.theme.MyColors

enum class SnackBarType(
    val backGroundColor: Color,
    val borderColor: Color,
    @DrawableRes val iconResId: Int
){
    Success(
        MyColors.snackBarPositiveBackGroundColor,
        MyColors.successColor,
        R.drawable.tick_circle_ic
    ),
    Error(
        MyColors.snackBarNegativeBackGroundColor,
        MyColors.errorColor,
        R.drawable.exclamation_mark
    )
}
