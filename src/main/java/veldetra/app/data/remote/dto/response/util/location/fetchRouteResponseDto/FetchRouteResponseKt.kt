@file:JvmName("FetchRouteResponseKt")

package veldetra.app.data.remote.dto.response.util.location.fetchRouteResponseDto

import veldetra.app.domain.model.util.location.fetchRoute.FetchRouteModel

fun FetchRouteResponse.toDomainModel(): FetchRouteModel {
    return if (this.result) {
        // A true result needs at least one leg, and only the first is read. Step names drop blanks
        // and repeats, so stepNames can be shorter than stepsOverview.
        FetchRouteModel(
            result = result,
            message = message,
            distanceText = this.objects.legs[0].distance.text,
            durationText = this.objects.legs[0].duration.text,
            stepsOverview = this.objects.legs[0].steps.map { s -> s.polyLine },
            stepNames = this.objects.legs[0].steps.map { s -> s.name }
                .filter { it.isNotBlank() }
                .distinct()
        )

    } else {
        // Failure yields empty strings and lists, never nulls.
        FetchRouteModel(
            result = result,
            message = message,
            distanceText = "",
            durationText = "",
            stepsOverview = listOf(),
            stepNames = listOf()
        )
    }
}
