/*
 * Defines the four consignments list tabs, each with a page index and a title string resource.
 */
package veldetra.app.presentation.screens.main.consignments.consList.composable

import veldetra.app.presentation.R

/**
 * pageNumber runs 0 to 3 in declaration order, so it equals each constant's ordinal.
 */
enum class CONSLIST_TABS(val pageNumber: Int,val titleStringResId: Int) {
    PICKUP_SHEET(pageNumber = 0,titleStringResId = R.string.consListPickupSheetTab),
    RUNSHEET(pageNumber = 1, titleStringResId = R.string.consListRunsheetTab),
    RETURN_SHEET(pageNumber = 2, titleStringResId = R.string.consListReturnSheetTab),
    NSDSHEET(pageNumber = 3, titleStringResId = R.string.consListNsdSheetTab);
}
