/*
 * Weekdays ordered from Saturday, numbered 1 to 7, each with a short abbreviation.
 */
package veldetra.app.presentation.util.calendar

enum class DaysOfWeek(
    val abbreviation: String,
    val number: Int
) {
    SATURDAY("ش", 1),
    SUNDAY("ی", 2),
    MONDAY("د", 3),
    TUESDAY("س", 4),
    WEDNESDAY("چ", 5),
    THURSDAY("پ", 6),
    FRIDAY("ج", 7),
}
