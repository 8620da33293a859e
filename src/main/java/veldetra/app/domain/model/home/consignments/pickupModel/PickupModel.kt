package veldetra.app.domain.model.home.consignments.pickupModel

/**
 * account is the courier's user name (sent as pickupMan); signature and attachments are base64.
 */
data class PickupModel(
    val cn: CnModel,
    val sender: CustomerModel,
    val receiver: CustomerModel,
    val account: String,
    val awb: Awb,
    val signature: String,
    val attachments: String
)
