/*
 * Renders a row of single-digit text fields that together edit one fixed-length numeric code. The
 * whole code lives in one string: each field shows its own character, writes its edit back at its
 * index in a builder copy, and reports the full string through onValueChange. The caller must hold
 * that string and pass it back as otp. Focus moves forward after a digit is entered and back on
 * backspace, and the last field fires onOtpCompleted once every slot holds a digit.
 */
package veldetra.app.presentation.components

import android.text.TextUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import kotlin.text.isBlank

@Composable
fun OtpFields(
	otp: String,
	onValueChange: (String) -> Unit,
	onOtpCompleted: (String) -> Unit = {},
	digits: Int = 4,
) {
	// An empty otp becomes digits spaces so every field has a slot, and a space marks an empty
	// field. A non-empty otp must have at least digits characters, since each field reads its own
	// index.
	val otpString = if (otp.isEmpty()) (" ".repeat(digits)) else otp
	val otpStringBuilder = java.lang.StringBuilder(otpString)
	// Forcing left-to-right keeps field 1 leftmost in right-to-left locales, so the index order
	// matches the Next and Previous focus moves.
	CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
		Row(
			modifier = Modifier.padding(horizontal = 40.dp),
			horizontalArrangement = Arrangement.spacedBy(10.dp),
			verticalAlignment = Alignment.Top,
		) {
			for (i in 0..digits - 1) {
				val focusManager = LocalFocusManager.current
				val focus = remember {
					FocusRequester()
				}
				val oneChar = otpStringBuilder.get(i).toString()
				val colors = if (oneChar.isBlank()) {
					TextFieldDefaults.colors(
						focusedIndicatorColor = MaterialTheme.colorScheme.primary,
						unfocusedIndicatorColor = Color.Transparent,
						unfocusedPlaceholderColor = MyColors.textFieldHintColor,
					)
				} else {
					TextFieldDefaults.colors(
						focusedIndicatorColor = MaterialTheme.colorScheme.primary,
						unfocusedIndicatorColor = MaterialTheme.colorScheme.primary,
						unfocusedPlaceholderColor = MyColors.textFieldHintColor,
					)
				}
				VeldetraTextField(
					modifier = Modifier
						.focusRequester(focus)
						.weight(1f)
						.onKeyEvent {
							// Backspace on an empty field other than the first moves focus back
							// and consumes the key event.
							if (it.key == Key.Backspace && oneChar.isBlank() && i != 0) {
								focusManager.moveFocus(FocusDirection.Previous)
								true
							} else false
						},
					value = if (oneChar.isBlank()) "" else oneChar,
					onValueChange = { changedChar: String ->
						if (TextUtils.isDigitsOnly(changedChar)) {
							// Only the first typed character is kept, and an emptied field stores
							// a space. For example, typing 7 into the third field of "12  "
							// reports "127 ". Non-digit input leaves the string unchanged, but it
							// is still reported.
							otpStringBuilder.setCharAt(
								i,
								if (changedChar.isNotEmpty()) changedChar.first() else ' '
							)
						}
						onValueChange(otpStringBuilder.toString())
					},
					hint = (i + 1).toString(),
					maxLines = 1,
					singleLine = true,
					colors = colors,
					keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
				)
				// Only the first field takes focus, once, when it first enters composition.
				LaunchedEffect(key1 = Unit, block = {
					if (i == 0) {
						focus.requestFocus()
					}
				})
				// This reruns whenever this field's character changes, and any non-blank character
				// advances focus unless this is the last field.
				LaunchedEffect(key1 = oneChar, block = {
					if (i != digits - 1 && !oneChar.isBlank()) {
						focusManager.moveFocus(FocusDirection.Next)
					}
				})
				if (i == digits - 1) {
					LaunchedEffect(key1 = oneChar, block = {
						try {
							// toInt throws while any slot is still a space, so "12 4" fails here
							// and "1234" reaches the length check.
							otpStringBuilder.toString().toInt()
							if (otpStringBuilder.length == digits) {
								onOtpCompleted(otpStringBuilder.toString())
							}
						} catch (e: NumberFormatException) {
							// not every field holds a digit yet
						}
					})
				}
			}
		}
	}
}
