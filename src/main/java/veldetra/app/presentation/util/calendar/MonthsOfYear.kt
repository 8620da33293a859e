/*
 * The twelve Persian calendar months, each with a display name and a 1-based number that the
 * calendar helpers match against ICU's MONTH plus one.
 */
package veldetra.app.presentation.util.calendar

enum class MonthsOfYear(val persianName: String, val number: Int) {
    FARVARDIN("فروردین", 1),
    ORDIBEHESHT("اردیبهشت", 2),
    KHORDAD("خرداد", 3),
    TIR("تیر", 4),
    MORDAD("مرداد", 5),
    SHAHRIVAR("شهریور", 6),
    MEHR("مهر", 7),
    ABAN("آبان", 8),
    AZAR("آذر", 9),
    DEY("دی", 10),
    BAHMAN("بهمن", 11),
    ESFAND("اسفند", 12)
}
