/*
 * Login-time helpers that register notification channels, push the device's messaging token for
 * the stored user, sync reference tables from the server into local storage, and check signup
 * phone numbers. The token push and the table sync each launch on GlobalScope and return at once,
 * so callers get no result or completion signal. In the sync, each table runs its own fetch flow
 * into its matching insert call, concurrently with the others. No state is shared between these
 * functions.
 */
package veldetra.app.presentation.screens.login.utility

import android.content.Context
import android.util.Log
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase
import veldetra.app.domain.usecase.login.UpdateFcmTokenUseCase
import veldetra.app.domain.usecase.util.infrastructureData.FetchInfrastructureRemoteDataUseCase
import veldetra.app.domain.usecase.util.infrastructureData.InsertInfrastructureLocalDataUseCase
import veldetra.app.presentation.util.notification.createNotificationChannel
import veldetra.app.presentation.util.notification.getAppNotificationTypes
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach

/**
 * Creates one channel for each type returned by getAppNotificationTypes, using the given context.
 */
fun createAppNotificationChannels(context: Context) {
    getAppNotificationTypes().forEach { notificationType ->
        createNotificationChannel(context, notificationType)
    }
}

fun updateFcmToken(
    fetchUserMainInfoUseCase: FetchUserMainInfoUseCase,
    updateFcmTokenUseCase: UpdateFcmTokenUseCase
) {
    GlobalScope.launch {

        val userMainInfo = fetchUserMainInfoUseCase()

        // Turns Firebase's callback-based token task into a suspending value. The completion
        // listener resumes exactly once for both outcomes, and a failed task yields the string "0"
        // rather than an exception.
        val userFcmToken = suspendCoroutine { continuation ->
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener { task ->
                    val token = if (!task.isSuccessful) {
                        "0"
                    } else {
                        task.result
                    }
                    continuation.resume(token)
                }
        }

        val userNo = userMainInfo.userNo

        // Sends the token together with the userNo read from the stored main info at the start of
        // this coroutine.
        updateFcmTokenUseCase(userNo, userFcmToken)

        Log.d("FCM", "$userFcmToken")
    }
}

fun getStaticDataAndInsertToDatabase(
    fetchInfra: FetchInfrastructureRemoteDataUseCase,
    insertInfra: InsertInfrastructureLocalDataUseCase
){
    // Runs on the IO dispatcher under its own SupervisorJob, so the work is not bound to the
    // caller's scope.
    GlobalScope.launch(Dispatchers.IO + SupervisorJob()) {
        // Starts eleven table syncs at once in this scope. Each one pairs a remote fetch reference
        // with the matching local insert reference, and the tag labels that table's log lines.
        val jobs = listOf(
            launchFetchAndInsert(this, "TimeWindows", fetchInfra::fetchTimeWindowFromServer, insertInfra::insertTimeWindowList),
            launchFetchAndInsert(this, "TimeDifferences", fetchInfra::fetchTimeDifferenceListFromServer, insertInfra::insertTimeDifferenceList),
            launchFetchAndInsert(this, "Cities", fetchInfra::fetchCitiesFromServer, insertInfra::insertCityList),
            launchFetchAndInsert(this, "States", fetchInfra::fetchStatesFromServer, insertInfra::insertStateList),
            launchFetchAndInsert(this, "Customers", fetchInfra::fetchCustomersFromServer, insertInfra::insertCustomerList),
            launchFetchAndInsert(this, "Services", fetchInfra::fetchServicesFromServer, insertInfra::insertServicesList),
            launchFetchAndInsert(this, "Statuses", fetchInfra::fetchStatusesFromServer, insertInfra::insertStatusesList),
            launchFetchAndInsert(this, "Agents", fetchInfra::fetchAgentsFromServer, insertInfra::insertAgentsList),
            launchFetchAndInsert(this, "Drivers", fetchInfra::fetchDriversFromServer, insertInfra::insertDriversList),
            launchFetchAndInsert(this, "Boxes", fetchInfra::fetchBoxesFromServer, insertInfra::insertBoxesList),
            launchFetchAndInsert(this, "Contents", fetchInfra::fetchContentFromServer, insertInfra::insertContentList)
        )

        // Suspends until every table job has finished.
        jobs.joinAll()
    }
}

/**
 * Each table gets its own child job under scope. An exception thrown by inserter is caught and
 * logged in collect, so it does not fail that job or its siblings.
 */
private fun <T : Any> launchFetchAndInsert(
    scope: CoroutineScope,
    tag: String,
    fetcher: () -> Flow<Resource<T>>,
    inserter: suspend (T) -> Unit
): Job {
    return scope.launch {
        fetcher()
            .onEach { }
            // only fetch errors are caught here; insert runs downstream in collect
            .catch { e -> Log.d(tag, "fetch error", e) }
            .collect { resource ->
                if (resource is Resource.Success) {
                    val data = resource.data
                    try {
                        inserter(data)
                        Log.d("infrastructureData", "inserted ${data::class.java.simpleName} -> $data")
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        Log.d(tag, "insert error", e)
                    }
                }
                // Errors are only logged, and a null exception prints as "null".
                if (resource is Resource.Error) {
                    Log.d("infrastructureData", "insert skipped: ${resource.exception?.message}")
                }
            }
    }
}

fun isPhoneNumberValidForSignup(phoneNumber: String): Boolean {
    // Requires exactly 11 characters beginning with "09". For example, "09123456789" passes and
    // "9123456789" fails, and the remaining characters are not checked.
    return phoneNumber.length == 11 && phoneNumber.startsWith("09")
}
