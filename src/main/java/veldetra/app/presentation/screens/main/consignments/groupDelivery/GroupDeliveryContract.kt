/*
 * Declares the state, events and effects of the group delivery screen. State is one immutable
 * snapshot the screen renders, with nested sub-states for status updates, fetched status lists and
 * selected pictures. Event subtypes carry user actions inward. Effect subtypes carry one-shot
 * outputs such as snackbars, dialogs and navigation. Both are sealed, so a when expression over
 * them can be exhaustive.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery

import android.content.Context
import android.graphics.Bitmap
import veldetra.app.domain.model.home.consignments.consignmentDetail.statusList.StatusModel
import veldetra.app.domain.model.home.consignments.consignmentsList.Geo
import veldetra.app.domain.model.home.consignments.groupModel.GroupConModel
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.ViewEvent
import veldetra.app.presentation.screens.base.ViewSideEffect
import veldetra.app.presentation.screens.base.ViewState
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailContract
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util.Line

/**
 * The private constructor stops the class from being instantiated, so it only groups the nested
 * types under one name.
 */
class GroupDeliveryContract private constructor() {

    /**
     * searchConLoading, consList, error, selectedPictures and searchbarText have no defaults, so
     * every construction must pass them. The three nested sub-states start from their own defaults
     * instead.
     */
    data class State(
        val isLoading: Boolean = false,
        val searchConLoading: Boolean,
        var consList: List<GroupConModel>,
        val error: String,
        val dynamicUpdateStatusState: ConsignmentDetailContract.DynamicUpdateStatusState = ConsignmentDetailContract.DynamicUpdateStatusState(),
        val staticUpdateStatusState: GroupStaticUpdateStatusState = GroupStaticUpdateStatusState(),
        val fetchStatusStateListState: FetchStatusStateListState = FetchStatusStateListState(),
        val selectedPictures: List<Bitmap>,
        val searchbarText: String

    ) : ViewState

    /**
     * result false and an empty message is the starting value, before any static update is
     * reported.
     */
    data class GroupStaticUpdateStatusState(
        val isLoading: Boolean = false,
        val result: Boolean = false,
        val message: String = ""
    )

    /**
     * statuses starts as an empty ArrayList, so the status list stays empty until a fetch replaces
     * this sub-state.
     */
    data class FetchStatusStateListState(
        val isLoading: Boolean = false,
        val result: Boolean = false,
        val message: String = "",
        val statuses: List<StatusModel> = ArrayList(),
        )



    sealed class Effect : ViewSideEffect {

        sealed class SubmitCustomerOtpEffects : Effect() {
            /**
             * A ShowSnackBar built with no arguments shows an empty message of type Error.
             */
            data class ShowSnackBar(
                val message: String = "",
                val snackBarType: SnackBarType = SnackBarType.Error
            ) : SubmitCustomerOtpEffects()

            /**
             * ShowBarcodeScanner and ShowCloseScreenDialog sit inside SubmitCustomerOtpEffects but
             * extend Effect directly, so matching on SubmitCustomerOtpEffects does not catch them.
             */
            data object ShowBarcodeScanner : Effect()
            data object ShowCloseScreenDialog : Effect()
        }

        sealed class SubmitNotDeliveryStatusEffects : Effect() {

            /**
             * This Navigation extends Effect, not SubmitNotDeliveryStatusEffects. Its
             * ToSubmitCustomerOtp and ToSubmitNotDeliveryStatus are distinct types from the
             * same-named classes under ConsignmentDetailEffects.Navigation, so a collector must
             * match the exact class emitted.
             */
            sealed class Navigation : Effect() {
                data object ToSubmitNotDeliveryStatus : Navigation()
                data class ToSubmitCustomerOtp(val statusCode: String) : Navigation()
            }
        }


        sealed class ConsignmentDetailEffects : Effect() {

            data class ShowConDetailSnackBarMessage(
                val message: String,
                val snackBarType: SnackBarType
            ) : ConsignmentDetailEffects()

            /**
             * Pairs the status chosen for submission with a flag for whether the signature dialog
             * is shown.
             */
            data class ShowSignatureDialog(
                val submittedStatus: GroupDeliveryVm.StatusesToSubmit,
                val dialogVisible: Boolean
            ) : ConsignmentDetailEffects()


            sealed class Navigation : ConsignmentDetailEffects() {
                
                data class ToSubmitCustomerOtp(val statusCode: String) : Navigation()

                data object BackToMainScreen : Navigation()
                
                data object ToSubmitNotDeliveryStatus : Navigation()

            }
        }

    }



 sealed class Event : ViewEvent {

        data class FetchConsList(val tabNumber: Int) : Event()

        data object OnOpenBarcodeScanner : Event()

        data class OnConsignmentsOrderChange(val list: List<GroupConModel>) : Event()

      data class OnSearchConQueryChange(val query: String) : Event()

        data class UpdateNegativeStatus(val status: GroupDeliveryVm.StatusesToSubmit) : Event()

        data class UpdateStaticStatus(val status: GroupDeliveryVm.StatusesToSubmit) : Event()

        data class UpdateStaticStatusWithAttachment(val lines: List<Line>) : Event()

        data object OnSearchBarcodeIcon : Event()

        /**
         * Names the consignment to remove only by its number string.
         */
        data class OnItemRemove(val consignmentNo: String) : Event()

       data class OnLocationIconClick(val geo: Geo) : Event()

     data class OnPhoneIconClick(val phoneNumber: String) : Event()

      /**
       * Carries a Context together with the chosen bitmap, so a handler can use it while
       * processing the picture.
       */
      data class OnPictureSelected(
            val selectedPic: Bitmap,
            val context: Context
        ) : Event()

     /**
      * Picks the picture to drop by the Bitmap value itself rather than by an index.
      */
     data class OnPictureDeleted(val deletedPic: Bitmap) : Event()

     data object OnOpenCloseDialog : Event()

     data object OnCloseScreen : Event()
     //---------------------submitNotDeliveryStatusEvents--------------------------//

        sealed class SubmitNotDeliveryStatusEvents : Event() {

            /**
             * These stay subtypes of Event, so they travel on the same Event type as the top-level
             * events. UpdateDynamicStatus passes only a status code string.
             */
            data object OnCancelBtnClick : SubmitNotDeliveryStatusEvents()
            data class UpdateDynamicStatus(val statusCode: String) : SubmitNotDeliveryStatusEvents()
            data object OnCloseBtnClick : SubmitNotDeliveryStatusEvents()
        }
    }
}
