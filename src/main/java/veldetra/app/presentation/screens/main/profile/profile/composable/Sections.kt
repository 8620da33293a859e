/*
 * Renders the profile screen's list of six tappable rows, each pairing a string resource title
 * with a drawable icon. Each row's click lambda sends one ProfileScreenContract event to the given
 * ProfileVm through setEvent. The composable holds no state and does no navigation itself, so what
 * a tap leads to depends on how the view model handles the event. Rows appear top to bottom in
 * call order.
 */
package veldetra.app.presentation.screens.main.profile.profile.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import veldetra.app.presentation.R
import veldetra.app.presentation.screens.main.profile.profile.contract.ProfileScreenContract
import veldetra.app.presentation.screens.main.profile.profile.viewModel.ProfileVm

/**
 * Takes the view model directly rather than separate callbacks, so every click reaches the same
 * ProfileVm instance.
 */
@Composable
internal fun Sections(profileVm: ProfileVm) {
    // Padding is uneven (18 dp start, 25 dp end and top, none at the bottom), and rows sit 26 dp
    // apart.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 18.dp, top = 25.dp, end = 25.dp),
        verticalArrangement = Arrangement.spacedBy(26.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The trailing lambda is the row's click handler; it only forwards an event and returns
        // nothing.
        SectionRow(
            title = R.string.account, iconResId = R.drawable.account_ic
        ) {
            profileVm.setEvent(ProfileScreenContract.Event.OnAccountSectionClick)
        }

        SectionRow(
            title = R.string.wallet, iconResId = R.drawable.wallet_ic
        ) {
            profileVm.setEvent(ProfileScreenContract.Event.OnWalletSectionClick)
        }

        SectionRow(
            title = R.string.messages, iconResId = R.drawable.message_ic
        ) {
            profileVm.setEvent(ProfileScreenContract.Event.OnMessagesSectionClick)
        }

        // These two rows pass arrowIconVisible = true explicitly, while the first three rows use
        // SectionRow's default.
        SectionRow(
            title = R.string.changePassword,
            iconResId = R.drawable.password_ic,
            arrowIconVisible = true
        ) {
            profileVm.setEvent(ProfileScreenContract.Event.OnChangePasswordSectionClick)
        }

        SectionRow(
            title = R.string.customer_support,
            iconResId = R.drawable.support_ic,
            arrowIconVisible = true
        ) {
            profileVm.setEvent(ProfileScreenContract.Event.OnCustomerSupportSectionClick)
        }

        // Log out sets arrowIconVisible = false explicitly and sends OnLogOutBtnClick instead of a
        // section-click event like the other rows.
        SectionRow(
            title = R.string.logOut, iconResId = R.drawable.logout_ic,
            arrowIconVisible = false
        ) {
            profileVm.setEvent(ProfileScreenContract.Event.OnLogOutBtnClick)
        }
    }
}
