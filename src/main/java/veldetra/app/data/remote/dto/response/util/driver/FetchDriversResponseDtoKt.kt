/*
 * Turns a drivers response into a DriverListModel by converting each driver DTO in order.
 */
package veldetra.app.data.remote.dto.response.util.driver

import veldetra.app.domain.model.util.driver.DriverListModel
import veldetra.app.domain.model.util.driver.DriverModel

fun FetchDriversResponseDto.toDomainModel() : DriverListModel {

    // A null payload yields an empty list, and so an empty DriverListModel.
    val driverList = driversDtoList?.list ?: listOf()

    val driversList = driverList.map {
        it.toDomainModel()
    }

    return DriverListModel(driversList as ArrayList<DriverModel>)

}
