/*
 * Declares an empty class with no members or behaviour.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery.composable.submitButtons

class GroupButtonParamsExternalSyntheticBackport0
