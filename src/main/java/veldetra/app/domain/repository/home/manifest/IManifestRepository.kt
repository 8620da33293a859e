/*
 * Declares the suspend contract for manifest work: checking one cn for an agent, driver, status
 * and user, fetching the expected list for an agent and status, and saving a manifest built from a
 * list of cons strings. Each call wraps its model in Resource.
 */
package veldetra.app.domain.repository.home.manifest

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.manifest.CheckCnModel
import veldetra.app.domain.model.home.manifest.ExpectedConsListModel
import veldetra.app.domain.model.home.manifest.SaveManifestModel

interface IManifestRepository {
    suspend fun checkCn(
        cn: String,
        agentNo: String,
        driverId: String,
        statusId: String,
        currentUserNo: String
    ): Resource<CheckCnModel>

    suspend fun fetchExpectedData(
        agentNo: String,
        statusId: String
    ): Resource<ExpectedConsListModel>

    /**
     * Only the two Base64 parameters have defaults, so callers may leave them out; every other
     * argument must be passed.
     */
    suspend fun saveManifest(
        cons: List<String>,
        agentNo: String,
        driverNo: String,
        statusId: String,
        currentUserNo: String,
        signatureBase64: String = "",
        attachmentsBase64: String = ""
    ): Resource<SaveManifestModel>
}
