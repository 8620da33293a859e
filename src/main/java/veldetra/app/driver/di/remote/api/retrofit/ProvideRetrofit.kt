package veldetra.app.driver.di.remote.api.retrofit

import android.content.Context
import android.content.Intent

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.login.toUserMainInfoModel
import veldetra.app.domain.repository.login.AuthRepository
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase
import veldetra.app.domain.usecase.UpdateUserMainInfoUseCase
import veldetra.app.driver.BuildConfig

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Provider
import javax.inject.Singleton

import kotlinx.coroutines.runBlocking

import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * One OkHttp client and one Retrofit serve every API. The system property veldetra.baseUrl, when
 * set, replaces BuildConfig.BASE_URL (runs and tests point it at a server on this machine).
 */
@Module
@InstallIn(SingletonComponent::class)
class ProvideRetrofit {

    /**
     * Sends the stored token, when there is one, as a bearer token.
     */
    @Provides
    @Singleton
    fun provideInterceptor(fetchUserMainInfoUseCase: FetchUserMainInfoUseCase): Interceptor =
        Interceptor { chain ->
            val token = fetchUserMainInfoUseCase().accessToken
            val requestBuilder = chain.request().newBuilder()
            if (token.isNotEmpty()) requestBuilder.header(AUTHORIZATION, "Bearer $token")
            chain.proceed(requestBuilder.build())
        }

    /**
     * Answers a 401 by refreshing the token once and retrying with the new one. When refreshing
     * fails, or the retried request is refused again, it gives up and sends the
     * AuthenticateBroadcast, on which MainActivity goes back to login.
     */
    @Provides
    @Singleton
    fun provideAuthenticator(
        updateUserMainInfoUseCase: UpdateUserMainInfoUseCase,
        authRepository: Provider<AuthRepository>,
        @ApplicationContext context: Context
    ): Authenticator = Authenticator { _, response ->
        // The refresh call itself is left to fail; its caller below decides.
        if (response.request.url.encodedPath.endsWith(REFRESH_TOKEN_PATH)) return@Authenticator null
        val refreshed = if (response.priorResponse == null) {
            runBlocking { authRepository.get().refreshToken() }
        } else {
            null
        }
        val user = (refreshed as? Resource.Success)?.data?.takeIf { it.result }?.user
        if (user == null) {
            context.sendBroadcast(Intent(AUTHENTICATE_BROADCAST).setPackage(context.packageName))
            null
        } else {
            updateUserMainInfoUseCase(user.toUserMainInfoModel())
            response.request.newBuilder().header(AUTHORIZATION, "Bearer ${user.token}").build()
        }
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(
        @ApplicationContext context: Context,
        interceptor: Interceptor,
        authenticator: Authenticator
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(interceptor)
        .authenticator(authenticator)
        .build()

    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty(BASE_URL_PROPERTY) ?: BuildConfig.BASE_URL)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    companion object {
        const val BASE_URL_PROPERTY = "veldetra.baseUrl"
        const val AUTHENTICATE_BROADCAST = "com.veldetra.app.AuthenticateBroadcast"
        private const val AUTHORIZATION = "Authorization"
        private const val REFRESH_TOKEN_PATH = "/refresh_token"
    }
}
