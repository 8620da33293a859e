package veldetra.app.data.remote.util

import com.google.gson.Gson

/**
 * Request bodies that travel in the `input` query or form field are sent as their JSON.
 */
abstract class BaseRequestModel {
    final override fun toString(): String = Gson().toJson(this)
}
