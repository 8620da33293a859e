/*
 * Bundles a Boolean result and message with distance and duration text and two read-only string
 * lists.
 */
package veldetra.app.domain.model.util.location.fetchRoute

data class FetchRouteModel(val result: Boolean,
                           val message: String,
                           val distanceText: String,
                           val durationText: String,
                           val stepsOverview : List<String>,
                           val stepNames : List<String>,
)
