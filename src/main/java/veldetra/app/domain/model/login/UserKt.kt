@file:JvmName("UserKt")

package veldetra.app.domain.model.login

import veldetra.app.domain.model.login.userFetchData.UserMainInfo
import veldetra.app.domain.model.util.states.CityModel
import veldetra.app.domain.model.util.states.StateModel

/**
 * Only a status of "0" maps to true; an empty or any other value gives false. The city's
 * times are blank, and regionNo goes into both the city (as its stateNo) and the state.
 */
fun User.toUserMainInfoModel(): UserMainInfo {
    return UserMainInfo(
        userNo = userNo,
        userName = userName,
        userCode = userCode,
        accessToken = token,
        fullName = fullName,
        mobile = mobile,
        isUserEnable = status == "0",
        nationalCode = nationalCode,
        accessLevel = accessLevel,
        city = CityModel(
            stateNo = regionNo,
            no = cityNo,
            name = cityName,
            landTime = "",
            airTime = "",
        ),
        state = StateModel(no = regionNo, name = regionName),
        agentNo = agentNo,
        profilePic = profilePic
    )
}
