/*
 * Holds Double coordinates, Float accuracy and speed, and a nullable provider.
 */
package veldetra.app.domain.model.util.location

data class GeoInfo(val lat: Double,
                   val long: Double,
                   val accuracy: Float,
                   val speed: Float,
                   val provider: String?)
