/*
 * Domain list of cities, as built from the cities answer.
 */
package veldetra.app.domain.model.util.states

data class CityListModel(
    val list: ArrayList<CityModel>
)
