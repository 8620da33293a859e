/*
 * Maps a UserDto to the domain User field for field, replacing a null mobile or national code with
 * an empty string.
 */
@file:JvmName("UserDtoKt")

package veldetra.app.data.remote.dto.response.login

import veldetra.app.domain.model.login.User

fun UserDto.toUserModel(): User {
    // Named arguments keep each value on its matching User parameter even if the constructor's
    // order changes.
    return User(
        cityName = this.cityName,
        cityNo = this.cityNo,
        fullName = this.fullName,
        lastLogin = this.lastLogin,
        regionName = this.regionName,
        regionNo = this.regionNo,
        status = this.status,
        token = this.token,
        userCode = this.userCode,
        userName = this.userName,
        userNo = this.userNo,
        mobile = this.mobile?:"",
        nationalCode = this.nationalCode?:"",
        agentNo = this.agentNo,
        accessLevel = this.accessLevel,
        profilePic = this.profilePic ?: ""
    )
}
