/*
 * Registers login and profile use cases with Dagger, each built from AuthRepository or
 * LocalUserMainInfoRepository and kept as one instance per Singleton component. Dagger matches
 * bindings by return type, so the type inferred from each expression body is what gets injected,
 * and method names play no part in lookups. LogOutUseCase is the only provider here that depends
 * on another use case from this module.
 */
package veldetra.app.driver.di.domain.useCase.login

import veldetra.app.domain.repository.login.AuthRepository
import veldetra.app.domain.repository.login.LocalUserMainInfoRepository
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase
import veldetra.app.domain.usecase.UpdateUserMainInfoUseCase
import veldetra.app.domain.usecase.home.profile.ChangePasswordUseCase
import veldetra.app.domain.usecase.home.profile.LogOutUseCase
import veldetra.app.domain.usecase.home.profile.UpdateProfilePictureUseCase
import veldetra.app.domain.usecase.login.GetOtpUseCase
import veldetra.app.domain.usecase.login.RefreshTokenUseCase
import veldetra.app.domain.usecase.login.UpdateFcmTokenUseCase
import veldetra.app.domain.usecase.login.VerifyOtpUseCase
import veldetra.app.domain.usecase.login.VerifyUserNameAndPasswordUseCase

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object AuthModule  {

    @Singleton
    @Provides
    fun provideGetOtpUseCase(authRepository: AuthRepository) =
        GetOtpUseCase(authRepository)

    @Singleton
    @Provides
    fun provideVerifyOtpUseCase(authRepository: AuthRepository) =
        VerifyOtpUseCase(authRepository)

    @Singleton
    @Provides
    fun provideVerifyUserNameAndPasswordUseCase(authRepository: AuthRepository) =
            VerifyUserNameAndPasswordUseCase(authRepository)

    /**
     * The bound type is UpdateUserMainInfoUseCase, inferred from the expression body, and this
     * instance is the one LogOutUseCase receives below.
     */
    @Singleton
    @Provides
    fun provideSaveUserAuthTokenUseCase(localUserMainInfoRepository: LocalUserMainInfoRepository) =
            UpdateUserMainInfoUseCase(localUserMainInfoRepository)

    /**
     * Binds FetchUserMainInfoUseCase. Each type may be bound only once per component, so adding
     * another provider for it in another installed module fails the Dagger build.
     */
    @Singleton
    @Provides
    fun provideFetchUserAuthTokenUseCase(localUserMainInfoRepository: LocalUserMainInfoRepository) =
            FetchUserMainInfoUseCase(localUserMainInfoRepository)

    @Singleton
    @Provides
    fun updateFcmTokenUseCase(authRepository: AuthRepository) =
            UpdateFcmTokenUseCase(authRepository)

    @Singleton
    @Provides
    fun provideRefreshTokenUseCase(authRepository: AuthRepository) =
            RefreshTokenUseCase(authRepository)

    /**
     * Dagger resolves updateUserMainInfoUseCase from the singleton binding above, so logout and
     * every other consumer share one UpdateUserMainInfoUseCase instance.
     */
    @Singleton
    @Provides
    fun provideLogOutUseCase(
        authRepository: AuthRepository,
        updateUserMainInfoUseCase: UpdateUserMainInfoUseCase,
    ) = LogOutUseCase(authRepository, updateUserMainInfoUseCase)

    @Singleton
    @Provides
    fun provideChangePasswordUseCase(authRepository: AuthRepository) = ChangePasswordUseCase(authRepository)

    @Singleton
    @Provides
    fun provideUpdateProfilePictureUseCase(authRepository: AuthRepository) =
        UpdateProfilePictureUseCase(authRepository)

}
