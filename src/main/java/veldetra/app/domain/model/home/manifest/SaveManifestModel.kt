/*
 * Carries a result flag, message, success and error string lists, and runsheet text.
 */
package veldetra.app.domain.model.home.manifest

data class SaveManifestModel(
    val result:Boolean,
    val message:String,
    val success:List<String>,
    val errors:List<String>,
    val runsheet:String
)
