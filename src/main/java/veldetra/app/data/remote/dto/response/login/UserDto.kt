/*
 * Carries the user record from a login reply as Gson reads it, each property bound to its JSON key
 * by SerializedName; toUserModel turns it into the domain User.
 */
package veldetra.app.data.remote.dto.response.login

import com.google.gson.annotations.SerializedName

/**
 * Keys are snake_case except profilePic; changing a SerializedName value, not the property name,
 * changes which JSON key fills the field.
 */
data class UserDto(
    @SerializedName("city_name")
    val cityName: String,
    @SerializedName("city_no")
    val cityNo: String,
    @SerializedName("full_name")
    val fullName: String,
    @SerializedName("last_login")
    val lastLogin: String,
    @SerializedName("region_name")
    val regionName: String,
    @SerializedName("region_no")
    val regionNo: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("user_code")
    val userCode: String,
    @SerializedName("user_name")
    val userName: String,
    @SerializedName("user_no")
    val userNo: String,
    @SerializedName("access_level")
    val accessLevel: String,
    @SerializedName("mobile")
    val mobile: String?,
    @SerializedName("national_code")
    val nationalCode: String?,
    @SerializedName("agent_no")
    val agentNo: String,
    @SerializedName("profilePic")
    val profilePic:String
)
