/*
 * Pairs the HH:mm:ss text that updateRemainingTime emits with its display color.
 */
package veldetra.app.presentation.screens.main.consignments.consList.composable.util

import androidx.compose.ui.graphics.Color

data class TimeRemainingToEtaData(val remainingTime: String, val textColor: Color)
