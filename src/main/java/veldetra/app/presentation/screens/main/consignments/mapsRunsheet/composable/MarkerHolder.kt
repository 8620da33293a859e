package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.composable

import org.neshan.mapsdk.model.Marker

/**
 * simple class that can hold a marker
 */
class MarkerHolder {
    /**
     * Null until a marker is assigned; readers must handle the empty case.
     */
    var marker: Marker? = null
}
