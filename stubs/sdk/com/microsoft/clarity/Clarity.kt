// Stand-in for Microsoft Clarity (com.microsoft.clarity), a session-recording service that is
// served nowhere reachable: initialising records nothing and uploads nothing.
package com.microsoft.clarity

import android.content.Context

class ClarityConfig(val projectId: String)

object Clarity {
    @JvmStatic
    fun initialize(context: Context, config: ClarityConfig) {
    }
}
