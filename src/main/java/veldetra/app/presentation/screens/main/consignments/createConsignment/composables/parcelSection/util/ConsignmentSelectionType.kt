package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.parcelSection.util

/**
 * Parcels given as a count (VIRTUAL) or as a list of scanned barcodes (PHYSICAL).
 */
enum class ConsignmentSelectionType {
    VIRTUAL,
    PHYSICAL
}
