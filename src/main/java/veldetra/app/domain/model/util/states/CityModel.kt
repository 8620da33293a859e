/*
 * One city, holding its no key, its stateNo, name, landTime and airTime.
 */
package veldetra.app.domain.model.util.states

data class CityModel(
    val stateNo: String,
    val no: String,
    val name: String,
    val landTime: String,
    val airTime: String
)
