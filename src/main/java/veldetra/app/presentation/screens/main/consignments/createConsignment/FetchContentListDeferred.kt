/*
 * Suspends to read content models through the local infrastructure use case, and returns only the
 * list.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment

import veldetra.app.domain.model.util.content.ContentModel

internal suspend fun CreateConVm.fetchContentListDeferred(): ArrayList<ContentModel> {
    return fetchInfrastructureLocalDataUseCase.fetchContentList().list
}
