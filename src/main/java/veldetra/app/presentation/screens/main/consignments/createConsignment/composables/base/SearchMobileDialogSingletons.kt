/*
 * Provides one shared composable lambda that emits no content.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base

import androidx.compose.runtime.Composable

val searchMobileDialogLambda: @Composable () -> Unit = {}
