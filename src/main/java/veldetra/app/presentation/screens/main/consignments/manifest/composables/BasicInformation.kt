/*
 * Renders the manifest's basic-information form as three searchable dropdowns for status, agent
 * and driver, separated by 16dp spacers. Each box shows the current selection from the view model
 * state and filters its list against the typed query. A pick goes back to the view model as a
 * selection event, so the shown text changes only after the view model updates its state.
 */
package veldetra.app.presentation.screens.main.consignments.manifest.composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import veldetra.app.domain.model.util.agent.AgentModel
import veldetra.app.domain.model.util.driver.DriverModel
import veldetra.app.domain.model.util.status.StatusModel
import veldetra.app.presentation.R
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.VeldetraExposedDropDownMenuBox
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.takeFirstFiveElementsWithPredicate
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestContract
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestVm

import java.util.Locale

@Composable
fun BasicInformation(manifestVm: ManifestVm) {
    // This keeps the state holder rather than its value, so the filter lambdas read uiState.value
    // each time they run and search the lists that are current at that moment.
    val uiState = manifestVm.viewState

    // The input text uses the same "persianShort - code" format as listItemText, so the selected
    // text matches its list entry.
    VeldetraExposedDropDownMenuBox(
        titleText = stringResource(R.string.status),
        inputText = uiState.value.selectedStatus?.let { it.persianShort + " - " + it.code } ?: "",
        filteredListOptions = { query: String ->
            uiState.value.statusesList.takeFirstFiveElementsWithPredicate {
                // Status codes are lowercased with the default locale before matching, while
                // persianShort is matched as stored. The query is not lowercased here, so a code
                // match depends on the query already being lowercase.
                it.persianShort.contains(query) || it.code.lowercase(Locale.getDefault()).contains(query)
            }

        },
        listItemText = { model: StatusModel ->
            model.persianShort + " - " + model.code
        },
        onItemSelected = { status: StatusModel? ->
            manifestVm.setEvent(
                event = ManifestContract.Event.OnSelectStatus(
                    status = status
                )
            )
        },
    )
    Spacer(modifier = Modifier.height(16.dp))
    // The agent and driver boxes follow the same pattern: empty text until something is selected.
    VeldetraExposedDropDownMenuBox(
        titleText = stringResource(R.string.agent),
        inputText = uiState.value.selectedAgent?.fullName ?: "",
        filteredListOptions = { query: String ->
            uiState.value.agentsList.takeFirstFiveElementsWithPredicate {
                // Only the name side is lowercased, so agent names match case-insensitively only
                // when the query arrives lowercase.
                it.fullName.lowercase(Locale.getDefault()).contains(query)
            }

        },
        listItemText = { model: AgentModel ->
            model.fullName
        },
        onItemSelected = { agent: AgentModel? ->
            manifestVm.setEvent(
                event = ManifestContract.Event.OnSelectAgent(
                    agent = agent
                )
            )
        },
    )
    Spacer(modifier = Modifier.height(16.dp))
    // A null driver from the box is forwarded unchanged in OnSelectDriver, the same way the status
    // and agent boxes pass null.
    VeldetraExposedDropDownMenuBox(
        titleText = stringResource(R.string.driver),
        inputText = uiState.value.selectedDriver?.fullName ?: "",
        filteredListOptions = { query: String ->
            uiState.value.driverList.takeFirstFiveElementsWithPredicate {
                it.fullName.lowercase(Locale.getDefault()).contains(query)
            }

        },
        listItemText = { model: DriverModel -> model.fullName },
        onItemSelected = { driver: DriverModel? ->
            manifestVm.setEvent(
                event = ManifestContract.Event.OnSelectDriver(
                    driver = driver
                )
            )
        },
    )
}
