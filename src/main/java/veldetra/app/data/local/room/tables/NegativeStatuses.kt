/*
 * Room entity for negative statuses keyed by id, with several properties mapped to snake_case
 * column names through ColumnInfo.
 */
package veldetra.app.data.local.room.tables

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only requireAttachment has a default (false), so callers can omit it; is_final is kept as a
 * String, not a Boolean.
 */
@Entity(tableName = "negative_statuses_table")
data class NegativeStatuses(
    @PrimaryKey val id: String,
    val is_final: String,
    @ColumnInfo(name = "require_attachment") val requireAttachment: Boolean = false,
    @ColumnInfo(name = "persian_short") val persianShort: String,
    @ColumnInfo(name = "persian_note") val persianNote: String,
    @ColumnInfo(name = "english_note") val englishNote: String,
    val code: String,
    @ColumnInfo(name = "is_pickup") val isPickup: Boolean
)
