/*
 * Captures a hand-drawn signature together with a typed name. Each drag on the canvas adds short
 * Line segments to the lines list, and the canvas redraws every stored segment. A row drawn over
 * the canvas shows a sender or receiver label beside a one-line text field bound to customerName.
 * When at least one segment exists, a delete icon appears that clears the list. The caller shares
 * state with this code through lines and customerName.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraBasicTextField
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle
import veldetra.app.presentation.screens.main.consignments.groupDelivery.composable.itemRow.CustomerType
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util.Line

/**
 * The default lines list is a snapshot state list, so adding or clearing segments makes the canvas
 * and the delete icon recompose. There is no need to pass a list of your own.
 */
@Composable
fun SignaturePad(
    lines: MutableList<Line> = remember { mutableStateListOf<Line>() },
    modifier: Modifier,
    customerType: CustomerType,
    customerName: MutableState<String>,
) {
    // Box stacks its children, so the name row is drawn over the top of the canvas, not above or
    // beside it.
    Box {
        // pointerInput(Unit) has a constant key, so the drag handler is installed once. It keeps
        // writing to the lines list captured on the first composition.
        Canvas(
            modifier = modifier.pointerInput(Unit) {
                // each drag step becomes a short line segment
                detectDragGestures { change, dragAmount ->
                    change.consume()
                    // The start point is rebuilt by subtracting the drag delta from the current
                    // position. For example, position (50,40) with dragAmount (3,-2) gives a
                    // segment from (47,42) to (50,40).
                    val line = Line(
                        start = change.position - dragAmount,
                        end = change.position
                    )
                    // There is one entry per drag event and nothing merges them, so a long stroke
                    // becomes many small segments.
                    lines.add(line)
                }
            }
        ) {
            // Segments are drawn in insertion order. The round cap covers the joints between
            // consecutive segments, and the Dp stroke width is turned into pixels for the current
            // density.
            for (line in lines) {
                drawLine(
                    color = line.color,
                    start = line.start,
                    end = line.end,
                    strokeWidth = line.strokeWidth.toPx(),
                    cap = StrokeCap.Round
                )
            }
        }

        // Any customer type other than SENDER is labelled as receiver.
        val title = stringResource(
            if (customerType == CustomerType.SENDER)
                R.string.sender
            else R.string.receiver
        )

        // IntrinsicSize.Min makes the row only as tall as its tallest child, so the delete icon
        // stretches to the height of the name area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the name area all the width the delete icon leaves free.
            Row(
                modifier = Modifier
                    .background(
                        color = MyColors.signatureNameBackGround,
                        shape = RoundedCornerShape(bottomEnd = 12.dp)
                    )
                    .weight(1f)
                    .padding(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                VeldetraText(text = "$title : ", style = boldTextStyle.copy(Color.Black, fontSize = 15.sp))
                // The field reads from customerName and writes each edit back to it, so the caller
                // always holds the current text. It is limited to one line and a maximum length of
                // 40.
                VeldetraBasicTextField(
                    modifier = Modifier
                        .weight(1f)
                        .background(Color.Transparent),
                    value = customerName.value,
                    onValueChange = { customerName.value = it },
                    textAlign = TextAlign.Start,
                    textStyle = mediumTextStyle.copy(fontSize = 15.sp),
                    maxLines = 1,
                    maxLength = 40,
                )
            }
            // Clearing the list empties the canvas and also makes this condition false, so the
            // icon hides itself after the click.
            if (lines.isNotEmpty()) {
                VeldetraIcon(
                    modifier = Modifier
                        .background(color = MyColors.signatureBackGround)
                        .width(32.dp)
                        .height(IntrinsicSize.Min)
                        .clickable { lines.clear() },
                    imageVector = Icons.Filled.Delete
                )
            }
        }
    }
}
