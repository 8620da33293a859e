/*
 * One service, holding its no key and its name.
 */
package veldetra.app.domain.model.util.services

data class ServiceModel(
    val no: String,
    val name: String
)
