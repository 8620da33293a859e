/*
 * Defines a value holder that describes one customer text field for the create-consignment
 * screens.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/**
 * By default a field is optional, single-line text, limited to 30 characters, and fills the width;
 * a non-null component adds a composable slot.
 */
data class CustomerUiInfo(
    val title: String,
    val text: String,
    val onValueChange: (String) -> Unit,
    val isMandatory: Boolean = false,
    val maxLength: Int = 30,
    val maxLines: Int = 1,
    val acceptOnlyDigits: Boolean = false,
    val useThousandSeparator: Boolean = false,
    val keyboardType: KeyboardType = KeyboardType.Text,
    val imeAction: ImeAction = ImeAction.Next,
    val fillMaxWidth: Boolean = true,
    val component: (@Composable () -> Unit)? = null,
)
