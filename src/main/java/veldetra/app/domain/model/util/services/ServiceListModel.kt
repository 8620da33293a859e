/*
 * Domain list of services, as built from the services answer.
 */
package veldetra.app.domain.model.util.services

data class ServiceListModel(
    val list: ArrayList<ServiceModel>
)
