/*
 * Wraps three wallet repository calls as cold flows that emit Loading and then the repository's
 * own Resource, turning a network exception into an error Resource. Nothing runs until a flow is
 * collected, and each collection calls the repository again.
 */
package veldetra.app.domain.usecase.home.profile.wallet

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.profile.wallet.credit.FetchCreditModel
import veldetra.app.domain.model.profile.wallet.transactions.TransactionList
import veldetra.app.domain.model.profile.wallet.withdraw.WithdrawModel
import veldetra.app.domain.repository.profile.IProfileRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class WalletUseCase @Inject constructor(private val walletRepository: IProfileRepository) {

    fun fetchTransactions(from: Long, to: Long): Flow<Resource<TransactionList>> =
        flow {
            emit(Resource.Loading)
            try {
                // The repository already returns a Resource, so it decides success or failure.
                // Only NetworkException is caught here, so any other exception reaches the
                // collector.
                emit(walletRepository.fetchTransactions(from, to))
            } catch (e: VeldetraException.NetworkException) {
                emit(Resource.Error(e))
            }
        }

    fun withdraw(amount: String): Flow<Resource<WithdrawModel>> =
        flow {
            emit(Resource.Loading)
            try {
                // The amount is passed on as the given String, unparsed and unchecked here.
                emit(walletRepository.withdraw(amount))
            } catch (e: VeldetraException.NetworkException) {
                emit(Resource.Error(e))
            }
        }

    fun fetchCredit(): Flow<Resource<FetchCreditModel>> =
        flow {
            emit(Resource.Loading)
            try {
                emit(walletRepository.fetchCredit())
            } catch (e: VeldetraException.NetworkException) {
                emit(Resource.Error(e))
            }
        }

}
