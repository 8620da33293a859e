/*
 * Provides the wallet, messages and support-message use cases as singletons. All three wrap
 * whatever IProfileRepository the component supplies for that type.
 */
package veldetra.app.driver.di.domain.useCase.profile

import veldetra.app.domain.repository.profile.IProfileRepository
import veldetra.app.domain.usecase.home.profile.messages.FetchMessagesUseCase
import veldetra.app.domain.usecase.home.profile.supportMessage.SupportMessageUseCase
import veldetra.app.domain.usecase.home.profile.wallet.WalletUseCase

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object ProfileModule {

    @Singleton
    @Provides
    fun provideWalletUseCase(
        profileRepository: IProfileRepository
    ) = WalletUseCase(profileRepository)

    /**
     * The binding is keyed on FetchMessagesUseCase, the inferred return type, not on the method
     * name.
     */
    @Singleton
    @Provides
    fun provideFetchMessages(
        profileRepository: IProfileRepository
    ) = FetchMessagesUseCase(profileRepository)

    @Singleton
    @Provides
    fun provideSendSupportMessageUseCase(
        profileRepository: IProfileRepository
    ) = SupportMessageUseCase(profileRepository)
}
