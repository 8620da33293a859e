/*
 * Shared styling and an expand/collapse toggle for detail cards. cardsModifier gives a full-width
 * white card with a 4dp rounded border. ExpandIcon flips a MutableState<Boolean> that the caller
 * owns, so that one value can drive both the arrow and whatever content the caller shows or hides.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.screens.activity.ui.theme.MyColors

/**
 * Background and border share the same 4dp rounded shape so the white fill stays inside the
 * border's corners. The border is listed after the background, so it is drawn on top of it.
 */
val cardsModifier = Modifier
    .fillMaxWidth()
    .background(
        color = Color.White,
        shape = RoundedCornerShape(4.dp)
    )
    .border(
        width = 1.dp,
        color = MyColors.consignmentItemDividerColor,
        shape = RoundedCornerShape(4.dp)
    )
    .padding()

@Composable
fun ExpandIcon(isBoxExpanded: MutableState<Boolean>) {

    // Padding is applied before size, giving 15 + 2 = 17dp on every side around a 25dp circle, so
    // the box takes 59dp overall. Only the inner circle is clickable because clickable comes after
    // padding.
    Box(
        modifier = Modifier
            .padding(15.dp + 2.dp)
            .size(25.dp)
            .background(MyColors.expandIconBackgroundColor, CircleShape)
            .clickable {
                // Each tap inverts the shared state, and every composable reading it recomposes,
                // including the arrow below.
                isBoxExpanded.value = !isBoxExpanded.value
            },
        contentAlignment = Alignment.Center,
    ) {
        // The arrow points up while expanded and down while collapsed, read from the same state
        // the click toggles.
        VeldetraIcon(
            imageVector = if (isBoxExpanded.value) Icons.Default.KeyboardArrowUp
            else Icons.Default.KeyboardArrowDown,
            tint = MyColors.expandIconColor
        )
    }
}
