/*
 * Shows a modal bottom sheet where the user searches the view model's content list by name and
 * taps items to pass them to selectContent. The search text lives in local state, and a derived
 * list re-filters whenever that text changes. Each row's highlight is read from the view model's
 * selectedContents. Closing the sheet is left to the caller's onDismissDialog callback.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.parcelSection.composable

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import veldetra.app.presentation.components.rememberCustomSheetState
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConVm

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContentBottomSheet(
    createConVm: CreateConVm,
    onDismissDialog: () -> Unit
) {
    val sheetState = rememberCustomSheetState()

    ModalBottomSheet(
        onDismissRequest = { onDismissDialog() },
        modifier = Modifier.height(500.dp),
        sheetState = sheetState,
        shape = RectangleShape,
        containerColor = Color.White,
        dragHandle = {}
    ) {
        Card(
            modifier = Modifier
                .fillMaxSize()
                .padding(0.dp)
        ) {
            // Remembered inside the sheet's content, so the query survives recomposition but
            // starts empty each time the sheet enters composition again.
            val query = remember { mutableStateOf("") }

            // The list reference is captured once, on first composition; the filter below reads
            // this same reference from then on.
            val contentList = remember { createConVm.contentsList }
            val filteredList by remember {
                // derivedStateOf reruns the filter only when a state it reads changes, such as
                // query.value, not on every recomposition.
                derivedStateOf {
                    contentList.filter {
                        // The match is case-sensitive and an empty query matches every name; "Box"
                        // matches "Boxes" but not "box".
                        it.name.contains(query.value)
                    }
                }
            }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                SearchContentField(
                    onQueryChanged = { query.value = it },
                )
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    items(filteredList) {
                        // isSelected is recomputed on recomposition by a contains check on
                        // selectedContents, so the match depends on the content model's equality.
                        ContentItem(
                            contentModel = it,
                            onItemClick = { content ->
                                createConVm.selectContent(content)
                                Log.d("contentTest", "item added : ${createConVm.selectedContents}")
                            },
                            isSelected = createConVm.selectedContents.contains(it),
                        )
                    }
                }
            }
        }
    }
}
