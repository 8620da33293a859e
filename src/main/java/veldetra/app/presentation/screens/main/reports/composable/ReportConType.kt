/*
 * Maps each report category to the string resource, text color and drawable used to display it, so
 * UI code can render a category from the enum value alone.
 */
package veldetra.app.presentation.screens.main.reports.composable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import veldetra.app.presentation.R
import veldetra.app.presentation.screens.activity.ui.theme.MyColors

/**
 * Both resource ids carry resource annotations, so lint flags a wrong resource kind; the entry
 * order (on time, returned, delayed, cancelled) fixes each ordinal and the order of values().
 */
enum class ReportConType (
    @StringRes val textResourceId: Int,
    val textColor: Color,
    @DrawableRes val iconResourceId: Int,
){
    ON_TIME(
        textResourceId = R.string.reportOnTimeConType,
        textColor = MyColors.successColor,
        iconResourceId = R.drawable.on_time_con_ic,
    ),
    RETURNED(
        textResourceId = R.string.reportReturnedConType,
        textColor = MyColors.reportsSectionReturnTypeTextColor,
        iconResourceId = R.drawable.return_con_ic,
    ),
    DELAYED(
        textResourceId = R.string.reportDelayedConType,
        textColor = MyColors.errorColor,
        iconResourceId = R.drawable.delayed_con_ic,
    ),
    CANCELLED(
        textResourceId = R.string.reportCancelledConType,
        textColor = MyColors.reportsSectionCancelledTypeTextColor,
        iconResourceId = R.drawable.cancel_con_ic,
    );

}
