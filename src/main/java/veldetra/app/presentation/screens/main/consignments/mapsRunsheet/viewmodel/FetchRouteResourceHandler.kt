/*
 * Turns each stage of a route fetch into changes to the maps runsheet view model's state, its
 * one-off effects and its routeAvailable flag. Loading clears any drawn polyline and sets
 * routeLoading. Success clears routeLoading and shows the route only when result is true and there
 * is at least one step. A failed or empty result and Error both set routingError and clear
 * routeAvailable.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel

import android.util.Log

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.util.location.fetchRoute.FetchRouteModel
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract

import kotlinx.coroutines.delay

suspend fun MapsRusnheetVM.handleFetchRouteResource(
        resource: Resource<FetchRouteModel>
) {
when (resource) {

    is Resource.Loading -> {
        setEffect {
            MapsRunshhetContract.Effect.ShowRoutePolyLine(null)
        }
        // routingError is reset here so an earlier failure does not stay on screen while a new
        // fetch runs.
        setState {
            copy(routeLoading = true, routingError = false)
        }

        Log.d("fetchRouteLog", "loading fetch route ")
    }

    is Resource.Success -> {
        val route = resource.data

        // Keeps routeLoading true for one more second after the data arrives, and the caller is
        // suspended for that second too.
        delay(1000)
        setState {
            copy(routeLoading = false)
        }

        Log.d(
                "fetchRouteLog",
                "success fetch route with ${route.stepsOverview.size}"
        )

        if (route.result && route.stepsOverview.isNotEmpty()) {
            setEffect {
                MapsRunshhetContract.Effect.ShowRoutePolyLine(route)
            }
            Log.d(
                    "destinationScroll",
                    "vm sending effect  polyLine in Vm on fetchRoute onSuccess with ${route}"
            )
            this@handleFetchRouteResource.routeAvailable = true
        } else {
            setState { copy(routingError = true) }
            this@handleFetchRouteResource.routeAvailable = false
        }
    }

    is Resource.Error -> {
        val errorBody = resource.exception
        Log.d("fetchRouteLog", "error fetch route ")
        Log.d("destinationScroll", "vm fetchRoute onError triggered ")
        setState { copy(routeLoading = false, routingError = true) }
        this@handleFetchRouteResource.routeAvailable = false
    }
}
}
