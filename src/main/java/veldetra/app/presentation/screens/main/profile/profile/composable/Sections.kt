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
 * Lists the profile sections top to bottom in call order. Each row only sends an event to
 * profileVm, so any navigation or logout work happens wherever that event is handled.
 */
@Composable
internal fun Sections(profileVm: ProfileVm) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 18.dp, top = 25.dp, end = 25.dp),
        verticalArrangement = Arrangement.spacedBy(26.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        SectionRow(
            sectionName = R.string.account, sectionIc = R.drawable.account_ic
        ) {
            profileVm.setEvent(ProfileScreenContract.Event.OnAccountSectionClick)
        }

        SectionRow(
            sectionName = R.string.wallet, sectionIc = R.drawable.wallet_ic
        ) {
            profileVm.setEvent(ProfileScreenContract.Event.OnWalletSectionClick)
        }

        SectionRow(
            sectionName = R.string.messages, sectionIc = R.drawable.message_ic
        ) {
            profileVm.setEvent(ProfileScreenContract.Event.OnMessagesSectionClick)
        }

        // These two rows pass showNavigator = true explicitly, while the first three rows use
        // SectionRow's default.
        SectionRow(
            sectionName = R.string.changePassword,
            sectionIc = R.drawable.password_ic,
            showNavigator = true
        ) {
            profileVm.setEvent(ProfileScreenContract.Event.OnChangePasswordSectionClick)
        }

        SectionRow(
            sectionName = R.string.customer_support,
            sectionIc = R.drawable.support_ic,
            showNavigator = true
        ) {
            profileVm.setEvent(ProfileScreenContract.Event.OnCustomerSupportSectionClick)
        }

        // Log out sets showNavigator = false explicitly and sends OnLogOutBtnClick instead of a
        // section-click event like the other rows.
        SectionRow(
            sectionName = R.string.logOut, sectionIc = R.drawable.logout_ic,
            showNavigator = false
        ) {
            profileVm.setEvent(ProfileScreenContract.Event.OnLogOutBtnClick)
        }
    }
}
