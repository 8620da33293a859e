/*
 * Wraps an ordered list of time-window entries as one value.
 */
package veldetra.app.domain.model.util.timeWindow

data class TimeWindowListModel(
    val list: List<TimeWindowModel>
)
