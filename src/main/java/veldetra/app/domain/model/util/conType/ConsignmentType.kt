/*
 * Fixes four consignment kinds, each with a lowercase string and an id from 1 to 4.
 */
package veldetra.app.domain.model.util.conType

enum class ConsignmentType(val type: String, val id: Int) {
    RUNSHEET("runsheet", 1),
    PICKUP_SHEET("pickup_sheet", 2),
    RETURN_SHEET("return_sheet", 3),
    NSD_SHEET("nsd_sheet", 4)
}
