/*
 * A confirmation dialog that shows a warning icon, a message from the caller, and then either
 * Cancel and Submit buttons or a loading animation. It keeps no state of its own. The caller
 * supplies the text, the loading flag and every callback, and decides when the dialog appears or
 * goes away. A dismiss request and a Cancel tap go to separate callbacks, so the caller has to
 * handle each one.
 */
package veldetra.app.presentation.screens.main.consignments.manifest.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraButton
import veldetra.app.presentation.components.VeldetraLottie
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.components.veldetraButtonShape
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle

/**
 * The dialog is on screen for as long as this function is composed. None of the callbacks hide it,
 * so the caller must stop composing it from whichever callback should close the dialog.
 */
@Composable
fun VeldetraDialog(
    message: String,
    onDialogDismiss: () -> Unit,
    onSubmitClick: () -> Unit,
    onCancelClick: () -> Unit,
    loading: Boolean = false
) {
    // A back press or a tap outside the dialog calls onDialogDismiss even while loading is true,
    // because the loading flag does not guard this request.
    Dialog(onDismissRequest = onDialogDismiss) {
        // The surface fills the width the dialog window allows and stays white whatever the
        // theme's surface color is.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            color = Color.White,
            shadowElevation = 8.dp
        ) {
            // spacedBy puts 16 dp between the icon box, the message column and the button area,
            // inside 24 dp of padding on every side.
            Column(
                modifier = Modifier
                    .padding(24.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Icon with background
                Box(
                    modifier = Modifier
                        .size(60.dp)
                        .clip(CircleShape)
                        .background(MyColors.calendarDaysIntervalBackgroundColor),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.Default.Warning,
                        contentDescription = "Warning",
                        modifier = Modifier.size(36.dp),
                        tint = MaterialTheme.colorScheme.primary,
                    )
                }

                // Message
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // This spacer adds to the 16 dp column gap, so the message text starts 24 dp
                    // below the icon circle.
                    Spacer(Modifier.height(8.dp))
                    // The parent column centers the text block, but TextAlign.Start aligns the
                    // lines of a long, wrapping message to the left within that block.
                    VeldetraText(
                        text = message,
                        style = mediumTextStyle.copy(fontSize = 14.sp),
                        textAlign = TextAlign.Start,

                        )
                }
                // Buttons Row
                if (loading) {
                    // The placeholder has the same 40 dp height and button shape as the button
                    // row, so the dialog's height stays the same when loading switches. It has no
                    // click handler, so neither onCancelClick nor onSubmitClick can fire while
                    // loading.
                    Box(
                        modifier = Modifier.fillMaxWidth().height(40.dp).background(MaterialTheme.colorScheme.primary, veldetraButtonShape),
                        contentAlignment = Alignment.Center
                    ) {
                        // The loading animation is a Lottie animation read from a raw resource and
                        // drawn on the primary-colored bar.
                        VeldetraLottie(rawJson = R.raw.loading_balls)
                    }
                } else {
                    // Each button has weight(1f), so the two split the row width equally after the
                    // 16 dp gap between them.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Cancel Button
                        VeldetraButton(
                            modifier = Modifier.weight(1f).height(40.dp),
                            containerColor = Color.White,
                            onClick = onCancelClick,
                            text = stringResource(R.string.cancel),
                            textColor = Color.Black,
                            border = BorderStroke(
                                width = 1.dp,
                                color = Color.Black
                            ),
                        )

                        // Submit Button
                        VeldetraButton(
                            modifier = Modifier
                                .weight(1f)
                                .height(40.dp),
                            containerColor = Color.Black,
                            onClick = onSubmitClick,
                            text = stringResource(R.string.submit),
                            textColor = Color.White,
                        )

                    }
                }

            }
        }
    }
}
