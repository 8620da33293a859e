package veldetra.app.presentation.util.notification

import androidx.annotation.StringRes
import veldetra.app.presentation.R

/**
 * Each type has its own channel, since a channel's sound can't change once it exists.
 */
enum class NotificationType(
    val channelId: String,
    val channelName: String,
    @StringRes val channelDescriptionResId: Int
) {
    PICKUP_FOREGROUND("pickup_foreground", "درخواست جمع‌آوری", R.string.pickupChannelDesc),
    PICKUP_BACKGROUND("pickup_background", "درخواست جمع‌آوری (زنگ)", R.string.pickupChannelDesc),
    MESSAGE("message", "پیام‌ها", R.string.messageChannelDesc),
    SYNC_DATA("sync_data", "همگام‌سازی", R.string.syncDataChannelDesc)
}

fun getAppNotificationTypes(): List<NotificationType> = NotificationType.entries
