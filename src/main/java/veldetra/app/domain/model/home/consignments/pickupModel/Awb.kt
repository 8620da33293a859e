package veldetra.app.domain.model.home.consignments.pickupModel

/**
 * The barcodes of the parcels picked up with the consignment.
 */
data class Awb(
    val packageModel: List<String>
)
