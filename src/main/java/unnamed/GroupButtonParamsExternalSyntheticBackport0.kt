package unnamed

/**
 * Declares no members, so every instance holds no state.
 */
class GroupButtonParamsExternalSyntheticBackport0
