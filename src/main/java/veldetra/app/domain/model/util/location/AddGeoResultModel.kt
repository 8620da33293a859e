/*
 * Pairs a Boolean outcome with a nullable message text.
 */
package veldetra.app.domain.model.util.location

data class AddGeoResultModel(val result: Boolean, val message: String?)
