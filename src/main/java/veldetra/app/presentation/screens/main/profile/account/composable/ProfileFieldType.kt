/*
 * Lists the profile fields the account screen can show, each paired with the Android string
 * resource id of its title.
 */
package veldetra.app.presentation.screens.main.profile.account.composable

import veldetra.app.presentation.R

/**
 * fieldTitleStringResource holds an R.string id, not text, so callers must resolve it through
 * Android resources to display it.
 */
enum class ProfileFieldType(
    val fieldTitleStringResource: Int,
) {
    NAME(
        fieldTitleStringResource = R.string.profileNameTitle,
    ),
    MOBILE(
        fieldTitleStringResource = R.string.profileMobileTitle,
    ),
    USER_NAME(
        fieldTitleStringResource = R.string.userName,
    ),
    USER_CODE(
        fieldTitleStringResource = R.string.profileUserCodeTitle,
    ),
}
