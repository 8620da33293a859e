/*
 * Builds a mock-location warning card from two composable lambdas kept as properties of one
 * object. The outer lambda draws a full-width Card with a white, 4dp-rounded, 1dp-bordered
 * background and passes it the inner lambda as its content. That inner lambda stacks an icon and a
 * warning message in a centred white column. Because object properties are created only once,
 * every caller gets the same lambda instances.
 */
package veldetra.app.presentation.util.fakeLocationWarning

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle

object ComposableSingletonsFakeLocationCheck {

    // Card content: mock location icon with the warning message
    internal val lambda591390864: @Composable ColumnScope.() -> Unit = {
        Column(modifier = Modifier .background(Color.White),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(modifier = Modifier.height(15.dp))
                        // With the 15dp gap above and the 30dp gap below, the icon takes a fixed
                        // 135dp of height before the message starts.
                        VeldetraIcon(resId = R.drawable.mock_location, modifier = Modifier.size(90.dp))
                        Spacer(modifier = Modifier.height(30.dp))
                        // The text comes from a string resource, so it follows the app's locale.
                        VeldetraText(
                            text = stringResource(id = R.string.mockLocationWarningMessage),
                            style = mediumTextStyle
                        )
                    }
    }

    /**
     * Padding comes after the border in the modifier chain, so the 10dp inset lies inside the
     * border. The background and the border share the 4dp shape, so their corners match.
     */
    internal val lambda754198430: @Composable () -> Unit = {
        Card(modifier = Modifier .fillMaxWidth()
                        .background(Color.White, RoundedCornerShape(4.dp))
                        .border(
                            1.dp,
                            MyColors.consignmentItemDividerColor,
                            RoundedCornerShape(4.dp)
                        )
                        .padding(10.dp),
                content = lambda591390864
                )
    }
}
