/*
 * Data class giving value equality over a boolean result and message.
 */
package veldetra.app.domain.model.home.other

data class DisableEnableResponseModel(
    val result:Boolean,
    val message:String
)
