/*
 * Pairs a display name with an integer id for one time difference.
 */
package veldetra.app.domain.model.util.timeDifference

data class TimeDifferenceModel(
    val name: String,
    val id: Int
)
