/*
 * Builds the service-details step of consignment creation as a Compose screen over a shared
 * CreateConVm: a service-type picker, a payment-type choice, the insurance value, an optional COD
 * amount and three extra cost fields. Each field reads its text from a view-model value and writes
 * edits back through the matching setter. The only state kept locally is the COD checkbox. The
 * back button, the submit button and Done on the last field send contract events to the view
 * model. The view model answers through its effect flow, which ServiceSectionScreen collects to
 * navigate or to show a snack bar.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.serviceDetailSection.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.components.SnackBar.showVeldetraSnackBar
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConVm
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.VeldetraExposedDropDownMenuBox
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.CreateConScreensBase
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.FieldTitle
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.FieldsUnit
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.takeFirstFiveElementsWithPredicate
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.InputField
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.serviceDetailSection.PaymentType
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.serviceDetailSection.contract.ServiceSectionScreenContract
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import java.util.Locale

/**
 * Entry composable for this step. It hands the layout, the button texts and the two button
 * callbacks to CreateConScreensBase, and it routes view-model effects to the caller's navigation
 * callback or to the snack bar.
 */
@Composable
fun ServiceSectionScreen(
    createConVm: CreateConVm,
    snackBarUtil: SnackBarUtil,
    onNavigationRequest: (navigationEffect: ServiceSectionScreenContract.Effect.NavigationEffect) -> Unit,
) {

    // Submit is enabled from isServiceScreenMandatoryDataFilled as read during this composition.
    // Back and submit clicks only post events; what happens next is decided by the view model and
    // comes back as an effect.
    CreateConScreensBase(
        titleStringId = R.string.consignmentServiceTitle,
        btnTextStringId = R.string.newConSubmit,
        submitBtnEnable = createConVm
            .isServiceScreenMandatoryDataFilled.value,
        screenContent = {
            ScreenMainContent(
                createConVm,
            )
        },
        onBackBtnClick = {
            createConVm.setEvent(ServiceSectionScreenContract.Event.OnBackBtnClick)
        },
        onSubmitBtnClick = {
            createConVm.setEvent(ServiceSectionScreenContract.Event.OnSubmitBtnClick)
        }
    )
    /**
     * handle one time event
     */
    LaunchedEffect(key1 = "viewModel_SideEffect") {
        // The constant key starts this collector once when the screen enters composition and keeps
        // it running across recompositions. onEach with collect() handles the effects one at a
        // time, in the order they are emitted, for as long as the effect is active.
        createConVm.effect.onEach { effect ->
            when (effect) {
                is ServiceSectionScreenContract.Effect.NavigationEffect -> {
                    // The effect itself is passed on, so the caller decides where to go for each
                    // navigation variant.
                    onNavigationRequest(effect)
                }

                is ServiceSectionScreenContract.Effect.ShowSnackBar -> {
                    // The message and the snack bar type are taken unchanged from the effect.
                    showVeldetraSnackBar(
                        snackBarUtil = snackBarUtil,
                        message = effect.message,
                        snackBarType = effect.snackBarType,
                    )
                }
            }
        }.collect()
    }
}

/**
 * Lays out every input of the step from top to bottom. It takes the keyboard controller and the
 * focus manager from composition locals so the IME actions can move focus or close the keyboard.
 */
@Composable
private fun ScreenMainContent(
    createConVm: CreateConVm,
) {
    // This can be null, which is why the Done handler of the last field calls hide through a safe
    // call.
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Suggestions match by substring against each service name lowercased with the default
        // locale.
        VeldetraExposedDropDownMenuBox(
            titleText = stringResource(R.string.serviceType),
            inputText = createConVm.serviceType.value?.name ?: "",
            listItemText = { item -> item.name },
            filteredListOptions = { string ->
                createConVm.servicesList.takeFirstFiveElementsWithPredicate { serviceModel ->
                    serviceModel.name.lowercase(Locale.getDefault())
                        .contains(string)
                }
            },
            onItemSelected = { item ->
                createConVm.setServiceType(item)
            })

        Spacer(modifier = Modifier.height(8.dp))

        // Payment type is marked mandatory. The two checkboxes below behave as one single choice,
        // not as independent flags.
        FieldTitle(
            title = stringResource(R.string.paymentType),
            isMandatory = true
        )

        // Payment type
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Before delivery Payment type
            VeldetraText(
                text = stringResource(PaymentType.BEFORE_DELIVERY.getNameStringResId()),
                style = boldTextStyle.copy(fontSize = 14.sp)
            )
            // The checked state comes from comparing paymentType, and the callback ignores
            // isChecked and always selects BEFORE_DELIVERY. Tapping an already checked box
            // therefore keeps it selected instead of clearing the payment type.
            Checkbox(
                checked = createConVm.paymentType.value == PaymentType.BEFORE_DELIVERY,
                onCheckedChange = { isChecked ->
                    createConVm.setPaymentType(PaymentType.BEFORE_DELIVERY)
                }
            )
            Spacer(modifier = Modifier.width(20.dp))

            // after delivery Payment type
            VeldetraText(
                text = stringResource(PaymentType.AFTER_DELIVERY.getNameStringResId()),
                style = boldTextStyle.copy(fontSize = 14.sp)
            )

            // Same pattern for AFTER_DELIVERY. Selecting it changes paymentType, which unchecks
            // the first box on the next composition.
            Checkbox(
                checked = createConVm.paymentType.value == PaymentType.AFTER_DELIVERY,
                onCheckedChange = { isChecked ->
                    createConVm.setPaymentType(PaymentType.AFTER_DELIVERY)
                }
            )
        }

        Spacer(modifier = Modifier.height(4.dp))
        // One focus manager is shared by all the Next actions below. The insurance field moves
        // focus Down, while the later fields move it Next.
        val focusManager = LocalFocusManager.current

        // The insurance value is mandatory and allows up to 12 characters. It accepts digits only
        // and is shown with thousand separators; each edit is stored through setParcelValue.
        InputField(
            text = createConVm.parcelValue.value,
            title = stringResource(R.string.insuranceValue),
            maxLength = 12,
            isMandatory = true,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Decimal,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(onNext = {
                focusManager.moveFocus(FocusDirection.Down)
            }),
            unit = FieldsUnit.RIAL,
            onValueChange = { value ->
                createConVm.setParcelValue(value)
            },
            acceptOnlyDigits = true, useThousandSeparator = true,
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The checkbox state is remembered once, from codValue at first composition: "" or "0"
        // starts unchecked, "5000" starts checked. Later changes to codValue do not re-derive it.
        // Unchecking hides the field below and clears codValue in the view model.
        val isParcelCod = remember { mutableStateOf(createConVm.codValue.value.isNotEmpty() && createConVm.codValue.value.toInt()>0 )}

        //  COD (Cash on Delivery) checkbox
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            VeldetraText(
                text = stringResource(R.string.codMessage),
                style = boldTextStyle.copy(fontSize = 14.sp),
            )
            // The local flag is updated before the view model. When the box is unchecked, codValue
            // is set to "", so rechecking it shows an empty COD field instead of the previous
            // amount.
            Checkbox(
                checked = isParcelCod.value,
                onCheckedChange = {
                        isParcelCodValue->
                    isParcelCod.value = isParcelCodValue
                    if (!isParcelCodValue) createConVm.setCodValue("")
                })
        }
        // The COD amount field exists only while the local checkbox is checked. While hidden, its
        // value is whatever codValue held when it was hidden: "" after an uncheck.
        if (isParcelCod.value)
            InputField(
                text = createConVm.codValue.value,
                title = stringResource(R.string.codValue),
                maxLength = 8,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Decimal,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(onNext = {
                    focusManager.moveFocus(FocusDirection.Next)
                }),
                unit = FieldsUnit.RIAL,
                onValueChange = { value ->
                    createConVm.setCodValue(value)
                },
                acceptOnlyDigits = true, useThousandSeparator = true,
            )

        Spacer(modifier = Modifier.height(8.dp))
        // The out-of-destination cost is not marked mandatory. It is capped at 8 characters and
        // uses the same digits-only, thousand-separator input as the other money fields.
        InputField(
            text = createConVm.outOfDestinationCost.value,
            title = stringResource(R.string.outOfDestination),
            maxLength = 8,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Decimal,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(onNext = {
                focusManager.moveFocus(FocusDirection.Next)
            }),
            unit = FieldsUnit.RIAL,
            onValueChange = { value ->
                createConVm.setOutOfDestinationCost(value)
            },
            acceptOnlyDigits = true, useThousandSeparator = true,
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The packing cost follows the same pattern and is stored through setPackingCost.
        InputField(
            text = createConVm.packingCost.value,
            title = stringResource(R.string.packing),
            maxLength = 8,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Decimal,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(onNext = {
                focusManager.moveFocus(FocusDirection.Next)
            }),
            unit = FieldsUnit.RIAL,
            onValueChange = { value ->
                createConVm.setPackingCost(value)
            },
            acceptOnlyDigits = true, useThousandSeparator = true,
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The services cost is the last field, so its IME action is Done rather than Next. Done
        // hides the keyboard and then submits only when isServiceScreenMandatoryDataFilled is
        // true, matching the submit button's enabled state. Otherwise it just closes the keyboard.
        InputField(
            text = createConVm.parcelServicesCost.value,
            title = stringResource(R.string.services),
            maxLength = 8,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Decimal,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
                if (createConVm.isServiceScreenMandatoryDataFilled.value)
                    createConVm.setEvent(ServiceSectionScreenContract.Event.OnSubmitBtnClick)
            }),
            unit = FieldsUnit.RIAL,
            onValueChange = { value ->
                createConVm.setParcelServicesCost(value)
            },
            acceptOnlyDigits = true, useThousandSeparator = true,
        )
        // Bottom padding after the last field, matching the 8dp gaps between the earlier fields.
        Spacer(modifier = Modifier.height(8.dp))

    }

}
