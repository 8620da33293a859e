/*
 * Two composable text fields that wrap Compose text inputs with a shared edit filter and an
 * optional thousands-separator display. Each one builds a remembered callback that passes an edit
 * on to the caller's onValueChange only if it passes the length and digit checks. The caller's
 * state therefore stays the only source of the shown value. When both useThousandSeparator and
 * acceptOnlyDigits are set, the stored string stays raw digits and only the drawn text is
 * regrouped through a VisualTransformation. VeldetraTextField leaves decoration to the Material
 * outlined field, while VeldetraBasicTextField draws its own hint and icon row around
 * BasicTextField and tracks focus to decide when the hint shows.
 */
package veldetra.app.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle
import veldetra.app.presentation.util.string.containsOnlyDigits
import veldetra.app.presentation.util.string.formatWithThousandSeparator

/**
 * The default textStyle is built from textSize and textAlign, so a caller who passes an explicit
 * textStyle must set size and alignment in it, since those two parameters are then not applied
 * here. Label, prefix, suffix and supporting text are fixed to null and isError to false.
 */
@Composable
fun VeldetraTextField(
    modifier: Modifier = Modifier,
    readonly: Boolean = false,
    value: String,
    onValueChange: (String) -> Unit,
    textSize: TextUnit = 16.sp,
    textAlign: TextAlign = TextAlign.Center,
    textStyle: TextStyle = boldTextStyle.copy(
        fontSize = textSize, textAlign = textAlign, textDirection = TextDirection.ContentOrLtr
    ),
    hint: String = "",
    hintTextAlign: TextAlign = TextAlign.Start,
    maxLines: Int = 1,
    maxLength: Int = 20,
    acceptOnlyDigits: Boolean = false,
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors(
        unfocusedTextColor = MyColors.textFieldInputColor,
        focusedContainerColor = MyColors.consignmentHeaderColor,
        unfocusedContainerColor = MyColors.consignmentHeaderColor,
        disabledContainerColor = MyColors.consignmentHeaderColor,
        unfocusedBorderColor = Color.Transparent,
        disabledBorderColor = Color.Transparent,
        unfocusedPlaceholderColor = MyColors.textFieldHintColor,
    ),
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    trailingIcon: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    useThousandSeparator: Boolean = false,
    shape: Shape = RoundedCornerShape(10.dp),
    enabled: Boolean = true,
    singleLine: Boolean = false
) {
    // Rejected input is never forwarded, so the field keeps its previous value. An edit longer
    // than maxLength is dropped whole, not truncated: pasting 25 characters into a field with
    // maxLength 20 changes nothing. The keys rebuild this filter when the limit, digit mode or
    // callback change.
    val finalOnValueChange: (String) -> Unit = remember(maxLength, acceptOnlyDigits, onValueChange) {
        { input ->
            if (input.length <= maxLength) {
                // Digit mode tests the whole new string with containsOnlyDigits, so a single
                // unwanted character in a paste rejects the entire edit.
                if (acceptOnlyDigits) {
                    if (input.containsOnlyDigits()) onValueChange(input)
                } else onValueChange(input)
            }
        }
    }
    // When both flags are on, the caller's visualTransformation parameter is ignored. remember has
    // no keys because the transformation reads only the text it is handed on each call.
    val applyingVisualTransformation =
        if (useThousandSeparator && acceptOnlyDigits) remember {
            // Only the display is regrouped. The value passed to onValueChange and held by the
            // caller stays undivided digits, so parsing code never sees separators.
            VisualTransformation { text ->
                val formattedText = text.text.formatWithThousandSeparator()
                val formattedInput =
                    AnnotatedString.Builder(text = formattedText).toAnnotatedString()
                // The cursor is always kept at the end of the formatted text
                TransformedText(formattedInput, object : OffsetMapping {
                        // Every original offset maps to the end. For example, if formatting adds
                        // one separator to four digits, offsets 0 through 4 all map to 5, so taps
                        // or arrow keys cannot place the cursor inside the number.
                        override fun originalToTransformed(offset: Int): Int {
                            return formattedInput.length
                        }
                        // Any display position maps back to the raw length, so typing and deleting
                        // always act at the end of the stored digits. This keeps the mapping
                        // consistent even though separator positions shift as digits are added.
                        override fun transformedToOriginal(offset: Int): Int {
                            return text.length
                        }
                    })
            }
        }
        else visualTransformation
    // The textStyle is merged onto boldTextStyle, so any field the caller's style leaves
    // unspecified falls back to the bold style. Border and focus colours not set in colors keep
    // the Material defaults.
    OutlinedTextField(
        value = value,
        onValueChange = finalOnValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = readonly,
        textStyle = boldTextStyle.merge(textStyle), label = null, placeholder = {
            Text(
                text = hint,
                modifier = Modifier.fillMaxWidth(),
                textAlign = hintTextAlign,
                overflow = TextOverflow.Visible,
                style = LocalTextStyle.current.copy(textAlign = TextAlign.Center)
            )
        }, leadingIcon = leadingIcon, trailingIcon = trailingIcon, prefix = null,
        suffix = null, supportingText = null, isError = false,
        visualTransformation = applyingVisualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        interactionSource = null,
        shape = shape,
        colors = colors
    )
}

/**
 * A BasicTextField-based field with its own hint, icons and focus tracking, and the same length
 * and digit filtering as VeldetraTextField.
 */
@Composable
fun VeldetraBasicTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    textSize: TextUnit = 16.sp,
    textAlign: TextAlign = TextAlign.Center,
    textStyle: TextStyle = boldTextStyle.copy(
        fontSize = textSize, textAlign = textAlign, textDirection = TextDirection.ContentOrLtr
    ),
    leadingIcon: @Composable (() -> Unit)? = null,

    trailingIcon: @Composable (() -> Unit)? = null,
    hint: String = "",
    readOnly: Boolean = false,
    hintColor: Color = Color(0xFF969696),
    maxLines: Int = 1,
    maxLength: Int = 30,
    acceptOnlyDigits: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    useThousandSeparator: Boolean = false,
    singleLine: Boolean = false,
) {
    // Same filter as in VeldetraTextField: an over-long or non-digit edit is discarded entirely and
    // the previous value stays.
    val finalOnValueChange: (String) -> Unit = remember(maxLength, acceptOnlyDigits, onValueChange) {
        { input ->
            if (input.length <= maxLength) {
                if (acceptOnlyDigits) {
                    if (input.containsOnlyDigits()) onValueChange(input)
                } else onValueChange(input)
            }
        }
    }


    // Unlike VeldetraTextField, there is no caller-supplied transformation here, so None is used
    // when the separator is off.
    val applyingVisualTransformation =
        if (useThousandSeparator && acceptOnlyDigits) remember {
            // This is the same end-pinned transformation as in VeldetraTextField. The stored value
            // stays digits only, and the cursor cannot move into the grouped text.
            VisualTransformation { text ->
                val formattedText = text.text.formatWithThousandSeparator()
                val formattedInput =
                    AnnotatedString.Builder(text = formattedText).toAnnotatedString()
                // The cursor is always kept at the end of the formatted text
                TransformedText(formattedInput, object : OffsetMapping {
                    override fun originalToTransformed(offset: Int): Int {
                        return formattedInput.length
                    }

                    override fun transformedToOriginal(offset: Int): Int {
                        return text.length
                    }
                })
            }
        }
        else VisualTransformation.None

    // This flag is written by onFocusChanged and read in the decoration box. Because it is state,
    // a focus change recomposes the decoration and shows or hides the hint.
    val isTextFieldFocused = remember { mutableStateOf(false) }

    // Unlike VeldetraTextField, textSize and textAlign are copied over textStyle here, so they win
    // even when an explicit textStyle is passed. The cursor colour follows the theme's primary
    // colour.
    BasicTextField(
        value = value,
        onValueChange = finalOnValueChange,
        modifier = modifier.padding(0.dp).onFocusChanged { isTextFieldFocused.value = it.isFocused },
        readOnly = readOnly,
        textStyle = textStyle.copy(
            fontSize = textSize, textAlign = textAlign
        ),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        visualTransformation = applyingVisualTransformation,
        interactionSource = null,
        cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
    ) { innerTextField ->
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The slot named trailingIcon is drawn first, at the start of the row, before the text
            // area.
            trailingIcon?.invoke()

            // Only Start, Center and End get their own alignment; Left, Right, Justify and any
            // other value fall back to Center. Start and End also pin the text to the top, while
            // Center centres it vertically.
            val alignment = when (textAlign) {
                TextAlign.Start -> Alignment.TopStart
                TextAlign.Center -> Alignment.Center
                TextAlign.End -> Alignment.TopEnd
                else -> Alignment.Center
            }

            // weight(1f) gives the text area all the width left after the icons and the 8 dp gaps
            // between row children.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center
            ) {
                // The hint shows only while the value is empty and the field is unfocused, so
                // focusing an empty field hides it before anything is typed. It sits in the same
                // Box as the input, layered behind it.
                if (value.isEmpty() && !isTextFieldFocused.value) {
                    // The hint is always centred in mediumTextStyle with hintColor, whatever
                    // textAlign the input uses.
                    VeldetraText(
                        modifier = Modifier.fillMaxWidth(),
                        text = hint,
                        textStyle = mediumTextStyle.copy(color = hintColor),
                        textAlign = TextAlign.Center
                    )
                }
                // This box fills the width so that the alignment chosen above actually positions
                // the editable text within the weighted area.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = alignment,
                ) {
                    // BasicTextField's decoration box has to call innerTextField exactly once; it
                    // draws the editable text, cursor and selection.
                    innerTextField()
                }
            }
            // The slot named leadingIcon is drawn last, at the end of the row.
            leadingIcon?.invoke()
        }
    }
}
