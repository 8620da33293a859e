/*
 * Maps response coordinates to Geo, turning a null lat or lng into an empty string.
 */
@file:JvmName("GeoDtoKt")

package veldetra.app.data.remote.dto.response.home.consignments.getConsignmentsList

import veldetra.app.domain.model.home.consignments.consignmentsList.Geo

fun GeoDto.toGeoModel(): Geo {
    return Geo(lat = lat ?: "", lng = lng ?: "")
}
