/*
 * Holds the app's fixed Compose colors as constants on one singleton. Each color is built from a
 * 32-bit 0xAARRGGBB value whose first byte is alpha. Screens read these values directly rather
 * than through a theme lookup.
 */
package veldetra.app.presentation.screens.activity.ui.theme

import androidx.compose.ui.graphics.Color

object MyColors {
    val statusBarColor = Color(0xFF705B37)
    val snackBarPositiveBackGroundColor = Color(0xFFD8F5E3)
    val walletTextColor = Color(0xFF3ECA74)
    val successColor = Color(0xFF5D9C59)
    val snackBarNegativeBackGroundColor = Color(0xFFFFDCDC)
    val errorColor = Color(0xFFDF2E38)
    /**
     * The alpha byte 0x55 is below 0xFF, so hint text draws partly see-through over whatever field
     * background sits behind it.
     */
    val textFieldHintColor = Color(0x55111111)
    val textFieldInputColor = Color(0xFF6F7070)
    val consignmentHeaderColor = Color(0xFFF4F4F4)
    val searchBarColor = Color(0xFFDCDCDC)
    val consignmentHeaderTextColor = Color(0xFF98999A)
    val consignmentHeaderContentTextColor = Color(0xFF313131)
    val consignmentItemDividerColor = Color(0xFFE0E0E0)
    val addressTitle = Color(0xFFC1C2C2)
    val addressContent = Color(0xFF6F7070)
    val addressIconsColor = Color(0xFF67676A)
    /**
     * Alpha 0x29 keeps this icon backing faint, so it blends with the surface beneath rather than
     * hiding it.
     */
    val addressIconsBackgroundColor = Color(0x2996989B)
    val textFieldIconColor = Color(0xFFBBBCBE)
    val consignmentDetailHeaderTextColor = Color(0xFF6E6F71)
    val expandIconColor = Color(0xFFD1AA66)
    val expandIconBackgroundColor = Color(0xFFF8F1E6)
    val itemsCountBackgroundColor = Color(0xFFE5F1FF)
    val itemsCountTextColor = Color(0xFF0776F7)
    val contentItemDetailTextColor = Color(0xFF707070)
    val greyOutColor = Color(0xFFADADAD)
    /**
     * This has the same value as snackBarNegativeBackGroundColor but is a separate val, so
     * changing one leaves the other as it is.
     */
    val unableSubmitStatusBtnBackgroundColor = Color(0xFFFFDCDC)
    val submitStatusBtnTextColor = Color(0xFFFFFFFF)
    /**
     * This follows md_theme_light_primary instead of a literal, so the submit button tracks that
     * theme value.
     */
    val submitStatusBtnContainerColor = md_theme_light_primary
    val reportsSectionBackgroundColor = Color(0xFFD1AA66)
    val reportsSectionForegroundColor = Color(0xFFE0C697)
    val reportsSectionTextColor = Color(0xFF1B98E0)
    val reportsSectionCancelledTypeTextColor = Color(0xFF98999A)
    val reportsSectionReturnTypeTextColor = Color(0xFFE2C017)
    val calendarDaysTextColor = Color(0xFF6B6B6B)
    val calendarDaysIntervalBackgroundColor = Color(0xFFEBD2A7)
    val dropDownMenuBackgroundColor = Color(0xFFEBDFCB)
    val signatureBackGround = Color(0xFFF1E9DB)
    val navigationBarBgColor = Color(0xFFFAF5EB)
    val signatureNameBackGround = Color(0xFFEBE0CD)
    val darkerMainColor = Color(0xFF9E804C)
    val subjectBorderColor = Color(0xFFCCD1CF)

}
