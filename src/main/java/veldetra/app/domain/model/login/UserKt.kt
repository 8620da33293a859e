@file:JvmName("UserKt")

package veldetra.app.domain.model.login

import veldetra.app.domain.model.login.userFetchData.UserMainInfo
import veldetra.app.domain.model.util.states.CityModel
import veldetra.app.domain.model.util.states.StateModel

/**
 * Only a status of "0" maps to true; an empty or any other value gives false. The city's status is
 * always blank, and regionNo goes into both the city and state models.
 */
fun User.toUserMainInfoModel(): UserMainInfo {
    return UserMainInfo(
        userNo = userNo,
        userName = userName,
        userCode = userCode,
        token = token,
        fullName = fullName,
        mobile = mobile,
        status = status == "0",
        nationalCode = nationalCode,
        accessLevel = accessLevel,
        cityModel = CityModel(
            cityName = cityName,
            regionNo = regionNo,
            cityNo = cityNo,
            lastLogin = lastLogin,
            status = "",
        ),
        stateModel = StateModel(regionNo = regionNo, regionName = regionName),
        agentNo = agentNo,
        profilePic = profilePic
    )
}
