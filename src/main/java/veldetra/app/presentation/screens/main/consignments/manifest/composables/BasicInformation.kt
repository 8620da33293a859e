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
    val uiState = manifestVm.viewState

    // isError stays true until a status is picked, so the field is flagged from the start. The
    // placeholder uses the same "persianShort - code" format as modelToString, so the selected
    // text matches its list entry.
    VeldetraExposedDropDownMenuBox(
        label = stringResource(R.string.status),
        placeHolderText = uiState.value.selectedStatus?.let { it.persianShort + " - " + it.code } ?: "",
        filterItems = { query ->
            uiState.value.statusesList.takeFirstFiveElementsWithPredicate {
                // persianShort is matched against the query as given. Only code is lowercased,
                // using the device's default locale.
                it.persianShort.contains(query) || it.code.lowercase(Locale.getDefault()).contains(query)
            }

        },
        modelToString = { model ->
            model.persianShort + " - " + model.code
        },
        onItemSelected = { status: StatusModel ->
            manifestVm.setEvent(
                event = ManifestContract.Event.OnSelectStatus(
                    status = status
                )
            )
        },
        isError = uiState.value.selectedStatus == null,
    )
    Spacer(modifier = Modifier.height(16.dp))
    // The agent and driver boxes follow the same pattern: an empty placeholder and an error flag
    // until something is selected.
    VeldetraExposedDropDownMenuBox(
        label = stringResource(R.string.agent),
        placeHolderText = uiState.value.selectedAgent?.fullName ?: "",
        filterItems = { query ->
            uiState.value.agentsList.takeFirstFiveElementsWithPredicate {
                // Only fullName is lowercased here. The query is passed to contains unchanged.
                it.fullName.lowercase(Locale.getDefault()).contains(query)
            }

        },
        modelToString = { model ->
            model.fullName
        },
        onItemSelected = { agent: AgentModel ->
            manifestVm.setEvent(
                event = ManifestContract.Event.OnSelectAgent(
                    agent = agent
                )
            )
        },
        isError = uiState.value.selectedAgent == null,
    )
    Spacer(modifier = Modifier.height(16.dp))
    VeldetraExposedDropDownMenuBox(
        label = stringResource(R.string.driver),
        placeHolderText = uiState.value.selectedDriver?.fullName ?: "",
        filterItems = { query ->
            uiState.value.driverList.takeFirstFiveElementsWithPredicate {
                it.fullName.lowercase(Locale.getDefault()).contains(query)
            }

        },
        modelToString = { model -> model.fullName },
        onItemSelected = { list: DriverModel ->
            manifestVm.setEvent(
                event = ManifestContract.Event.OnSelectDriver(
                    driver = list
                )
            )
        },
        isError = uiState.value.selectedDriver == null,
    )
}
