/*
 * Holds a user's account details, access token, and region and city data, all as plain strings.
 */
package veldetra.app.domain.model.login

/**
 * Every field defaults to an empty string, so a User can be built from any subset of values and an
 * absent field stays empty, never null.
 */
data class User(
    val cityName: String = "",
    val cityNo: String = "",
    val fullName: String = "",
    val lastLogin: String = "",
    val regionName: String = "",
    val regionNo: String = "",
    val status: String = "",
    val token: String = "",
    val accessLevel: String = "",
    val agentNo: String = "",
    val userCode: String = "",
    val userName: String = "",
    val userNo: String = "",
    val mobile: String = "",
    val nationalCode: String = "",
    val profilePic: String =""
)
