/*
 * Shows a card warning that location is off, with an icon, a warning message and a button that
 * opens the system location settings screen. The composable takes no parameters and holds no
 * state, so the caller decides when to show or remove it. Its content stacks from the top and is
 * centred horizontally.
 */
package veldetra.app.presentation.util.loaction

import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraButton
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle

@Composable
fun GpsDisabledDialog() {
    // Modifiers apply in order: the white rounded background and the border come before the
    // padding. That places the 10dp inset inside the outlined area.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(4.dp))
            .border(1.dp, MyColors.consignmentItemDividerColor, RoundedCornerShape(4.dp))
            .padding(10.dp)
    ) {
        Column(
            modifier = Modifier
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 15, 30 and 10 dp spacers set the vertical gaps between the top, the icon, the
            // message and the button.
            Spacer(modifier = Modifier.height(15.dp))
            VeldetraIcon(resId = R.drawable.location_permission_icon, modifier = Modifier.size(90.dp))
            Spacer(modifier = Modifier.height(30.dp))
            VeldetraText(text = stringResource(R.string.locationDisabledWarning), style = mediumTextStyle)
            Spacer(modifier = Modifier.height(10.dp))
            // LocalContext.current can only be read during composition, so it is read here and
            // captured by the click lambda below.
            val context = LocalContext.current
            // Opens the system location settings so the user can turn GPS on
            VeldetraButton(modifier = Modifier, text = stringResource(R.string.setting), height = 35.dp, fontSize = 12.sp, onClick = {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                context.startActivity(intent)
            })
        }
    }
}
