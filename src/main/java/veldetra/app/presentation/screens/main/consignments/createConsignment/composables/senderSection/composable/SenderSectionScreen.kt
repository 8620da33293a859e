/*
 * Renders the sender step of consignment creation as a form that keeps its values in CreateConVm:
 * three searchable dropdowns for customer, state and city, then a column of text fields described
 * by getFieldsUiData. Input leaves the screen through VM setters or setEvent calls with
 * SenderSectionScreenContract events, and each recomposition reads the current values back from
 * the VM. A search icon on the mobile field opens a dialog for looking up a consignee by mobile
 * number and choosing one. A LaunchedEffect collects the VM's effect flow while the screen is
 * shown, passing navigation effects to the caller and showing snackbar effects.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.senderSection.composable

import android.content.Context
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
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
import veldetra.app.domain.model.home.consignments.consignee.ConsigneeModel
import veldetra.app.domain.model.util.customers.CustomerModel
import veldetra.app.domain.model.util.states.CityModel
import veldetra.app.domain.model.util.states.StateModel
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.components.SnackBar.showVeldetraSnackBar
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConVm
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.VeldetraExposedDropDownMenuBox
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.CreateConScreensBase
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.CustomerUiInfo
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.InputField
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.SearchMobileDialog
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.takeFirstFiveElementsWithPredicate
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.senderSection.contract.SenderSectionScreenContract
import veldetra.app.presentation.util.string.containsOnlyDigits
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import java.util.Locale

/**
 * Sender form screen; createConVm holds all form state and receives every event, snackbarUtil is
 * passed to showVeldetraSnackBar for ShowSnackBar effects, and onNavigationRequest receives every
 * NavigationEffect the VM emits while this composable is in composition.
 */
@Composable
fun SenderSectionScreen(
    createConVm: CreateConVm,
    snackbarUtil: SnackBarUtil,
    onNavigationRequest: (navigationEffect: SenderSectionScreenContract.Effect.NavigationEffect) -> Unit,
) {

    // Read on each recomposition of this function and passed as submitBtnEnable, so the submit
    // button follows whether the VM considers the mandatory sender fields filled.
    val isSubmitEnabled = createConVm.isSenderScreenMandatoryDataFilled.value
    CreateConScreensBase(
        titleStringId = R.string.senderInformationTitle,
        screenContent = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Local flag for the consignee search dialog; remember keeps it across
                // recompositions but not across recreation of the composition, since it is not
                // saved state.
                val showMobileDialog = remember { mutableStateOf(false) }

                if (showMobileDialog.value) {
                    // Keyed on Unit inside the if, so it runs once each time the dialog enters
                    // composition; closing and reopening the dialog sends OnOpenMobileDialog
                    // again.
                    LaunchedEffect(Unit) {
                        createConVm.setEvent(SenderSectionScreenContract.Event.OnOpenMobileDialog)
                    }
                    // Loading flag and results come from the VM; a submitted search and a chosen
                    // consignee become VM events, and dismissing only clears the local flag.
                    SearchMobileDialog(
                        consigneesLoading = createConVm.senderConsigneesLoading.value,
                        consigneesList = createConVm.senderConsignees,
                        onDismiss = remember { { showMobileDialog.value = false } },
                        onSubmitSearch = remember(createConVm) { { input: String -> createConVm.setEvent(SenderSectionScreenContract.Event.OnSearchMobile(input)) } },
                        onConsigneeSelect = remember(createConVm) { { consignee: ConsigneeModel -> createConVm.setEvent(SenderSectionScreenContract.Event.OnSelectConsignee(consignee)) } }
                    )
                }

                val listCustomerUserNameText = remember { { customerModel: CustomerModel -> customerModel.userName } }
                val listCustomerCompanyNameText = remember { { customerModel: CustomerModel -> customerModel.companyName } }

                // Customer dropdown; the field shows "userName - companyName" of the selected
                // customer, or an empty string when none is selected.
                VeldetraExposedDropDownMenuBox(
                    titleText = stringResource(id = R.string.customer),
                    inputText = createConVm.senderCustomer.value?.let { "${it.userName} - ${it.companyName}" } ?: "",
                    filteredListOptions = remember(createConVm) { { input: String ->
                        if (containsOnlyDigits(input)) takeFirstFiveElementsWithPredicate(
                            createConVm.customersList
                        ) { it.userName.contains(input) }
                        else takeFirstFiveElementsWithPredicate(
                            createConVm.customersList
                        ) { it.companyName.lowercase(Locale.getDefault()).contains(input) }
                    } },
                    onItemSelected = remember(createConVm) { { input: CustomerModel? ->
                        createConVm.setSenderCustomer(input)
                        // The VM setter is called even with null, so clearing the field clears the
                        // sender customer, but OnCustomerSelect is sent only for a non-null
                        // selection.
                        input?.let { createConVm.setEvent(SenderSectionScreenContract.Event.OnCustomerSelect(it)) }
                    } },
                    listItemText = remember { { item: CustomerModel ->
                        "${item.userName} - ${item.companyName}"
                    } }
                )
                Spacer(modifier = Modifier.height(8.dp))
                // State dropdown, optional; the list is filtered by a substring match on the
                // lowercased state name.
                VeldetraExposedDropDownMenuBox(
                    titleText = stringResource(id = R.string.state),
                    inputText = createConVm.senderState.value?.name ?: "",
                    filteredListOptions = remember(createConVm) { { input: String ->
                        takeFirstFiveElementsWithPredicate(
                            createConVm.statesList
                        ) {
                            it.name.lowercase(Locale.getDefault()).contains(input)
                        }
                    } },
                    onItemSelected = remember(createConVm) { { input: StateModel? ->
                        createConVm.setSenderState(input)
                        Log.d("combofocus", "onItemSelectCalled")
                    } },
                    listItemText = remember { { item: StateModel -> item.name } },
                    isFieldMandatory = false
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Recomputed on every recomposition, so the city options follow the currently
                // selected state; with no state selected the comparison is against null, so only
                // cities whose stateNo equals null can appear.
                val specifiedStateCities =
                    createConVm.citiesList.filter { it.stateNo == createConVm.senderState.value?.no }
                VeldetraExposedDropDownMenuBox(
                    titleText = stringResource(id = R.string.city),
                    inputText = createConVm.senderCity.value?.name ?: "",
                    filteredListOptions = remember(specifiedStateCities) { { input: String ->
                        takeFirstFiveElementsWithPredicate(
                            specifiedStateCities
                        ) {
                            it.name.lowercase(Locale.getDefault()).contains(input)
                        }
                    } },
                    onItemSelected = remember(createConVm) { { input: CityModel? ->
                        createConVm.setSenderCity(input)
                    } },
                    listItemText = remember { { item: CityModel -> item.name } },
                    isFieldMandatory = false
                )
                Spacer(modifier = Modifier.height(8.dp))
                val focusManager = LocalFocusManager.current
                val context = LocalContext.current
                // Field descriptors are rebuilt on every recomposition, so each one carries the
                // current VM value and a fresh onValueChange lambda.
                val fields = getFieldsUiData(createConVm, context)
                fields.forEachIndexed { index, customerUiInfo ->
                    Log.d("compTest", "$index" + " hash is : " + customerUiInfo.hashCode())
                    val keyboardController = LocalSoftwareKeyboardController.current
                    // The mobile field gets a search icon that opens the consignee lookup dialog
                    val trailingIcon = if (customerUiInfo.title == context.getString(R.string.mobile)) {
                        // The icon is handed to InputField as its component slot; tapping it sets
                        // the flag that puts SearchMobileDialog into composition.
                        @Composable { VeldetraIcon(Modifier
                            .size(32.dp)
                            .clickable(onClick = remember { { showMobileDialog.value = true } }), imageVector = Icons.Filled.Search, tint = MaterialTheme.colorScheme.primary
                        )}} else {null}
                    // getFieldsUiData returns eight fields, so only index 7 (email) takes this
                    // branch; its Done action hides the keyboard and submits only when the same
                    // mandatory-data check that enables the submit button passes.
                    val actions = if (index == fields.size - 1) {
                        KeyboardActions(onDone = remember(keyboardController, createConVm) { {
                            Log.d("actionTest", "on any called")
                            keyboardController?.hide()
                            if (createConVm.isSenderScreenMandatoryDataFilled.value) {
                                createConVm.setEvent(SenderSectionScreenContract.Event.OnSubmitBtnClick)
                            }
                        } })
                    } else {
                        // Every earlier field moves focus to the next focusable element on its
                        // Next action, chaining the fields in list order.
                        KeyboardActions(onNext = remember(focusManager) {{ focusManager.moveFocus(FocusDirection.Next) }})
                    }
                    // The IME button shown comes from each descriptor; only the email entry sets
                    // ImeAction.Done explicitly, and the actions above decide what that button
                    // does.
                    val options = KeyboardOptions(keyboardType = customerUiInfo.keyboardType, imeAction = customerUiInfo.imeAction)
                    InputField(
                        textFieldFillMaxWidth = customerUiInfo.fillMaxWidth,
                        title = customerUiInfo.title,
                        text = customerUiInfo.text,
                        onValueChange = customerUiInfo.onValueChange,
                        isMandatory = customerUiInfo.isMandatory,
                        maxLength = customerUiInfo.maxLength,
                        maxLines = customerUiInfo.maxLines,
                        acceptOnlyDigits = customerUiInfo.acceptOnlyDigits,
                        useThousandSeparator = customerUiInfo.useThousandSeparator,
                        component = trailingIcon,
                        keyboardOptions = options,
                        keyboardActions = actions
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }
        },
        onBackBtnClick = remember(createConVm) { { createConVm.setEvent(SenderSectionScreenContract.Event.OnBackBtnClick) } },
        onSubmitBtnClick = remember(createConVm) { { createConVm.setEvent(SenderSectionScreenContract.Event.OnSubmitBtnClick) } },
        submitBtnEnable = isSubmitEnabled
    )
    // The constant key starts this collector once when the screen enters composition and cancels
    // it when the screen leaves, so effects emitted while the screen is not shown are not handled
    // here.
    LaunchedEffect(key1 = "viewModel_SideEffect") {
        createConVm.effect.onEach { effect ->
            when (effect) {
                is SenderSectionScreenContract.Effect.NavigationEffect -> {
                    onNavigationRequest(effect)
                }

                is SenderSectionScreenContract.Effect.ShowSnackBar -> {
                    // Message and snackbar type come straight from the effect.
                    showVeldetraSnackBar(snackbarUtil, effect.message, effect.snackBarType)
                }
            }
        }.collect()
    }
}

/**
 * Builds the text-field descriptors in on-screen order; that order matters because the last entry
 * receives the Done action and the entry titled with the mobile string receives the search icon.
 * Sender name and mobile are the only entries that set isMandatory to true. National code and
 * postal code accept only digits up to 10 characters, telephone allows 12 and mobile 11, address
 * allows 120 characters over 3 lines, and email is limited to 20. Mobile sets fillMaxWidth to
 * false, leaving room for its trailing search icon. Every onValueChange forwards the raw text to
 * the matching VM setter, and every text is read from the VM's current value.
 */
private fun getFieldsUiData(createConVm: CreateConVm, context: Context): List<CustomerUiInfo> {
    return listOf(
        CustomerUiInfo(
            title = context.getString(R.string.senderName),
            text = createConVm.senderName.value,
            onValueChange = {createConVm.setSenderNameText(it)},
            isMandatory = true,
        ),
        CustomerUiInfo(
            title = context.getString(R.string.senderNationalCode),
            text = createConVm.senderNationalCode.value,
            onValueChange = {createConVm.setSenderNationalCodeText(it)},
            maxLength = 10,
            isMandatory = false,
            acceptOnlyDigits = true,
            keyboardType = KeyboardType.Decimal,
        ),
        CustomerUiInfo(
            title = context.getString(R.string.company),
            text = createConVm.senderCompany.value,
            onValueChange = { createConVm.setSenderCompanyText(it) },
        ),
        CustomerUiInfo(
            title = context.getString(R.string.address),
            text = createConVm.senderAddress.value,
            onValueChange = {createConVm.setSenderAddressText(it)},
            maxLength = 120,
            maxLines = 3
        ),
        CustomerUiInfo(
            title = context.getString(R.string.postalCode),
            text = createConVm.senderPostalCode.value,
            onValueChange = {createConVm.setSenderPostalCodeText(it)},
            maxLength = 10,
            acceptOnlyDigits = true,
            keyboardType = KeyboardType.Decimal,
        ),
        CustomerUiInfo(
            title = context.getString(R.string.telephone),
            text = createConVm.senderTelephone.value,
            onValueChange = {createConVm.setSenderTelephoneText(it)},
            maxLength = 12,
            keyboardType = KeyboardType.Phone,
        ),
        CustomerUiInfo(
            title = context.getString(R.string.mobile),
            text = createConVm.senderMobile.value,
            onValueChange = {createConVm.setSenderMobileText(it)},
            isMandatory = true,
            maxLength = 11,
            keyboardType = KeyboardType.Phone,
            fillMaxWidth = false,
        ),
        CustomerUiInfo(
            title = context.getString(R.string.Email),
            text = createConVm.senderEmail.value,
            onValueChange = {createConVm.setSenderEmailText(it)},
            maxLength = 20,
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Done
        )
    )
}
