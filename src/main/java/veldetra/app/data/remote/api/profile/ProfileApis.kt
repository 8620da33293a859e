/*
 * Declares the driver profile endpoints for Retrofit: credit, messages, transactions, settlement
 * requests and support messages. Each is a suspend POST that returns the decoded body or throws on
 * failure. Methods that take input send it as the whole request body through the configured
 * converter, not as an input query parameter.
 */
package veldetra.app.data.remote.api.profile

import veldetra.app.data.remote.dto.request.profile.fetchTransaction.FetchTransactionsRequestBody
import veldetra.app.data.remote.dto.request.profile.supportMessage.SupportMessageRequestDto
import veldetra.app.data.remote.dto.request.profile.withdraw.WithdrawRequestBody
import veldetra.app.data.remote.dto.response.profile.fetchCredit.FetchCreditResponseDto
import veldetra.app.data.remote.dto.response.profile.fetchMessages.FetchMessagesResponseDto
import veldetra.app.data.remote.dto.response.profile.fetchTransactions.FetchTransactionsDto
import veldetra.app.data.remote.dto.response.profile.supportMessage.SupportMessageResponseDto
import veldetra.app.data.remote.dto.response.profile.withdraw.WithdrawResponseDto

import retrofit2.http.Body
import retrofit2.http.POST

interface ProfileApis {

    /**
     * Sent as POST even though it carries no body and no parameters.
     */
    @POST("/fetchDriverCredit")
    suspend fun fetchCredit(): FetchCreditResponseDto

    @POST("/fetchMessages")
    suspend fun fetchMessages(): FetchMessagesResponseDto

    @POST("/fetchDriverTransaction")
    suspend fun fetchTransactions(@Body fetchTransactionsRequest: FetchTransactionsRequestBody): FetchTransactionsDto

    @POST("/requestForSettleDriver")
    suspend fun withdraw(@Body withdrawRequest: WithdrawRequestBody): WithdrawResponseDto

    @POST("/sendSupportMessage")
    suspend fun sendSupportMessage(@Body message: SupportMessageRequestDto): SupportMessageResponseDto
}
