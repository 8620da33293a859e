/*
 * Pickup coordinates, kept as latitude and longitude strings.
 */
package veldetra.app.domain.model.home.consignments.pickupModel

data class Geo(
    val lat: String,
    val lng: String
)
