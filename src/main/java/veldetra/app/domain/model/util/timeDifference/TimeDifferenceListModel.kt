/*
 * Wraps an ordered list of time-difference entries as one value.
 */
package veldetra.app.domain.model.util.timeDifference

data class TimeDifferenceListModel(
    val list: List<TimeDifferenceModel>
)
