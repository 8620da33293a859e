/*
 * Declares one suspend call that takes a cn string and returns ResendPodModel in Resource.
 */
package veldetra.app.domain.repository.home.consignments

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.resendPod.ResendPodModel

interface IResendPodRepository {
    suspend fun resendPod(cn: String): Resource<ResendPodModel>
}
