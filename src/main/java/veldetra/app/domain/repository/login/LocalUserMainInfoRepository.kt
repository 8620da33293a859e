/*
 * Declares synchronous reads and writes of the stored UserMainInfo; the fetch's return type is
 * non-null.
 */
package veldetra.app.domain.repository.login

import veldetra.app.domain.model.login.userFetchData.UserMainInfo

interface LocalUserMainInfoRepository {
    fun fetchUserMainInfo() : UserMainInfo
    fun updateUserInfo(user : UserMainInfo)
}
