/*
 * Saves a user's main profile into key-value storage through DataStoreHelper and rebuilds it from
 * that storage. updateUserInfo writes each field under its own fixed string key, and
 * fetchUserMainInfo reads those same keys back into a UserMainInfo, so the key strings in both
 * methods must stay identical. Both methods block the calling thread with runBlocking while the
 * storage work runs on Dispatchers.IO.
 */
package veldetra.app.data.local.repository_impl

import veldetra.app.data.local.dataStore.DataStoreHelper
import veldetra.app.domain.model.login.userFetchData.UserMainInfo
import veldetra.app.domain.model.util.states.CityModel
import veldetra.app.domain.model.util.states.StateModel
import veldetra.app.domain.repository.login.LocalUserMainInfoRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

/**
 * Holds no state of its own; everything it returns comes from what dataStoreHelper last stored
 * under these keys.
 */
class LocalUserMainInfoRepositoryImpl(private val dataStoreHelper: DataStoreHelper) :
    LocalUserMainInfoRepository {
    override fun updateUserInfo(user: UserMainInfo) {
        // Blocks until every write has landed, so a fetch made straight after sees the new values.
        runBlocking {
            withContext(Dispatchers.IO) {
                // The writes run one after another, so if one throws, the keys before it keep
                // their new values and the keys after it keep their old ones.
                dataStoreHelper.writeString("AUTH_TOKEN_KEY", user.accessToken)
                dataStoreHelper.writeString("FULL_NAME_KEY", user.fullName)
                dataStoreHelper.writeString("USER_NO_KEY", user.userNo)
                dataStoreHelper.writeBoolean("USER_ENABLE_KEY", user.isUserEnable)
                dataStoreHelper.writeString("USER_NAME_KEY", user.userName)
                dataStoreHelper.writeString("MOBILE", user.mobile)
                dataStoreHelper.writeString("NATIONAL_CODE", user.nationalCode)
                // State and city are flattened into separate number and name keys, so each nested
                // model is stored only through these two fields.
                dataStoreHelper.writeString("STATE_NAME_KEY", user.state.name)
                dataStoreHelper.writeString("STATE_NO_KEY", user.state.no)
                dataStoreHelper.writeString("CITY_NO_KEY", user.city.no)
                dataStoreHelper.writeString("CITY_NAME_KEY", user.city.name)
                dataStoreHelper.writeString("ACCESS_LEVEL_KEY", user.accessLevel)
                dataStoreHelper.writeString("AGENT_NO", user.agentNo)
                dataStoreHelper.writeString("USER_CODE", user.userCode)
                dataStoreHelper.writeString("USER_PICTURE", user.profilePic)
            }
        }
    }

    /**
     * runBlocking(Dispatchers.IO) runs the reads on the IO dispatcher and makes the caller wait
     * for the finished UserMainInfo.
     */
    override fun fetchUserMainInfo(): UserMainInfo = runBlocking(Dispatchers.IO) {
        // first() takes the value the flow emits first and stops collecting, giving a one-time
        // read instead of a live subscription.
        val token = dataStoreHelper.readString("AUTH_TOKEN_KEY").first()
        val userNo = dataStoreHelper.readString("USER_NO_KEY").first()
        val userCode = dataStoreHelper.readString("USER_CODE").first()
        val fullName = dataStoreHelper.readString("FULL_NAME_KEY").first()
        val userName = dataStoreHelper.readString("USER_NAME_KEY").first()
        val isUserEnable =
            dataStoreHelper.readBoolean("USER_ENABLE_KEY").first()
        val mobile = dataStoreHelper.readString("MOBILE").first()
        val nationalCode = dataStoreHelper.readString("NATIONAL_CODE").first()
        val stateNo = dataStoreHelper.readString("STATE_NO_KEY").first()
        val stateName = dataStoreHelper.readString("STATE_NAME_KEY").first()
        val cityNo = dataStoreHelper.readString("CITY_NO_KEY").first()
        val cityName = dataStoreHelper.readString("CITY_NAME_KEY").first()
        val accessLevel = dataStoreHelper.readString("ACCESS_LEVEL_KEY").first()
        val agentNo = dataStoreHelper.readString("AGENT_NO").first()
        val picture = dataStoreHelper.readString("USER_PICTURE").first()

        // The state is rebuilt from its two stored keys, mirroring how updateUserInfo split it.
        val state = StateModel(
            no = stateNo,
            name = stateName
        )

        // Only the city number and name are stored; the other fields stay empty
        val city = CityModel(
            "",
            cityNo,
            cityName,
            "",
            ""
        )

        // Local names differ from some model fields: token becomes accessToken and picture becomes
        // profilePic.
        UserMainInfo(
            userNo = userNo,
            userCode = userCode,
            fullName = fullName,
            accessToken = token,
            userName = userName,
            mobile = mobile,
            isUserEnable = isUserEnable,
            nationalCode = nationalCode,
            accessLevel = accessLevel,
            city = city,
            state = state,
            agentNo = agentNo,
            profilePic = picture
        )
    }
}
