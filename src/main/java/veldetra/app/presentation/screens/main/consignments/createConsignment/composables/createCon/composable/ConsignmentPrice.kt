/*
 * Shows the create-consignment total cost as one row: a localized label, a 4 dp gap, then the view
 * model's evaluated price formatted with thousand separators. The row sits centred inside a Box
 * that takes the caller's modifier.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConVm
import veldetra.app.presentation.util.string.formatWithThousandSeparator

@Composable
fun ConsignmentPriceSection(
    modifier : Modifier,
    createConVm: CreateConVm
) {
    // The caller's modifier sizes and places the Box, and the row is centred within that area.
    Box(modifier = modifier , contentAlignment = Alignment.Center ){
        Row(verticalAlignment = Alignment.Top , horizontalArrangement = Arrangement.Start){
            VeldetraText( text = stringResource(R.string.totalCost ))
            Spacer(Modifier.width(4.dp))
            // The price is read through evaluatedPrice.value while composing, so this text shows
            // whatever value the view model holds at that moment. It passes through
            // formatWithThousandSeparator before display.
            VeldetraText( text = formatWithThousandSeparator(createConVm.evaluatedPrice.value))
        }
    }
}
