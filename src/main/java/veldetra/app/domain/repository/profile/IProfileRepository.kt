/*
 * Declares suspend profile and wallet calls: transactions between two Long bounds, current credit,
 * messages, a support message with title and body, and a withdrawal. Each call returns a
 * Resource-wrapped model.
 */
package veldetra.app.domain.repository.profile

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.profile.messages.MessagesList
import veldetra.app.domain.model.profile.supportMessgae.SupportMessageModel
import veldetra.app.domain.model.profile.wallet.credit.FetchCreditModel
import veldetra.app.domain.model.profile.wallet.transactions.TransactionList
import veldetra.app.domain.model.profile.wallet.withdraw.WithdrawModel

interface IProfileRepository {
    suspend fun fetchTransactions(from: Long, to: Long): Resource<TransactionList>
    suspend fun fetchCredit(): Resource<FetchCreditModel>
    suspend fun fetchMessages(): Resource<MessagesList>
    suspend fun sendSupportMessage(
        title: String,
        body: String
    ): Resource<SupportMessageModel>

    /**
     * The amount arrives as a String, so parsing and range checks fall to the caller or the
     * implementation.
     */
    suspend fun withdraw(
        amount: String
    ): Resource<WithdrawModel>
}
