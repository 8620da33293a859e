/*
 * Declares two suspend lookups of a single consignment by its cn string, each returning Resource.
 */
package veldetra.app.domain.repository.home.consignments

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import java.io.IOException

interface FetchCnRepository {
    suspend fun refreshCn(cn: String): Resource<ConModel>
    /**
     * Only fetchCn declares IOException, which matters to Java callers; Kotlin callers are not
     * forced to catch it.
     */
    @Throws(IOException::class)
    suspend fun fetchCn(cn: String): Resource<ConModel>
}
