/*
 * Renders the receiver step of consignment creation: a customer picker, state and city pickers,
 * and a column of text fields, all placed inside CreateConScreensBase. Every value shown is read
 * from CreateConVm state, and every edit goes back through its setters or setEvent, so the view
 * model holds the only copy of the receiver data. The mobile field's search icon opens a consignee
 * search dialog whose results also come from the view model. Navigation effects from the view
 * model's effect flow are handed to onNavigationRequest.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.receiverSection.composable

import android.util.Log
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConVm
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.VeldetraExposedDropDownMenuBox
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.CreateConScreensBase
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.CustomerUiInfo
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.InputField
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.SearchMobileDialog
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.takeFirstFiveElementsWithPredicate
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.receiverSection.contract.ReceiverSectionScreenContract
import veldetra.app.presentation.util.string.containsOnlyDigits
import java.util.Locale
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Builds the receiver form from CreateConVm state and wires the base screen's back and submit
 * buttons, and the keyboard's Done action on the last field, to contract events. The submit button
 * is enabled only while isReceiverScreenMandatoryDataFilled is true.
 */
@Composable
fun ReceiverSectionScreen(
    createConVm: CreateConVm,
    onNavigationRequest: (ReceiverSectionScreenContract.Effect.NavigationEffect) -> Unit,
) {
    // The form is wrapped in a lambda and passed to CreateConScreensBase as screenContent, so the
    // base decides where it goes. Because the lambda reads view model state, it recomposes when
    // that state changes.
    val content: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Local UI state that only controls whether the search dialog is visible. The search
            // icon sets it to true and the dialog's onDismiss sets it to false. Because it uses
            // remember rather than rememberSaveable, it resets to false when the activity is
            // recreated.
            var showMobileDialog by remember { mutableStateOf(false) }
            if (showMobileDialog) {
                // With a Unit key, this effect runs once each time the dialog enters composition.
                // Closing the dialog removes the effect, so every new opening sends
                // OnOpenMobileDialog again.
                LaunchedEffect(key1 = Unit) {
                    createConVm.setEvent(ReceiverSectionScreenContract.Event.OnOpenMobileDialog)
                }
                // Reading this through the delegate subscribes the dialog to the loading flag, so
                // it recomposes when loading starts or ends.
                val consigneesLoading by createConVm.receiverConsigneesLoading
                val consignees = createConVm.receiverConsignees
                SearchMobileDialog(
                    consigneesLoading = consigneesLoading,
                    consigneesList = consignees,
                    onDismiss = remember {
                        { showMobileDialog = false }
                    },
                    onSubmitSearch = {
                        createConVm.setEvent(ReceiverSectionScreenContract.Event.OnSearchMobile(it))
                    },
                    onConsigneeSelect = {
                        createConVm.setEvent(ReceiverSectionScreenContract.Event.OnSelectConsignee(it))
                    },
                )
            }

            // The text shown is "companyName - userName" for the selected customer, or an empty
            // string when none is selected. Typing filters customersList through the lambda below.
            VeldetraExposedDropDownMenuBox(
                titleText = stringResource(id = R.string.customer),
                false,
                inputText = createConVm.receiverCustomer.value?.let {
                    it.companyName + " - " + it.userName
                } ?: "",
                filteredListOptions = { inputText ->
                    if (containsOnlyDigits(inputText)) {
                        // When the input is all digits, it is matched as a substring of userName.
                        // For example, "0912" matches any customer whose userName contains "0912".
                        takeFirstFiveElementsWithPredicate(list = createConVm.customersList) {
                            it.userName.contains(inputText)
                        }
                    } else {
                        // Any other input is matched against the lower-cased company name, using
                        // the input exactly as typed.
                        takeFirstFiveElementsWithPredicate(list = createConVm.customersList) {
                            it.companyName.lowercase(Locale.getDefault())
                                .contains(inputText)
                        }
                    }
                },
                listItemText = { "${it.companyName} - ${it.userName}" },
                onItemSelected = {
                    createConVm.setReceiverCustomer(it)
                    if (it != null) {
                        // setReceiverCustomer runs even for null, so clearing the picker clears
                        // the stored customer. The OnCustomerSelect event is sent only for a real
                        // selection.
                        createConVm.setEvent(
                            ReceiverSectionScreenContract.Event.OnCustomerSelect(
                                customer = it
                            )
                        )
                    }
                },
            )
            Spacer(modifier = Modifier.height(8.dp))

            // The state picker. Changing it also checks whether the current city still belongs to
            // the chosen state.
            VeldetraExposedDropDownMenuBox(
                titleText = stringResource(id = R.string.state),
                inputText = createConVm.receiverState.value?.name ?: "",
                filteredListOptions = { inputText ->
                    takeFirstFiveElementsWithPredicate(createConVm.statesList) {
                        it.name.lowercase(Locale.getDefault()).contains(inputText)
                    }
                },
                listItemText = { it.name },
                onItemSelected = { selectedState ->
                    createConVm.setReceiverState(selectedState)
                    val currentCity = createConVm.receiverCity.value
                    if (currentCity != null) {
                        // Clears the city when the state is cleared or the city belongs to another
                        // state. For example, a city with stateNo 3 is cleared when a state with
                        // no 5 is picked, and kept when state 3 is picked again.
                        if (selectedState == null || currentCity.stateNo != selectedState.no) {
                            createConVm.setReceiverCity(null)
                        }
                    }
                },
            )
            Spacer(modifier = Modifier.height(8.dp))

            // Recomputed on every recomposition from the current state. With no state selected,
            // stateNo is compared with null, and the city picker below is disabled in that case
            // anyway.
            val selectedStateCities = createConVm.citiesList.filter {
                it.stateNo == createConVm.receiverState.value?.no
            }
            VeldetraExposedDropDownMenuBox(
                titleText = stringResource(id = R.string.city),
                enabled = createConVm.receiverState.value != null,
                inputText = createConVm.receiverCity.value?.name ?: "",
                filteredListOptions = { inputText ->
                    takeFirstFiveElementsWithPredicate(selectedStateCities) {
                        it.name.lowercase(Locale.getDefault()).contains(inputText)
                    }
                },
                listItemText = { it.name },
                onItemSelected = {
                    createConVm.setReceiverCity(it)
                },
            )
            Spacer(modifier = Modifier.height(8.dp))

            val currFocusManger = LocalFocusManager.current
            val keyboardController = LocalSoftwareKeyboardController.current
            // getFieldsUiData has to be composable because it resolves titles with stringResource.
            // The order of its list sets both the on-screen order and which field counts as last.
            val fieldsList = getFieldsUiData(createConVm = createConVm)
            val context = LocalContext.current
            // Each CustomerUiInfo becomes one InputField followed by an 8dp spacer.
            fieldsList.forEachIndexed { index, el ->
                InputField(
                    // the mobile field gets a search icon that opens the consignee dialog
                    component = if (el.title == context.getString(R.string.mobile)) {
                        {
                            // Clicking the icon only sets showMobileDialog. The dialog and its
                            // OnOpenMobileDialog event then appear on the next recomposition.
                            VeldetraIcon(
                                modifier = Modifier
                                    .size(32.dp)
                                    .clickable {
                                        showMobileDialog = true
                                    },
                                imageVector = Icons.Default.Search,
                                tint = MaterialTheme.colorScheme.primary
                            )
                        }
                    } else {
                        // Fields other than mobile get no extra component. The mobile field is
                        // found by comparing its title with the mobile string resource.
                        null
                    },
                    text = el.text,
                    onValueChange = el.onValueChange,
                    textFieldFillMaxWidth = el.fillMaxWidth,
                    maxLength = el.maxLength,
                    maxLines = el.maxLines,
                    title = el.title,
                    isMandatory = el.isMandatory,
                    acceptOnlyDigits = el.acceptOnlyDigits,
                    useThousandSeparator = el.useThousandSeparator,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = el.keyboardType,
                        imeAction = el.imeAction
                    ),
                    keyboardActions = if (index == fieldsList.size - 1) {
                        // Only the last field, email, whose imeAction is Done, gets this handler.
                        // It hides the keyboard and sends OnSubmitBtnClick only when mandatory
                        // data is filled, the same condition that enables the submit button.
                        KeyboardActions(onDone = {

                            Log.d("actionTest", "on any called")

                            // hide Keyboard
                            keyboardController?.hide()

                            // go to next screen
                            if (createConVm.isReceiverScreenMandatoryDataFilled.value) {
                                createConVm.setEvent(
                                    ReceiverSectionScreenContract.Event.OnSubmitBtnClick
                                )
                            }

                        })
                    } else {
                        // Every field before the last moves focus to the next focusable element
                        // when the keyboard's Next action fires.
                        KeyboardActions(onNext = {
                            currFocusManger.moveFocus(FocusDirection.Next)
                        })
                    },
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }

    CreateConScreensBase(
        titleStringId = R.string.receiverInformationTitle,
        screenContent = content,
        onBackBtnClick = {
            createConVm.setEvent(
                ReceiverSectionScreenContract.Event.OnBackBtnClick
            )
        },
        onSubmitBtnClick = {
            createConVm.setEvent(
                ReceiverSectionScreenContract.Event.OnSubmitBtnClick
            )
        },
        submitBtnEnable = createConVm.isReceiverScreenMandatoryDataFilled.value
    )

    // The constant key starts this collection once, when the screen enters composition. The
    // collection is cancelled when the screen leaves composition.
    LaunchedEffect("viewModel_SideEffect") {
        // Only NavigationEffect values reach the caller. ShowSnackBar and any other effect type
        // are consumed without any action.
        createConVm.effect.onEach { effect ->
            if (effect is ReceiverSectionScreenContract.Effect.NavigationEffect) {
                onNavigationRequest(effect)
            } else if (effect is ReceiverSectionScreenContract.Effect.ShowSnackBar) {
                // snack bar effects are not shown on this screen
            }
        }.collect()
    }

}

/**
 * Returns the receiver text fields in display order: name, national code, company, address, postal
 * code, telephone, mobile and email. Each field pairs a view model value with its setter.
 */
@Composable
private fun getFieldsUiData(createConVm: CreateConVm): List<CustomerUiInfo> {
    // Name, address and mobile are marked mandatory. Length limits are 10 for national code and
    // postal code, 120 for address, 12 for telephone, 11 for mobile and 20 for email.
    return listOf(
        CustomerUiInfo(
            title = stringResource(id = R.string.receiverName),
            text = createConVm.receiverName.value,
            onValueChange = { createConVm.setReceiverNameText(it) },
            isMandatory = true,
            imeAction = ImeAction.Next
        ),
        CustomerUiInfo(
            title = stringResource(id = R.string.receiverNationalCode),
            text = createConVm.receiverNationalCode.value,
            onValueChange = { createConVm.setReceiverNationalCodeText(it) },
            maxLength = 10,
            keyboardType = KeyboardType.Decimal,
            isMandatory = false,
            acceptOnlyDigits = true
        ),
        CustomerUiInfo(
            title = stringResource(id = R.string.company),
            text = createConVm.receiverCompany.value,
            onValueChange = {
                createConVm.setReceiverCompanyText(it)
            },
            imeAction = ImeAction.Next
        ),
        CustomerUiInfo(
            title = stringResource(id = R.string.address),
            text = createConVm.receiverAddress.value,
            onValueChange = { createConVm.setReceiverAddressText(it) },
            isMandatory = true,
            maxLength = 120,
            maxLines = 3,
            imeAction = ImeAction.Next
        ),
        CustomerUiInfo(
            title = stringResource(id = R.string.postalCode),
            text = createConVm.receiverPostalCode.value,
            maxLength = 10,
            keyboardType = KeyboardType.Decimal,
            onValueChange = { createConVm.setReceiverPostalCodeText(it) },
            imeAction = ImeAction.Next
        ),
        CustomerUiInfo(
            title = stringResource(id = R.string.telephone),
            text = createConVm.receiverTelephone.value,
            maxLength = 12,
            keyboardType = KeyboardType.Phone,
            onValueChange = { createConVm.setReceiverTelephoneText(it) },
            imeAction = ImeAction.Next
        ),
        CustomerUiInfo(
            title = stringResource(id = R.string.mobile),
            text = createConVm.receiverMobile.value,
            maxLength = 11,
            keyboardType = KeyboardType.Phone,
            onValueChange = { createConVm.setReceiverMobileText(it) },
            isMandatory = true,
            fillMaxWidth = false,
            imeAction = ImeAction.Next
        ),
        CustomerUiInfo(
            title = stringResource(id = R.string.Email),
            text = createConVm.receiverEmail.value,
            maxLength = 20,
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Done,
            onValueChange = { createConVm.setReceiverEmailText(it) }
        ),
    )
}
