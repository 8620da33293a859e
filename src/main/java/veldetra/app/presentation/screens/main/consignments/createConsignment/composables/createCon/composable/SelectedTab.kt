package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable

/**
 * The two tabs of the proof box: the customer's signature pad and the attached pictures.
 */
enum class SelectedTab {
    SIGNATURE,
    ATTACHMENTS
}
