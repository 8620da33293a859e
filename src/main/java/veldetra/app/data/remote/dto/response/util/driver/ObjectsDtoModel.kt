/*
 * Holds the driver list read from the JSON key "user".
 */
package veldetra.app.data.remote.dto.response.util.driver

import com.google.gson.annotations.SerializedName

data class ObjectsDtoModel(
  @SerializedName("user")
  val list: ArrayList<DriverDto>
)
