/*
 * Renders the parcel step of consignment creation, switching between a full-screen barcode camera
 * and an input form based on a local scanner mode. Form fields read their text from CreateConVm
 * state and write each edit back through its setters. Back and submit are sent to the view model
 * as contract events, and submit is enabled only while the view model reports the mandatory parcel
 * data as filled. A scanned barcode is handled according to the mode that opened the camera: a
 * single scan adds a physical consignment, and a range scan sets the start or end bound and then
 * reopens the range dialog and bottom sheet. A collector started once forwards navigation effects
 * to the caller and opens the barcode-delete confirmation when the view model asks for it.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.parcelSection.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import veldetra.app.presentation.R
import veldetra.app.domain.model.util.boxes.BoxModel
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConVm
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.VeldetraExposedDropDownMenuBox
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.CreateConScreensBase
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.FieldsUnit
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.InputField
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.takeFirstFiveElementsWithPredicate
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.parcelSection.contract.ParcelScreenContract
import veldetra.app.presentation.util.barcode.CameraMode
import veldetra.app.presentation.util.barcode.ComposableCam
import veldetra.app.presentation.util.string.containsOnlyDigits
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Only the camera or the form is composed at a time, so any state that must outlive a camera
 * session is declared here above that switch rather than inside the form branch.
 */
@Composable
fun ParcelSectionScreen(
  createConVm: CreateConVm,
  onNavigationRequest: (ParcelScreenContract.Effect.NavigationEffect) -> Unit,
) {
  // NONE shows the form; SINGLE, RANGE_START and RANGE_END show the camera and tell onBarcode what
  // to do with the next valid code.
  val currentScannerMode = remember {
    mutableStateOf(ScannerMode.NONE)
  }

  // Kept at this level so the range dialog can be shown again after returning from a range scan,
  // which discards the form's composition.
  val showRangeDialog = remember { mutableStateOf(false) }

  // Set to true only by the ShowDeleteBarcodeModal effect and set back to false by the modal's
  // dismiss or confirm callbacks.
  val showBarcodeDeleteMessage = remember {
    mutableStateOf(false)
  }

  // Holds the barcode named by the most recent delete effect; the confirm callback reads it at
  // click time, so it must be written before the modal is shown.
  val deletingBarcode = remember {
    mutableStateOf("")
  }

  val showConsBottomSheet = remember { mutableStateOf(false) }

  val context = LocalContext.current

  // The accepted barcode length comes from an integer resource; if the lookup throws, runCatching
  // falls back to 11, so a scan is accepted only when it has exactly that many characters.
  val consignmentLength = runCatching {
    context.resources.getInteger(R.integer.consignment_length)
  }.getOrDefault(11)

  if (currentScannerMode.value != ScannerMode.NONE) {
    Column(
      modifier = Modifier.fillMaxSize(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // Closing the camera without scanning only resets the mode; the range dialog and bottom
      // sheet flags are left as they were.
      val onClose = remember {
        {
          currentScannerMode.value = ScannerMode.NONE
        }
      }


      // Invalid scans are silently ignored and the camera stays open. With a length of 11,
      // "12345678901" is accepted, while "1234567890" (too short) or "1234567890A" (contains a
      // non-digit) do nothing. The mode is read when the lambda runs, not when it is remembered,
      // so it always reflects the current scan purpose.
      val onBarcode =
        remember(consignmentLength, createConVm) {
          { barcode: String ->
            if (barcode.length == consignmentLength && containsOnlyDigits(barcode)) {
              when (currentScannerMode.value) {
                // A single scan adds the code to the parcel's physical consignments and returns
                // straight to the form.
                ScannerMode.SINGLE -> {
                  createConVm.addParcelPhysicalConsignment(barcode)
                  currentScannerMode.value = ScannerMode.NONE
                }

                // After a range bound is scanned, both the range dialog and the consignments
                // bottom sheet are reopened, because the form was not composed while the camera
                // was showing.
                ScannerMode.RANGE_START -> {
                  createConVm.setRangeStartBarcode(barcode)
                  currentScannerMode.value = ScannerMode.NONE
                  showRangeDialog.value = true
                  showConsBottomSheet.value = true
                }

                ScannerMode.RANGE_END -> {
                  createConVm.setRangeEndBarcode(barcode)
                  currentScannerMode.value = ScannerMode.NONE
                  showRangeDialog.value = true
                  showConsBottomSheet.value = true
                }

                else -> {}
              }
            }
          }
        }

      ComposableCam(
        modifier = Modifier.fillMaxSize(),
        onClose,
        onBarcode,
        cameraMode = CameraMode.BARCODE_CAPTURE
      )
    }
  } else {
    // Read here so that a change to the mandatory-data state triggers recomposition and
    // re-evaluates whether submit is enabled.
    val isMandatoryDataFilled = createConVm.isParcelScreenMandatoryDataFilled.value

    val onBack = remember(createConVm) {
      {
        createConVm.setEvent(ParcelScreenContract.Event.OnBackBtnClick)
      }
    }

    val onSubmit = remember(createConVm) {
      {
        createConVm.setEvent(ParcelScreenContract.Event.OnSubmitBtnClick)
      }
    }

    CreateConScreensBase(
      titleStringId = R.string.consignmentInformationTitle,
      screenContent = {
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
          val focusManager = LocalFocusManager.current
          Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
          ) {
            // The length cap depends on the current text: "12.5" contains a dot and allows 5
            // characters, while "1234" does not and allows 4, which leaves room for a decimal
            // point once one is typed.
            InputField(
              title = stringResource(id = R.string.weight),
              text = createConVm.parcelWeight.value,
              maxLength = if (createConVm.parcelWeight.value.contains(".")) {
                5
              } else {
                4
              },
              onValueChange = remember(createConVm) {
                { it: String ->
                  createConVm.setParcelWeight(it)
                }
              },
              keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Decimal,
                imeAction = ImeAction.Next
              ),
              keyboardActions = remember(focusManager) {
                KeyboardActions(
                  onNext = {
                    focusManager.moveFocus(FocusDirection.Next)
                  }
                )
              },
              unit = FieldsUnit.KILOGRAM
            )
            Spacer(modifier = Modifier.height(8.dp))
            Column(
              modifier = Modifier.fillMaxWidth(),
              verticalArrangement = Arrangement.Top,
              horizontalAlignment = Alignment.Start
            ) {
              // The text field shows the selected box's title, or an empty string when no box is
              // selected.
              VeldetraExposedDropDownMenuBox(
                titleText = stringResource(id = R.string.selectBox),
                inputText = createConVm.parcelBox.value?.title ?: "",
                filteredListOptions = remember(createConVm) {
                  { inputText: String ->
                    if (inputText.isEmpty()) {
                      // An empty query lists every box; otherwise boxes are filtered through
                      // takeFirstFiveElementsWithPredicate using a case-sensitive title match.
                      createConVm.boxList
                    } else {
                      createConVm.boxList.takeFirstFiveElementsWithPredicate {
                        it.title.contains(inputText)
                      }
                    }
                  }
                },
                listItemText = remember {
                  { it: BoxModel ->
                    "${it.title}  ${it.size}"
                  }
                },
                onItemSelected = remember(createConVm) {
                  { it: BoxModel? ->
                    createConVm.setParcelBox(it)
                  }
                }
              )
              Spacer(modifier = Modifier.height(8.dp))
              Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(15.dp),
                verticalAlignment = Alignment.Top
              ) {
                // When the selected box's id is "10", all three dimension fields below are
                // disabled; with no box selected the id is null, so the fields stay editable.
                val isBoxDefault = createConVm.parcelBox.value?.id == "10"
                InputField(
                  columnModifier = Modifier.weight(1F),
                  title = stringResource(id = R.string.width),
                  text = createConVm.parcelWidth.value,
                  maxLength = 3,
                  onValueChange = remember(createConVm) {
                    { it: String ->
                      createConVm.setParcelWidth(it)
                    }
                  },
                  keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Decimal,
                    imeAction = ImeAction.Next
                  ),
                  keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Next) }),
                  unit = FieldsUnit.CENTIMETER,
                  enabled = !isBoxDefault
                )

                InputField(
                  columnModifier = Modifier.weight(1F),
                  title = stringResource(id = R.string.length),
                  text = createConVm.parcelLength.value,
                  maxLength = 3,
                  onValueChange = remember(createConVm) {
                    { it: String ->
                      createConVm.setParcelLength(it)
                    }
                  },
                  keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Decimal,
                    imeAction = ImeAction.Next
                  ),
                  keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Next) }),
                  unit = FieldsUnit.CENTIMETER,
                  enabled = !isBoxDefault
                )

                InputField(
                  columnModifier = Modifier.weight(1F),
                  title = stringResource(id = R.string.height),
                  text = createConVm.parcelHeight.value,
                  maxLength = 3,
                  onValueChange = remember(createConVm) {
                    { it: String -> createConVm.setParcelHeight(it) }
                  },
                  keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Decimal,
                    imeAction = ImeAction.Next
                  ),
                  keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Next) }),
                  unit = FieldsUnit.CENTIMETER,
                  enabled = !isBoxDefault
                )
              }
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The volumetric weight row appears only when width, length and height are each
            // non-empty and not exactly "0"; otherwise none of it is composed.
            if (
              createConVm.parcelWidth.value.isNotEmpty() && createConVm.parcelWidth.value != "0" &&
              createConVm.parcelLength.value.isNotEmpty() && createConVm.parcelLength.value != "0" &&
              createConVm.parcelHeight.value.isNotEmpty() && createConVm.parcelHeight.value != "0"
            ) {
              Row(
                modifier = Modifier
                  .fillMaxWidth()
                  .padding(bottom = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
              ) {
                VeldetraText(
                  text = stringResource(id = R.string.volumetricWeight),
                  style = boldTextStyle.copy(fontSize = 13.sp)
                )

                Spacer(modifier = Modifier.width(8.dp))

                // The product of the three dimensions is divided by 6000 and truncated to two
                // decimals, since RoundingMode.DOWN drops any further digits. For example, 30 × 20
                // × 10 = 6000 gives "1.00", and 25 × 25 × 25 = 15625 gives 2.604…, shown as
                // "2.60".
                VeldetraText(
                  text = BigDecimal.valueOf(createConVm.parcelWidth.value.toDouble())
                    .multiply(BigDecimal.valueOf(createConVm.parcelLength.value.toDouble()))
                    .multiply(BigDecimal.valueOf(createConVm.parcelHeight.value.toDouble()))
                    .divide(BigDecimal(6000), 2, RoundingMode.DOWN).toPlainString()
                )
              }
            }

            // This flag sits inside the form branch, so it resets to false whenever the camera
            // replaces the form.
            val showContentDialog = remember { mutableStateOf(false) }

            if (showContentDialog.value) {
              val onContentDismiss = remember {
                {
                  showContentDialog.value = false
                }
              }

              ContentBottomSheet(
                createConVm = createConVm,
                onDismissDialog = onContentDismiss
              )
            }


            val interactionSource = remember { MutableInteractionSource() }

            // The content field cannot be edited by typing, because onValueChange ignores input;
            // instead, tapping it opens ContentBottomSheet. A null indication suppresses the click
            // ripple.
            InputField(
              columnModifier = Modifier.clickable(
                interactionSource = interactionSource,
                indication = null
              ) {
                showContentDialog.value = true
              },
              title = stringResource(id = R.string.content),
              text = if (createConVm.selectedContents.isEmpty()) "" else {
                // Selected content names are joined with a bare comma and no space: ["Books",
                // "Toys"] becomes "Books,Toys", and a single item appears without a comma.
                var selectedText = ""
                val items = createConVm.selectedContents.map { it.name }
                items.forEachIndexed { index, item ->
                  selectedText +=
                    if (index == items.size - 1) {
                      item
                    } else {
                      "$item,"
                    }
                }
                selectedText
              },
              maxLength = 1000,
              onValueChange = { },
              keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
              ),
              keyboardActions = remember(focusManager) {
                KeyboardActions(
                  onNext = {
                    focusManager.moveFocus(FocusDirection.Next)
                  }
                )
              },
              enabled = true,
            )

            Spacer(modifier = Modifier.height(8.dp))

            InputField(
              title = stringResource(id = R.string.note),
              text = createConVm.parcelNote.value,
              onValueChange = remember(createConVm) {
                { it: String ->
                  createConVm.setParcelNote(it)
                }
              },
              keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
              ),
              keyboardActions = remember(focusManager) {
                KeyboardActions(
                  onNext = {
                    focusManager.moveFocus(FocusDirection.Next)
                  }
                )
              }
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The flag values are read into plain locals and passed down, while the callbacks
            // below are the only way ParcelConsignmentsSection can change those flags.
            val rangeDialogShown = showRangeDialog.value
            val bottomSheetShown = showConsBottomSheet.value
            // Switching to SINGLE replaces the form with the camera on the next recomposition.
            val onScanSingle = remember {
              {
                currentScannerMode.value = ScannerMode.SINGLE
              }
            }
            val onShowRangeDialog = remember {
              {
                showRangeDialog.value = true
              }
            }
            val onHideRangeDialog = remember {
              {
                showRangeDialog.value = false
              }
            }
            val onShowBottomSheet = remember {
              {
                showConsBottomSheet.value = true
              }
            }
            val onHideBottomSheet = remember {
              {
                showConsBottomSheet.value = false
              }
            }
            // Maps the range field the user chose to the matching scanner mode, which tells
            // onBarcode whether the scan sets the start or the end bound.
            val onRangeFieldSelected = remember {
              { field: RangeField ->
                currentScannerMode.value = when (field) {
                  RangeField.START -> ScannerMode.RANGE_START
                  RangeField.END -> ScannerMode.RANGE_END
                }
              }
            }
            ParcelConsignmentsSection(
              createConVm = createConVm,
              onBarcodeIconClick = onScanSingle,
              onShowRangeDialog = onShowRangeDialog,
              onDismissRangeDialog = onHideRangeDialog,
              onShowConsBottomSheet = onShowBottomSheet,
              onDismissConsBottomSheet = onHideBottomSheet,
              showRangeDialog = rangeDialogShown,
              showConsBottomSheet = bottomSheetShown,
              onScanRequest = onRangeFieldSelected,
            )
          }
        }
        if (showBarcodeDeleteMessage.value) {
          // Dismissing the modal only hides it; deletingBarcode keeps its old value until the next
          // delete effect overwrites it.
          val onDeleteDismiss = remember {
            {
              showBarcodeDeleteMessage.value = false
            }
          }

          // Removes the barcode stored in deletingBarcode and closes the modal in one step.
          val onDeleteConfirm = remember(createConVm) {
            {
              createConVm.removeParcelPhysicalConsignment(deletingBarcode.value)
              showBarcodeDeleteMessage.value = false
            }
          }
          // The modal is drawn inside screenContent after the form Box, so it appears only while
          // the form is showing and is not composed while the camera is open.
          DeleteBarcodeModal(
            deletingBarcode = deletingBarcode.value,
            onDismiss = onDeleteDismiss,
            onAgreeBtnClick = onDeleteConfirm
          )
        }
      },
      onBackBtnClick = onBack,
      onSubmitBtnClick = onSubmit,
      submitBtnEnable = isMandatoryDataFilled,
    )
  }

  // The constant key makes this effect start once when the composable enters composition and keep
  // collecting across recompositions until it leaves. Because it sits outside the camera/form
  // switch, effects keep arriving while the camera is open.
  LaunchedEffect("viewModel_SideEffect") {
    createConVm.effect.onEach { effect ->
      when (effect) {
        is ParcelScreenContract.Effect.NavigationEffect -> onNavigationRequest(effect)
        is ParcelScreenContract.Effect.ShowDeleteBarcodeModal -> {
          // The barcode is stored before the flag is raised so that the modal and its confirm
          // callback both see the barcode from this effect.
          deletingBarcode.value = effect.barcode
          showBarcodeDeleteMessage.value = true
        }
        else -> Unit
      }
    }.collect()
  }
}
