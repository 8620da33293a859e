/*
 * Lays out one form input: a title above a horizontal row holding the text field and, when one is
 * given, an extra composable after it. Each caller-supplied setting passes straight through to
 * FieldTitle or VeldetraTextField. The composable keeps no state of its own, so the caller holds
 * the text and must feed changes from onValueChange back in as text.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp
import veldetra.app.presentation.components.VeldetraTextField

/**
 * Titled text field with an optional trailing composable; length, digit and separator limits are
 * applied by VeldetraTextField.
 */
@Composable
fun InputField(
    columnModifier: Modifier = Modifier,
    textFieldFillMaxWidth: Boolean = true,
    title: String,
    text: String,
    maxLength: Int = 30,
    maxLines: Int = 1,
    onValueChange: (String) -> Unit,
    isMandatory: Boolean = false,
    acceptOnlyDigits: Boolean = false,
    useThousandSeparator: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Text
    ),
    keyboardActions: KeyboardActions,
    unit: FieldsUnit? = null,
    readOnly: Boolean = false,
    enabled: Boolean = true,
    component: (@Composable () -> Unit)? = null
) {

    Column(modifier = columnModifier) {
        // isMandatory and unit reach only the title, never the text field, so setting them changes
        // the label alone.
        FieldTitle(title = title, isMandatory = isMandatory, unit = unit)

        // With the default true the field spans the row's full width; false swaps that for a
        // weight of 1.
        val modifier = if (textFieldFillMaxWidth) Modifier.fillMaxWidth() else Modifier.weight(1f)

        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Text size is fixed at 16 sp and cannot be set by callers; readOnly is passed on as
            // readonly.
            VeldetraTextField(
                modifier = modifier,
                value = text,
                readonly = readOnly,
                enabled = enabled,
                textSize = 16.sp,
                onValueChange = onValueChange,
                maxLength = maxLength,
                acceptOnlyDigits = acceptOnlyDigits,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                maxLines = maxLines,
                useThousandSeparator = useThousandSeparator
            )
            // Placed after the text field and centred vertically with it; when null, nothing
            // follows the field.
            component?.invoke()
        }
    }
}
