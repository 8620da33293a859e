/*
 * Defines the state, user events and one-off side effects for a consignment detail screen and two
 * follow-up flows: not-delivery status submission and customer OTP submission. A view model
 * receives Event objects, produces new State values and emits Effect objects for navigation,
 * snackbars and the signature dialog. State keeps a separate sub-state for each async operation,
 * each with its own loading flag, result and message. This lets the status updates and the
 * status-list fetch be shown apart from the whole-screen loading flag.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail

import android.content.Context
import android.graphics.Bitmap

import veldetra.app.domain.model.home.consignments.consignmentDetail.statusList.StatusModel
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.domain.model.home.consignments.consignmentsList.Geo
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.ViewEvent
import veldetra.app.presentation.screens.base.ViewSideEffect
import veldetra.app.presentation.screens.base.ViewState
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util.Line

/**
 * The private constructor means the class cannot be created outside itself, so it serves only as a
 * namespace for the nested types.
 */
class ConsignmentDetailContract private constructor() {
    /**
     * An immutable snapshot of the screen, so each change produces a whole new value through copy.
     */
    data class State(
        val isScreenLoading: Boolean = false,
        val con: ConModel = ConModel(),
        val networkErrorMessage : String? = null,
        val error : String = "",
        val staticUpdateStatusState: StaticUpdateStatusState = StaticUpdateStatusState(),
        val dynamicUpdateStatusState: DynamicUpdateStatusState = DynamicUpdateStatusState(),
        val fetchStatusStateListState: FetchStatusStateListState = FetchStatusStateListState(),
        ) : ViewState

    data class StaticUpdateStatusState(
        val isLoading: Boolean = false,
        val result: Boolean = false,
        val message: String = "",
    )

    /**
     * showOtpSection starts as true, so the OTP section counts as shown until an update sets it to
     * false.
     */
    data class DynamicUpdateStatusState(
        val showOtpSection: Boolean = true,
        val isDialogLoading: Boolean = false,
        val result: Boolean = false,
        val message: String = "",
    )

    /**
     * statuses stays empty until a fetch fills it, and isLoading, result and message describe that
     * same fetch.
     */
    data class FetchStatusStateListState(
        val isLoading: Boolean = false,
        val result: Boolean = false,
        val message: String = "",
        val statuses: List<StatusModel> = emptyList()
    )


    /**
     * Events are grouped by the screen that sends them, so a handler can branch first on the three
     * sealed groups.
     */
    sealed class Event : ViewEvent{
        sealed class ConsignmentDetailsEvents : Event() {
            data class OnLocationIconClick(val geo: Geo): ConsignmentDetailsEvents()
            data class OnPhoneIconClick(val phoneNumber: String): ConsignmentDetailsEvents()
            data object OnCloseBtnClick : ConsignmentDetailsEvents()

            data object OnRefreshCnClick : ConsignmentDetailsEvents()
            /**
             * Carries a Context together with the bitmap, so any holder of the event also keeps a
             * reference to that Context.
             */
            data class OnPictureSelected(val selectedPic : Bitmap, val context : Context) : ConsignmentDetailsEvents()
            data class OnPictureDeleted(val deletedPic: Bitmap): ConsignmentDetailsEvents()
            data class UpdateStaticStatus(val status: ConsignmentDetailVm.StatusesToSubmit) : ConsignmentDetailsEvents()
            /**
             * Unlike UpdateStaticStatus, this event also carries the drawn lines and the receiver
             * name, so both are handled together with the status.
             */
            data class UpdateStaticStatusWithAttachment(val status: ConsignmentDetailVm.StatusesToSubmit,val lines: List<Line>, val receiverName: String) : ConsignmentDetailsEvents()
            data class InitWithCn(val cn: String): ConsignmentDetailsEvents()
        }

        sealed class SubmitNotDeliveryStatusEvents : Event(){
            data class UpdateDynamicStatus(val statusCode: String) : SubmitNotDeliveryStatusEvents()
            data object OnCancelBtnClick : SubmitNotDeliveryStatusEvents()
            data object OnCloseBtnClick: SubmitNotDeliveryStatusEvents()
        }

        sealed class SubmitConsignmentOtp : Event(){
            /**
             * Only statusCode is required, and the other fields take their defaults when a caller
             * passes just the code.
             */
            data class OnSubmitBtnClick(val statusCode: String, val otp: String = "",val lines: List<Line> = emptyList(), val receiverName: String = "") : SubmitConsignmentOtp()
            data object OnResendOtpClick : SubmitConsignmentOtp()
            data object ChangeReceiverMethod : SubmitConsignmentOtp()
            data object OnCloseBtnClick : SubmitConsignmentOtp()
        }
    }

    sealed class Effect : ViewSideEffect{
        sealed class ConsignmentDetailEffects : Effect() {
            sealed class Navigation : ConsignmentDetailEffects() {
                data class ToSubmitCustomerOtp(val statusCode: String) : Navigation()
                data object ToSubmitNotDeliveryStatus : Navigation()
                data object BackToMainScreen: Navigation()
            }
            data class ShowConDetailSnackBarMessage(
                val message: String = "",
                val snackBarType: SnackBarType = SnackBarType.Error,
                val actionLabel: String? = null,
                val onActionClick: (() -> Unit)? = null
            ) : ConsignmentDetailEffects()
            // Nested here but extends Effect directly
            data class ShowSignatureDialog(val submittedStatus: ConsignmentDetailVm.StatusesToSubmit, val dialogVisible: Boolean) : Effect()
        }


        sealed class SubmitNotDeliveryStatusEffects : Effect() {
            /**
             * Extends Effect instead of SubmitNotDeliveryStatusEffects, so a when over that group
             * does not reach these objects and they must be matched as Effect or Navigation.
             */
            sealed class Navigation : Effect() {
                data object BackToConsignmentListScreen : Navigation()
                data object BackToConsignmentDetailScreen : Navigation()
            }
        }
        sealed class SubmitCustomerOtpEffects : Effect() {
            /**
             * Also extends Effect directly, so these three objects fall outside
             * SubmitCustomerOtpEffects, unlike ShowSnackBar below.
             */
            sealed class Navigation : Effect() {
                data object BackToConsignmentListScreen : Navigation()
                data object BackToConsignmentDetailScreen : Navigation()
                data object NavigateBack : Navigation()
            }
            /**
             * actionLabel and onActionClick are both nullable with null defaults, so a snackbar
             * needs only a message and a type.
             */
            data class ShowSnackBar(
                val message: String = "",
                val snackBarType: SnackBarType = SnackBarType.Error,
                val actionLabel: String? = null,
                val onActionClick: (() -> Unit)? = null
            ) : SubmitCustomerOtpEffects()
        }
    }
}
