/*
 * Holds the state, user events and one-off effects of the main create-consignment screen, each
 * implementing its CreateConBase marker type. Events describe user actions, while Effects carry
 * one-shot outcomes such as navigation, a close dialog or a snackbar, kept apart from State.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.contract

import android.content.Context
import android.graphics.Bitmap
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConBaseEffect
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConBaseEvent
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConBaseState
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util.Line

object CreateConMainScreenContract {

    /**
     * Both flags default to false, so a fresh screen starts idle with required data treated as
     * unfilled.
     */
    data class State(
        val isLoading: Boolean = false,
        val areRequiredDataFilled: Boolean = false,
    ) : CreateConBaseState

    sealed class Event : CreateConBaseEvent {
        data object OnEditConsignmentBtnClick : Event()
        data object OnCloseScreen : Event()
        data object OnCloseScreenBtnClick : Event()

        data object OnConsignmentInformationSectionClick : Event()
        data object OnServiceInformationSectionClick : Event()
        data object OnSenderInformationSectionClick : Event()
        data object OnReceiverInformationSectionClick : Event()

        /**
         * The lines and sender name travel in the event itself, since State holds only the two
         * flags.
         */
        data class OnSubmitBtnClick(
            val lines: List<Line>,
            val senderName: String,
        ) : Event()

        data class OnRemoveDocumentClick(
            val uri: Bitmap,
        ) : Event()

        /**
         * Unlike removal, adding also passes an Android Context with the bitmap.
         */
        data class OnAddDocumentClick(
            val uri: Bitmap,
            val context: Context,
        ) : Event()
    }

    sealed class Effect : CreateConBaseEffect {
        /**
         * The nested sealed class lets a when expression match all navigation targets as one
         * group.
         */
        sealed class NavigationEffect : Effect() {
            data object NavigateToConsignmentInformationScreen : NavigationEffect()
            data object NavigateToConsignmentServiceScreen : NavigationEffect()
            data object NavigateToSenderInformationScreen : NavigationEffect()
            data object NavigateToReceiverInformationScreen : NavigationEffect()
            data object BackToConsListScreen : NavigationEffect()
        }

        data object ShowCloseScreenDialog : Effect()

        /**
         * Every field has a default, so ShowSnackBar() alone is an error-type snackbar with an
         * empty message and no action.
         */
        data class ShowSnackBar(
            val message: String = "",
            val snackBarType: SnackBarType = SnackBarType.Error,
            val actionLabel: String? = null,
            val onActionClick: (() -> Unit)? = null,
        ) : Effect()

        data object ShowEmptySignatureSnackBar : Effect()
    }

}
