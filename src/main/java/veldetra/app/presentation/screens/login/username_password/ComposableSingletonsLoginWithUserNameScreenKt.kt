/*
 * Holds two composable lambdas that each draw a VeldetraIcon, one with the phone image and one
 * with the lock image, both tinted with the shared text-field icon colour.
 */
package veldetra.app.presentation.screens.login.username_password

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Phone
import androidx.compose.runtime.Composable
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.screens.activity.ui.theme.MyColors

@Suppress("ktlint:standard:class-naming")
object ComposableSingletonsLoginWithUserNameScreenKt {
    /**
     * As a val on an object, this lambda is built once and the same instance is reused wherever it
     * is passed.
     */
    internal val phoneIcon: @Composable () -> Unit = {
        VeldetraIcon(
            imageVector = Icons.Default.Phone,
            tint = MyColors.textFieldIconColor,
        )
    }

    internal val lockIcon: @Composable () -> Unit = {
        VeldetraIcon(
            imageVector = Icons.Default.Lock,
            tint = MyColors.textFieldIconColor,
        )
    }
}
